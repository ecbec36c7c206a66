// Stand-in back end (see Server), accounts area: the SMS gateway (login codes printed to the log), login by code,
// password or third-party identity, profile, app info and version, home-screen content, messages, dictionary lists,
// common addresses, emergency contacts, alarms, invitations and the cities of the place list.
package server;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import static server.AccountsData.root;
import static server.Server.fail;
import static server.Server.ok;
import static server.Server.rec;

public final class Accounts {
    private static final String[] BEAN = {"id", "employee_id", "tel", "nickName", "head", "sex", "age", "id_card", "sid", "token", "md5Password"};
    private static final long CODE_LIFE = 5 * 60 * 1000L;
    private static final SecureRandom RANDOM = new SecureRandom();
    /** Login codes sent by SMS: tel -> {code, sent ms}. */
    private static final Map<String, Object[]> CODES = new ConcurrentHashMap<>();
    private static final Map<String, Map<String, Object>> ADDRESSES = new ConcurrentHashMap<>();
    private static final List<Map<String, Object>> CONTACTS = new CopyOnWriteArrayList<>();
    private static final List<Map<String, Object>> NEWS = new CopyOnWriteArrayList<>();
    private static final List<Map<String, Object>> FEEDBACK = new CopyOnWriteArrayList<>();
    private static final List<Map<String, Object>> ALARMS = new CopyOnWriteArrayList<>();

    private Accounts() {
    }

    /** The last login code sent to tel (the SMS gateway's outbox), or null. */
    public static String lastCode(String tel) {
        Object[] c = CODES.get(tel);
        return c == null ? null : (String) c[0];
    }

    /** The alarms and the feedback received, oldest first. */
    public static List<Map<String, Object>> alarms() {
        return ALARMS;
    }

    public static List<Map<String, Object>> feedback() {
        return FEEDBACK;
    }

    /** Adds a message to the user's message centre (passengerNews). */
    public static void news(String userId, String title, String content) {
        news(userId, title, content, null);
    }

    /** As news, with the address of the message's page (null: none). */
    public static void news(String userId, String title, String content, String url) {
        long id = Server.nextId();
        NEWS.add(rec("id", id, "newsId", id, "user_id", userId, "title", title, "content", content, "newsTime", Server.now(), "read", false, "url", url));
    }

    /** The coupons granted to the user by this area (CoupomListBean keys, plus create_date, stop_date, max_money, source, popped). */
    @SuppressWarnings("unchecked")
    public static List<Map<String, Object>> coupons(Map<String, Object> u) {
        return (List<Map<String, Object>>) u.computeIfAbsent("coupons", k -> new CopyOnWriteArrayList<Map<String, Object>>());
    }

