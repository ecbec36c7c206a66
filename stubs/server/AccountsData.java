// Stand-in back end (see Server), accounts area: the seed data of the paths in Accounts - the cities and districts
// of the place list with their service tabs, the dictionary lists, adverts, notices, coupon activities, the invite
// activity and the app version that the server offers.
package server;

import com.amap.api.services.core.Places;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static server.Server.rec;

final class AccountsData {
    /** The app version the server offers: the manifest's versionName until /admin/version publishes a newer one. */
    static volatile String version = "1.0", versionForce = "1.0", forceUpdate = "0", versionText = "当前已是最新版本";

    static final String HOTLINE = "400-000-0000";

    /** Tabs of the home screen per city adcode (type codes of ViewUtils.getTxtFromType) and the fast-car switch. */
    private static final String[][] CITY = {
            {"110100", "1,2,5", "0"}, {"310100", "1,2,5", "0"}, {"440300", "1,2,3,5", "1"}, {"510100", "1,2,3,5", "1"}};

    /** Pinyin initials of the first characters of the city and district names of the place list. */
    private static final String INITIALS = "北B上S深S成C东D丰F顺S朝C海H通T黄H浦P静J闵M长C徐X福F罗L龙L宝B南N青Q锦J武W金J双S";

    static String root() {
        String s = System.getProperty("youe.server", "http://127.0.0.1:8080/");
        return s.endsWith("/") ? s : s + "/";
    }

    /** The city adcode of an adcode (440305 -> 440300). */
    static String cityOf(String adCode) {
        return adCode != null && adCode.matches("\\d{6}") ? adCode.substring(0, 4) + "00" : "";
    }

    static String[] city(String adCode) {
        for (String[] c : CITY) if (c[0].equals(cityOf(adCode))) return c;
        return null;
    }

    /** Cities (level "2") and districts (level "3") of the place list as CityCommonBean records, by region code. */
    static Map<String, Map<String, Object>> regions() {
        Map<String, Map<String, Object>> m = new LinkedHashMap<>();
        for (Places.Place p : Places.list()) {
            String city = cityOf(p.adCode);
            if (!m.containsKey(city)) m.put(city, region(city, p.city, "2", p.provinceCode(), p.province, p.city));
            if (!m.containsKey(p.adCode)) m.put(p.adCode, region(p.adCode, p.district, "3", city, p.city, p.city));
        }
        return m;
    }

    private static Map<String, Object> region(String code, String name, String level, String parent, String parentName, String cityName) {
        String shortName = name.length() > 2 ? name.replaceFirst("[市区]$", "") : name;
        int i = INITIALS.indexOf(name.charAt(0));
        return rec("id", Integer.parseInt(code), "region_code", code, "region_name", name, "short_name", shortName,
                "cityName", cityName, "level", level, "parent_region", parent, "parent_region_name", parentName,
                "sort_code", i < 0 ? "#" : INITIALS.substring(i + 1, i + 2), "status", "1");
    }

    /** Dictionary lists by type: 0 system messages, 2 remarks for the driver, 3 cancel reasons, 5 order questions,
     *  6 help topics, 7 rating tags ("levels" = the star levels they belong to), 8 help pages (pageLink below the root). */
    static final List<Map<String, Object>> DICT = new ArrayList<>();

    private static void dict(String type, String name, String details, Object... more) {
        int n = 1;
        for (Map<String, Object> x : DICT) n += x.get("type").equals(type) ? 1 : 0;
        Map<String, Object> d = rec("id", Integer.parseInt(type) * 100 + n, "type", type, "fid", "0", "name", name,
                "details", details, "detail", details, "createTime", "2024-06-01 09:00:00");
        for (int i = 0; i + 1 < more.length; i += 2) d.put((String) more[i], more[i + 1]);
        DICT.add(d);
    }

    static {
        dict("0", "平台服务升级公告", "为提升出行体验，平台将于每周日凌晨2:00至4:00进行系统维护，期间暂停下单，给您带来不便敬请谅解。", "pageLink", "notice/1.html");
        dict("0", "安全出行提示", "乘车时请系好安全带；行程中可使用一键报警和行程分享，保障出行安全。", "pageLink", "notice/2.html");
        for (String s : new String[]{"有大件行李", "有老人同行", "有儿童同行", "请提前电话联系我", "车内请勿吸烟", "需要安静"}) dict("2", s, s);
        for (String s : new String[]{"行程有变，暂时不需要用车", "司机迟到或联系不上", "司机要求取消订单", "上车地点选择错误", "等待时间过长", "其他原因"})
            dict("3", s, s);
        dict("5", "车费有疑问怎么办？", "您可以在行程详情中查看费用明细，如仍有疑问请致电客服，我们将在24小时内为您核实处理。");
        dict("5", "物品遗失在车上怎么办？", "请在行程结束后尽快通过订单联系司机；若无法联系，请致电客服，我们会协助您找回物品。");
        dict("5", "如何取消订单？", "司机接单前可免费取消；司机接单后取消，可能按取消规则收取少量费用。");
        dict("5", "如何开具发票？", "在“钱包-发票与报销”中勾选已完成的行程，填写抬头和收件信息后提交即可。");
        String[] help = {"如何下单", "如何支付", "优惠券使用说明", "紧急求助"};
        for (int i = 0; i < help.length; i++) dict("6", help[i], help[i], "pageLink", "help/" + (i + 1) + ".html");
        String[][] tags = {{"迟到", "12"}, {"绕路", "12"}, {"态度差", "12"}, {"车内脏乱", "123"}, {"车况一般", "3"}, {"沟通顺畅", "34"},
                {"准时到达", "45"}, {"车内整洁", "45"}, {"服务热情", "45"}, {"驾驶平稳", "45"}};
        for (String[] t : tags) dict("7", t[0], t[0], "levels", t[1]);
        dict("8", "计费规则", "计费规则", "pageLink", "passengerHelp/answer/shoufeibiaozhun.html");
        dict("8", "乘客端使用指南", "乘客端使用指南", "pageLink", "help/guide.html");
    }