    static void register() {
        Server.route("api/getCode", r -> {
            String tel = r.p("tel");
            if (!tel.matches("1\\d{10}")) return fail("请输入正确的手机号");
            String code = String.format("%04d", RANDOM.nextInt(10000));
            CODES.put(tel, new Object[]{code, System.currentTimeMillis()});
            Server.log("SMS to " + tel + ": 验证码 " + code);
            return ok("验证码已发送");
        });
        Server.route("api/Login", Accounts::login);
        Server.route("api/LoginForPwd", r -> {
            Map<String, Object> u = Db.USERS.get(r.p("tel"));
            if (u == null) return fail("该手机号尚未注册，请使用验证码登录");
            if (u.get("md5Password") == null) return fail("该账号尚未设置密码，请使用验证码登录");
            if (!r.p("pwd").equalsIgnoreCase((String) u.get("md5Password"))) return fail("手机号或密码错误");
            u.put("push_token", r.p("push_token"));
            u.put("uuid", r.p("uuid"));
            return ok(signIn(u, "密码登录"));
        });
        Server.route("api/checkAccountLogin", r -> {
            Map<String, Object> u = Db.USERS.get(r.p("tel"));
            if (u == null) return fail("用户不存在");
            Object imei = u.get("imei");
            boolean same = imei == null || "".equals(imei) || imei.equals(r.p("imei"));
            return ok(rec("imeiFlag", same ? "0" : "1", "msg", same ? "验证成功" : "您的账号已在其他设备登录"));
        });
        Server.route("api/updateAccountImei", r -> {
            Map<String, Object> u = Db.USERS.get(r.p("tel"));
            if (u == null) return fail("用户不存在");
            u.put("imei", r.p("imei"));
            u.put("uuid", r.p("uuid"));
            return ok(rec());
        });
        Server.route("api/updateWxDataByUserPhone", r -> {
            Map<String, Object> u = Db.user(r.p("bs_id"));
            if (u == null) return fail("用户不存在");
            bind(u, "1", r.has("unionid") ? r.p("unionid") : r.p("wx_open_id"), r.p("nick_name"), r.p("head_img_url"), null);
            Map<String, Object> inviter = Db.USERS.get(r.p("recommend_phone"));
            if (inviter != null && inviter != u && u.get("inviter") == null) invited(inviter, u);
            return ok("绑定成功");
        });
        Server.route("api/modifyUserInfo", r -> {
            Map<String, Object> u = Db.user(r.p("id"));
            if (u == null) return fail("用户不存在");
            if (r.f.containsKey("password")) {
                if (!r.p("password").matches("[0-9a-fA-F]{32}")) return fail("密码格式不正确");
                u.put("md5Password", r.p("password"));
            } else {
                for (String[] k : new String[][]{{"nick_name", "nickName"}, {"head", "head"}, {"sex", "sex"}, {"age", "age"}, {"id_card", "id_card"}})
                    if (r.f.containsKey(k[0])) u.put(k[1], r.p(k[0]));
            }
            return ok(bean(u));
        });
        // The avatar upload (multipart: file, toType, toid): the stored picture's address.
        Server.route("commons/uploadFile", r -> {
            if (!r.f.containsValue("(file)")) return fail("请选择要上传的图片");
            String name = "uploads/" + r.p("toid").replaceAll("\\W", "") + "_" + Server.nextId() + ".jpg";
            Server.log("upload " + name + " (" + r.body.length() + " bytes)");
            return ok(rec("file_url", root() + name));
        });
        Server.route("as/saveUsers", r -> {
            Map<String, Object> u = Db.user(r.p("user_id"));
            if (u == null) return Server.asFail("用户不存在");
            u.put("saved_time", Server.now());
            return Server.as(bean(u));
        });
        Server.route("api/getSystemInfo", r -> ok(rec("id", 1, "sys_type", r.i("type", 0), "status", 1, "passengerService", AccountsData.HOTLINE,
                "servicePrivacy", root() + AccountsData.PAGES[0][0], "userAgreement", root() + AccountsData.PAGES[1][0],
                "clause", root() + AccountsData.PAGES[2][0], "version", AccountsData.version)));
        Server.route("api/getVersion", r -> ok(rec("version_no", AccountsData.version, "version_force", AccountsData.versionForce,
                "force_update", AccountsData.forceUpdate, "update_url", root() + "app/download.html", "update_describe", AccountsData.versionText)));
        Server.route("admin/version", r -> {
            if (!r.p("v").matches("\\d+(\\.\\d+){0,3}")) return fail("版本号格式不正确: " + r.p("v"));
            AccountsData.version = r.p("v");
            AccountsData.forceUpdate = "1".equals(r.p("force")) ? "1" : "0";
            AccountsData.versionText = r.has("text") ? r.p("text") : "新版本" + r.p("v") + "已发布，修复了已知问题，提升了使用体验";
            Server.log("version " + AccountsData.version + " published, force_update=" + AccountsData.forceUpdate);
            return ok(rec("version_no", AccountsData.version, "force_update", AccountsData.forceUpdate));
        });
        for (String[] p : AccountsData.PAGES)
            Server.route(p[0], r -> new Server.Page("<html><head><meta charset=\"utf-8\"><title>" + p[1] + "</title></head><body><h3>"
                    + p[1] + "</h3><p>" + p[2] + "</p></body></html>"));
        // the system messages' pages
        for (Map<String, Object> d : AccountsData.DICT)
            if ("0".equals(d.get("type"))) Server.route((String) d.get("pageLink"), r -> new Server.Page("<html><head><meta charset=\"utf-8\"><title>"
                    + d.get("name") + "</title></head><body><h3>" + d.get("name") + "</h3><p>" + d.get("details") + "</p></body></html>"));
        Server.route("api/getGuideListImgs", r -> {
            List<Object> l = new ArrayList<>();
            for (int i = 1; i <= 3; i++) l.add(rec("url", root() + "guide/" + i + ".png"));
            return ok(l);
        });
        Server.route("api/getScreen", r -> {
            Map<String, Integer> seen = seen(r.p("begin_time"), r.p("end_time"));
            String now = Server.now();
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> s : AccountsData.screens()) {
                String[] period = ((String) s.get("period_time")).split(",");
                if (inCity(s.get("city_code"), r.p("area_id")) && now.compareTo(period[0]) >= 0 && now.compareTo(period[1]) <= 0
                        && seen.getOrDefault(String.valueOf(s.get("id")), 0) < (Integer) s.get("show")) l.add(s);
            }
            return ok(l);
        });
        Server.route("api/getSystemTime", r -> ok(rec("time", Server.now())));
        Server.route("api/getSystemConfigBean", r -> {
            List<Map<String, Object>> l = AccountsData.config(r.p("key"));
            return l == null ? fail("没有这个配置: " + r.p("key")) : ok(l);
        });
        Server.route("api/getCityConfig", r -> {
            String[] c = AccountsData.city(r.p("city_code"));
            return ok(rec("fastCar", c == null ? 0 : Integer.parseInt(c[2]), "qrCodeEnable", 0));
        });
        Server.route("api/openSort", r -> {
            String[] c = AccountsData.city(r.p("open_sort"));
            List<Object> l = new ArrayList<>();
            if (c != null) for (String t : c[1].split(",")) l.add(rec("type", t));
            return ok(l);
        });
        Server.route("api/homeNotice", r -> {
            List<Object> l = new ArrayList<>();
            String city = AccountsData.cityOf(r.p("city_id"));
            for (Map<String, Object> n : AccountsData.NOTICES)
                if (r.i("city_id", 0) == 0 || "0".equals(n.get("city")) || n.get("city").equals(city)) l.add(rec("details", n.get("details")));
            return ok(l);
        });
        Server.route("api/getOperate", r -> {
            Map<String, Integer> seen = seen(r.p("token"), r.p("sign"));
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> a : AccountsData.operates())
                if (inCity(a.get("city"), r.p("city_id")) && seen.getOrDefault(String.valueOf(a.get("id")), 0) < (Integer) a.get("show"))
                    l.add(rec("id", a.get("id"), "activity_name", a.get("activity_name"), "img_link", a.get("img_link"), "to_link", a.get("to_link")));
            return ok(l);
        });
        // The home screen sends the user's employee id in drawCoup's city_id and getOptPop's city.
        Server.route("api/drawCoup", r -> {
            Map<String, Object> u = Db.user(r.p("city_id"));
            if (u == null) return fail("用户不存在");
            List<Object> l = new ArrayList<>();
            for (Object[] act : AccountsData.DRAW) {
                if (u.containsKey("drawn_" + act[0])) continue;
                u.put("drawn_" + act[0], Server.now());
                for (Object[] c : (Object[][]) act[2]) grant(u, c, "draw");
                l.add(rec("id", act[0], "activity_name", act[1], "pic_url", root() + "ad/" + act[0] + ".png", "activity_url", root() + "activity/" + act[0] + ".html"));
            }
            return ok(l);
        });
        Server.route("api/getOptPop", r -> {
            Map<String, Object> u = Db.user(r.p("city"));
            if (u == null) return fail("用户不存在");
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> c : coupons(u))
                if (c.put("popped", true) == Boolean.FALSE)
                    l.add(rec("name", c.get("name"), "money", money(c.get("money")), "mj_money", c.get("mj_money"), "max_money", c.get("max_money"), "stop_date", c.get("stop_date")));
            return ok(l);
        });
        // limit 0 (the home screen's unread badge) = the unread messages; limit n > 0 = the newest n, read or not.
        Server.route("api/passengerNews", r -> {
            int limit = r.i("limit", 0);
            List<Object> l = new ArrayList<>();
            for (int i = NEWS.size() - 1; i >= 0 && (limit <= 0 || l.size() < limit); i--) {
                Map<String, Object> n = NEWS.get(i);
                if (n.get("user_id").equals(r.p("user_id")) && (limit > 0 || n.get("read") == Boolean.FALSE))
                    l.add(rec("id", n.get("id"), "newsId", n.get("newsId"), "title", n.get("title"), "content", n.get("content"),
                            "newsTime", n.get("newsTime"), "isShow", n.get("read") == Boolean.TRUE ? 1 : 0, "isPlay", 0, "url", n.get("url")));
            }
            return ok(l);
        });
        Server.route("api/newsRead", r -> {
            for (Map<String, Object> n : NEWS)
                if (String.valueOf(n.get("id")).equals(r.p("id"))) {
                    n.put("read", true);
                    return ok("已读");
                }
            return fail("消息不存在");
        });
        Server.route("api/sendMsgByMid", r -> {
            if (!r.p("tel").matches("1\\d{10}")) return fail("手机号不正确");
            Server.log("SMS to " + r.p("tel") + ": 模板" + r.p("template_id") + " " + r.p("params"));
            return ok("提醒短信已发送");
        });
        Server.route("api/getListDetails", r -> ok(dict(r.p("fid"), r.p("type"), r.has("level") ? r.p("level") : "-1")));
        Server.route("api/getListDetailsHelp", r -> ok(dict(r.p("fid"), r.p("type"), r.p("level"))));
        Server.route("api/upDateOrderQuestion", r -> {
            for (Map<String, Object> d : AccountsData.DICT)
                if ("5".equals(d.get("type")) && String.valueOf(d.get("id")).equals(r.p("question_id"))) {
                    d.merge("0".equals(r.p("type")) ? "helpful" : "unhelpful", 1, (a, b) -> (Integer) a + (Integer) b);
                    return ok("提交成功");
                }
            return fail("问题不存在");
        });
        Server.route("api/feedBack", r -> {
            if (Db.user(r.p("employee_id")) == null) return fail("用户不存在");
            if (r.p("content").trim().isEmpty()) return fail("请输入反馈内容");
            FEEDBACK.add(rec("employee_id", r.p("employee_id"), "type", r.p("type"), "content", r.p("content"), "createTime", Server.now()));
            Server.log("feedback from " + r.p("employee_id") + ": " + r.p("content"));
            return ok("已提交");
        });
        Server.route("api/addCommonAddress", r -> {
            Map<String, Object> u = Db.user(r.p("employee_id"));
            if (u == null) return fail("用户不存在");
            Map<String, Object> a = rec("id", Server.nextId(), "employee_id", Long.parseLong((String) u.get("employee_id")), "createTime", Server.now());
            ADDRESSES.put(String.valueOf(a.get("id")), address(a, r));
            return ok(a);
        });
        Server.route("api/modifyCommonAddress", r -> {
            Map<String, Object> a = ADDRESSES.get(r.p("id"));
            return a == null ? fail("地址不存在") : ok(address(a, r));
        });
        Server.route("api/deleteCommonAddress", r -> ADDRESSES.remove(r.p("id")) == null ? fail("地址不存在") : ok("删除成功"));
        Server.route("api/getCommonAddressList", r -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> a : ADDRESSES.values()) if (String.valueOf(a.get("employee_id")).equals(r.p("employee_id"))) l.add(a);
            l.sort((a, b) -> Long.compare((Long) a.get("id"), (Long) b.get("id")));
            return ok(l);
        });
        Server.route("api/getChooseIconList", r -> ok(AccountsData.icons()));
        Server.route("api/addJJContact", r -> {
            if (Db.user(r.p("employee_id")) == null) return fail("用户不存在");
            if (!r.p("tel").matches("1\\d{10}")) return fail("联系人手机号不正确");
            if (contact(r.p("employee_id"), r.p("tel")) != null) return fail("请不要重复添加相同的联系人");
            CONTACTS.add(rec("id", Server.nextId(), "employee_id", r.p("employee_id"), "name", r.p("name"), "tel", r.p("tel"),
                    "relationship", r.p("relationship"), "safeTimeStart", "22:00", "safeTimeEnd", "06:00", "auto_share", "1"));
            return ok("添加成功");
        });
        Server.route("api/delJJContract", r -> {
            String key = r.p("entrustment_id");
            return CONTACTS.removeIf(c -> key.equals(String.valueOf(c.get("id"))) || key.equals(c.get("tel"))) ? ok("删除成功") : fail("联系人不存在");
        });
        Server.route("api/getJJContractList", r -> {
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> c : CONTACTS) if (c.get("employee_id").equals(r.p("employee_id"))) l.add(c);
            return ok(l);
        });
        Server.route("api/updateSosTime", r -> {
            // The callers send (user id, contact tels "a,b", start "22:00", end "06:00", auto_share) in these five fields.
            String user = r.p("entrustment_id");
            if (Db.user(user) == null) return fail("用户不存在");
            if (!r.has("start_hour")) return fail("请选择联系人");
            for (String tel : r.p("start_hour").split(",")) {
                Map<String, Object> c = contact(user, tel);
                if (c == null) {
                    if (!tel.matches("1\\d{10}")) return fail("联系人手机号不正确");
                    CONTACTS.add(c = rec("id", Server.nextId(), "employee_id", user, "name", tel, "tel", tel, "relationship", ""));
                }
                c.put("safeTimeStart", r.p("start_minute"));
                c.put("safeTimeEnd", r.p("end_hour"));
                c.put("auto_share", r.p("end_minute"));
            }
            return ok("设置成功");
        });
        Server.route("as/searchContact", r -> {
            Map<String, Object> u = Db.user(r.p("employee_id"));
            if (u == null) return Server.asFail("用户不存在");
            List<Object> l = new ArrayList<>();
            l.add(rec("name", "", "phone", u.get("tel")));
            for (String[] p : riders(u)) l.add(rec("name", p[0], "phone", p[1]));
            return Server.as(l);
        });
        Server.route("api/getTtrjcMsg", r -> {
            Map<String, Object> u = Db.user(r.p("employee_id"));
            if (u == null) return fail("用户不存在");
            List<Object> l = new ArrayList<>();
            for (String[] p : riders(u)) l.add(rec("others_name", p[0], "others_tel", p[1]));
            return ok(l);
        });
        Server.route("api/callPolice", r -> {
            Map<String, Object> u = Db.user(r.p("employee_id"));
            if (u == null) return fail("用户不存在");
            String[] ll = r.p("lon_lat").split(",");
            if (ll.length != 2) return fail("位置信息不正确");
            com.amap.api.services.core.Places.Place near = com.amap.api.services.core.Places.nearest(Double.parseDouble(ll[1]), Double.parseDouble(ll[0]));
            ALARMS.add(rec("employee_id", r.p("employee_id"), "status", r.p("status"), "type", r.p("type"), "lon_lat", r.p("lon_lat"), "time", Server.now()));
            Server.log("ALARM from " + u.get("tel") + " at " + r.p("lon_lat") + " (near " + (near == null ? "?" : near.name) + ")");
            return ok("报警信息已发送");
        });
        Server.route("api/getInvitedListInfo", r -> {
            Map<String, Object> u = Db.user(r.p("employee_id"));
            if (u == null) return fail("用户不存在");
            int active = 0, order = 0;
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> f : invitees(u)) {
                boolean ordered = !Db.orders(null, (String) f.get("employee_id")).isEmpty(), logged = f.get("token") != null;
                active += logged ? 1 : 0;
                order += ordered ? 1 : 0;
                l.add(rec("tel", f.get("tel"), "check_status", ordered ? "已下单" : logged ? "已登录" : "已注册"));
            }
            return ok(rec("register", l.size(), "active", active, "order", order, "list", l));
        });
        Server.route("api/inviteYhList", r -> {
            Map<String, Object> u = Db.user(r.p("employee_id"));
            if (u == null) return fail("用户不存在");
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> c : coupons(u)) if ("invite".equals(c.get("source"))) l.add(redemption(c));
            return ok(l);
        });
        Server.route("api/getYaoQingInfo", r -> {
            Map<String, Object> u = Db.user(r.p("employee_id"));
            if (u == null) return fail("用户不存在");
            List<Object> yh = new ArrayList<>(), inviteYh = new ArrayList<>();
            for (Object[] c : AccountsData.INVITER_COUPONS) yh.add(redemption(template(c)));
            for (Object[] c : AccountsData.INVITEE_COUPONS) inviteYh.add(redemption(template(c)));
            Map<String, Object> act = rec("id", 1, "act_time", "2024-01-01至2030-12-31", "days", 30, "city_code_names", "北京市、上海市、深圳市、成都市",
                    "invite_city_names", "北京市、上海市、深圳市、成都市", "yhList", yh, "inviteYhList", inviteYh);
            return ok(rec("details", "邀请好友注册，好友和您都可以获得乘车优惠券", "img_url", root() + "ad/invite.png",
                    "yq_url", root() + "invite.html?code=" + u.get("employee_id"), "yqhy_num", invitees(u).size(), "act", act));
        });
        Server.route("invite.html", r -> new Server.Page("<html><head><meta charset=\"utf-8\"><title>邀请注册</title></head><body>"
                + "<h3>好友邀请您注册，注册即得乘车优惠券</h3><form action=\"invite/register\"><input type=\"hidden\" name=\"code\" value=\""
                + r.p("code").replaceAll("\\D", "") + "\"><input name=\"tel\" placeholder=\"手机号\"><button>注册</button></form></body></html>"));
        Server.route("invite/register", r -> {
            Map<String, Object> inviter = Db.user(r.p("code"));
            String msg;
            if (inviter == null) msg = "邀请链接无效";
            else if (!r.p("tel").matches("1\\d{10}")) msg = "请输入正确的手机号";
            else if (Db.USERS.containsKey(r.p("tel"))) msg = "该手机号已注册";
            else {
                invited(inviter, account(r.p("tel")));
                msg = "注册成功，请下载App并用此手机号登录，优惠券已放入您的账户";
            }
            return new Server.Page("<html><head><meta charset=\"utf-8\"></head><body><h3>" + msg + "</h3></body></html>");
        });
        Server.route("api/getActivityInfo", r -> {
            Map<String, Object> u = Db.user(r.p("employee_id"));
            if (u == null) return fail("用户不存在");
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> c : coupons(u))
                l.add(rec("id", c.get("id"), "name", "获得" + c.get("name"), "activity_rule", "满" + c.get("mj_money") + "元减" + money(c.get("money"))
                        + "元，" + c.get("stop_date") + "到期", "createTime", c.get("create_date"), "page_link", root() + "activity/" + c.get("source") + ".html"));
            return ok(l);
        });
        Server.route("api/getCityInfoMixed", r -> ok(new ArrayList<>(AccountsData.regions().values())));
        Server.route("api/getCityList", r -> {
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> c : AccountsData.regions().values())
                if (c.get("level").equals(r.p("level")) && (!r.has("region_code") || c.get("parent_region").equals(r.p("region_code")))) l.add(c);
            return ok(l);
        });
    }

    // ---- login ----

    private static Object login(Server.Req r) {
        String tel = r.p("tel"), thirdType = r.p("third_type"), thirdNo = r.p("third_no");
        Map<String, Object> u;
        if (tel.isEmpty()) {
            if (thirdNo.isEmpty()) return fail("请输入手机号");
            u = byThird(thirdType, thirdNo);
            if (u == null) return fail("该第三方账号尚未绑定手机号，请先绑定");
        } else {
            if (!tel.matches("1\\d{10}")) return fail("请输入正确的手机号");
            Object[] c = CODES.get(tel);
            if (c == null || System.currentTimeMillis() - (Long) c[1] > CODE_LIFE) return fail("验证码已失效,请重新获取");
            if (!c[0].equals(r.p("code"))) return fail("验证码错误");
            CODES.remove(tel);
            u = account(tel);
            if (!thirdNo.isEmpty()) {
                Map<String, Object> other = byThird(thirdType, thirdNo);
                if (other != null && other != u) return fail("该第三方账号已绑定其他手机号");
                bind(u, thirdType, thirdNo, r.p("nick_name"), r.p("third_url"), r.p("sex"));
            }
        }
        for (String k : new String[]{"device_token", "model", "os_version", "version_code", "lon", "lat", "ip", "ad_code"}) u.put(k, r.p(k));
        return ok(signIn(u, r.has("login_desc") ? r.p("login_desc") : "正常登录"));
    }

    private static Map<String, Object> signIn(Map<String, Object> u, String how) {
        u.put("token", UUID.randomUUID().toString().replace("-", ""));
        u.put("login_time", Server.now());
        Server.log("login " + u.get("tel") + " (" + how + ")");
        return bean(u);
    }

    /** The account of tel, created on first use. */
    static Map<String, Object> account(String tel) {
        return Db.USERS.computeIfAbsent(tel, t -> {
            String id = String.valueOf(Server.nextId());
            Map<String, Object> u = rec("id", id, "employee_id", id, "tel", t, "head", "", "sex", "", "create_time", Server.now());
            news(id, "欢迎加入", "感谢您注册使用本平台，祝您出行愉快！");
            Server.log("new account " + t + " (employee_id " + id + ")");
            return u;
        });
    }

    private static Map<String, Object> bean(Map<String, Object> u) {
        Map<String, Object> b = new LinkedHashMap<>();
        for (String k : BEAN) if (u.get(k) != null) b.put(k, u.get(k));
        return b;
    }

    private static Map<String, Object> byThird(String type, String no) {
        for (Map<String, Object> u : Db.USERS.values()) if (no.equals(u.get("third_" + type))) return u;
        return null;
    }

    private static void bind(Map<String, Object> u, String type, String no, String nick, String head, String sex) {
        if (no != null && !no.isEmpty()) u.put("third_" + type, no);
        if (u.get("nickName") == null && nick != null && !nick.isEmpty()) u.put("nickName", nick);
        if ("".equals(u.get("head")) && head != null) u.put("head", head);
        if ("".equals(u.get("sex")) && sex != null) u.put("sex", sex);
    }

    // ---- invitations and coupons ----

    private static List<Map<String, Object>> invitees(Map<String, Object> u) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> f : Db.USERS.values()) if (u.get("employee_id").equals(f.get("inviter"))) l.add(f);
        l.sort((a, b) -> String.valueOf(a.get("create_time")).compareTo(String.valueOf(b.get("create_time"))));
        return l;
    }

    private static void invited(Map<String, Object> inviter, Map<String, Object> friend) {
        friend.put("inviter", inviter.get("employee_id"));
        for (Object[] c : AccountsData.INVITER_COUPONS) grant(inviter, c, "invite");
        for (Object[] c : AccountsData.INVITEE_COUPONS) grant(friend, c, "invited");
        news((String) inviter.get("employee_id"), "邀请奖励", "好友" + friend.get("tel") + "已通过您的邀请注册，奖励优惠券已发放", root() + "activity/invite.html");
    }

    /** A coupon from a template {name, couponType, money, mj_money, days}, valid from today. */
    private static Map<String, Object> template(Object[] t) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        String stop = f.format(new Date(System.currentTimeMillis() + (Integer) t[4] * 86400000L));
        return rec("id", (int) Server.nextId(), "name", t[0], "couponType", t[1], "type", "1", "money", t[2], "mj_money", t[3],
                "validity_start", f.format(new Date()), "validity_end", stop, "stop_date", stop, "max_money", money(t[2]),
                "ofr_del_flag", "0", "create_date", Server.now());
    }

    private static void grant(Map<String, Object> u, Object[] t, String source) {
        Map<String, Object> c = template(t);
        c.put("source", source);
        c.put("popped", false);
        coupons(u).add(c);
    }

    private static Map<String, Object> redemption(Map<String, Object> c) {
        // The pages split the amount's last character off as its unit; these coupons are all cash ("1").
        return rec("name", c.get("name"), "money", money(c.get("money")) + "元", "mj_money", Integer.parseInt((String) c.get("mj_money")),
                "max_money", c.get("max_money"), "stop_date", c.get("stop_date"), "create_date", c.get("create_date"),
                "type", c.get("couponType"), "del_flag", c.get("ofr_del_flag"));
    }

    private static String money(Object m) {
        double d = ((Number) m).doubleValue();
        return d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(d);
    }

    // ---- helpers ----

    /** Pairs "id1,id2" and "n1,n2" of how often the user has seen each advert. */
    private static Map<String, Integer> seen(String ids, String counts) {
        Map<String, Integer> m = new LinkedHashMap<>();
        String[] i = ids.split(","), n = counts.split(",");
        for (int k = 0; k < i.length && k < n.length; k++) {
            try {
                m.put(i[k].trim(), Integer.parseInt(n[k].trim()));
            } catch (NumberFormatException e) {
                m.put(i[k].trim(), 0);
            }
        }
        return m;
    }

    private static boolean inCity(Object advertCity, String adCode) {
        return "0".equals(advertCity) || advertCity.equals(AccountsData.cityOf(adCode));
    }

    private static List<Map<String, Object>> dict(String fid, String type, String level) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> d : AccountsData.DICT)
            if (d.get("type").equals(type) && d.get("fid").equals(fid.isEmpty() ? "0" : fid)
                    && (!d.containsKey("levels") || !level.matches("[1-5]") || ((String) d.get("levels")).contains(level))) {
                Map<String, Object> c = rec("id", d.get("id"), "name", d.get("name"), "details", d.get("details"), "detail", d.get("detail"),
                        "createTime", d.get("createTime"));
                if (d.get("pageLink") != null) c.put("pageLink", root() + d.get("pageLink"));
                l.add(c);
            }
        return l;
    }

    private static Map<String, Object> address(Map<String, Object> a, Server.Req r) {
        for (String k : Arrays.asList("addr_nickname", "address", "addr_url", "lon", "lat", "region_code")) if (r.f.containsKey(k)) a.put(k, r.p(k));
        return a;
    }

    private static Map<String, Object> contact(String user, String tel) {
        for (Map<String, Object> c : CONTACTS) if (c.get("employee_id").equals(user) && c.get("tel").equals(tel)) return c;
        return null;
    }

    /** People the user ordered rides for: {name, tel} from the passenger fields of the user's orders, newest first. */
    private static List<String[]> riders(Map<String, Object> u) {
        Map<String, String[]> m = new LinkedHashMap<>();
        for (Map<String, Object> o : Db.orders(null, (String) u.get("employee_id"))) {
            Object tel = o.get("passenger_phone") != null ? o.get("passenger_phone") : o.get("rider_phone");
            if (tel != null && !tel.equals(u.get("tel")) && !m.containsKey(tel))
                m.put((String) tel, new String[]{o.get("passenger_name") == null ? "" : (String) o.get("passenger_name"), (String) tel});
        }
        return new ArrayList<>(m.values());
    }
}