    /** Splash adverts (SplashAdverBean): city "0" = every city; show = how often one user sees it. */
    static List<Map<String, Object>> screens() {
        List<Map<String, Object>> l = new ArrayList<>();
        l.add(rec("id", 2, "ad_tag", "1", "city_code", "440300", "img_link", root() + "ad/2.png", "period_time", "2024-01-01 00:00:00,2030-12-31 23:59:59",
                "second", 5, "show", 5, "to_link", root() + "ad/2.html"));
        l.add(rec("id", 1, "ad_tag", "1", "city_code", "0", "img_link", root() + "ad/1.png", "period_time", "2024-01-01 00:00:00,2030-12-31 23:59:59",
                "second", 3, "show", 3, "to_link", root() + "ad/1.html"));
        return l;
    }

    /** Home operation banners (HomeAdverBean) with their city and how often one user sees each. */
    static List<Map<String, Object>> operates() {
        List<Map<String, Object>> l = new ArrayList<>();
        l.add(rec("id", 11, "activity_name", "新用户乘车立减", "img_link", root() + "ad/11.png", "to_link", root() + "activity/11.html", "city", "0", "show", 2));
        l.add(rec("id", 12, "activity_name", "周末出游季", "img_link", root() + "ad/12.png", "to_link", root() + "activity/12.html", "city", "510100", "show", 3));
        return l;
    }

    /** Coupon activities of the home pop-up (drawCoup) and the coupons each gives: {name, couponType, money, mj_money, days}. */
    static final Object[][] DRAW = {{21, "新人专享优惠券", new Object[][]{{"城际新人券", 1, 5.0, "20", 30}, {"市内新人券", 2, 5.0, "15", 30}}}};

    /** The invite activity: coupons of the inviter per registered friend and of the friend. */
    static final Object[][] INVITER_COUPONS = {{"邀请奖励券", 1, 10.0, "30", 60}};
    static final Object[][] INVITEE_COUPONS = {{"好友专享券", 2, 8.0, "20", 30}};

    static final List<Map<String, Object>> NOTICES = new ArrayList<>();

    static {
        NOTICES.add(rec("city", "0", "details", "乘车前请核对车牌号，上车请系好安全带"));
        NOTICES.add(rec("city", "0", "details", "邀请好友注册，双方均可获得乘车优惠券"));
        NOTICES.add(rec("city", "440300", "details", "深圳市内出行新增机场接送服务"));
    }

    /** Icons for a common address (ChooseIconBean). */
    static List<Map<String, Object>> icons() {
        List<Map<String, Object>> l = new ArrayList<>();
        for (String[] i : new String[][]{{"家", "home"}, {"公司", "company"}, {"学校", "school"}, {"健身房", "gym"}, {"商场", "mall"}})
            l.add(rec("name", i[0], "img_url", root() + "icons/" + i[1] + ".png"));
        return l;
    }

    /** Config values by key (SysConfigBean list). */
    static List<Map<String, Object>> config(String key) {
        String[] v;
        switch (key) {
            case "dhjc_tel": v = new String[]{HOTLINE}; break;
            case "sos_tel": v = new String[]{"110", "120", "119"}; break;
            case "ckdxc_url": v = new String[]{root() + "share/trip.html"}; break;
            case "zc_order_share": v = new String[]{root() + "share/special.html"}; break;
            case "transfer_order_share": v = new String[]{root() + "share/transfer.html"}; break;
            default: return null;
        }
        List<Map<String, Object>> l = new ArrayList<>();
        for (String s : v) l.add(rec("value", s));
        return l;
    }

    /** Short plain pages the app opens (agreements, guide). */
    static final String[][] PAGES = {
            {"agreement/privacy.html", "服务和隐私条款", "我们仅在提供出行服务所必需的范围内收集您的手机号、位置和行程信息，并采取安全措施保护这些信息。"},
            {"agreement/user.html", "用户协议", "使用本平台即表示您同意遵守平台规则，如实填写行程信息，文明乘车，按时支付车费。"},
            {"agreement/clause.html", "法律条款", "本平台提供出行信息撮合服务，司机与乘客之间的运输合同依法成立。"},
            {"help/guide.html", "乘客端使用指南", "选择出发地和目的地，确认车型和时间后下单；司机接单后可在行程页查看司机位置并联系司机。"}};

    private AccountsData() {
    }
}
