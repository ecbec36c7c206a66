// Stand-in data for the AMap location/search/track stand-ins (and the server stand-in): a small list of
// real-world places in four cities (coordinates approximate, GCJ-02 as the map uses), with keyword search,
// nearest place and straight-line distance. It replaces the vendor's place database, which needs its servers.
package com.amap.api.services.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Places {
    private static final String HOUSE_NUMBER = "\\d+(-\\d+)?号$";

    /** One place: name, type, street address, coordinates and its area names and codes. */
    public static final class Place {
        public final String id, name, type, address, province, city, cityCode, district, adCode, township;
        public final double lat, lon;

        Place(String id, String[] c, String[] p) {
            this.id = id;
            name = p[0];
            type = p[1];
            address = p[2];
            lat = Double.parseDouble(p[3]);
            lon = Double.parseDouble(p[4]);
            district = p[5];
            adCode = p[6];
            township = p[7];
            province = c[0];
            city = c[1];
            cityCode = c[2];
        }

        /** Province, city (once for a municipality) and district, e.g. 广东省深圳市南山区. */
        public String region() {
            return province + (city.equals(province) ? "" : city) + district;
        }

        /** The full address: region, township and street address. */
        public String formatAddress() {
            return region() + township + address;
        }

        /** The street of the address, without the house number. */
        public String street() {
            return address.replaceFirst(HOUSE_NUMBER, "");
        }

        /** The house number of the address (e.g. 3688号), or "". */
        public String streetNumber() {
            return address.substring(street().length());
        }

        public String provinceCode() {
            return adCode.substring(0, 2) + "0000";
        }
    }

    // "=province|city|cityCode" starts a city; then "name|type|address|lat|lon|district|adCode|township".
    private static final String[] DATA = {
            "=北京市|北京市|010",
            "天安门广场|名胜古迹|东长安街|39.903740|116.397827|东城区|110101|东华门街道",
            "故宫博物院|名胜古迹|景山前街4号|39.917840|116.397029|东城区|110101|东华门街道",
            "王府井步行街|购物服务|王府井大街|39.914256|116.410886|东城区|110101|东华门街道",
            "北京站|火车站|毛家湾胡同甲13号|39.902780|116.427287|东城区|110101|建国门街道",
            "北京南站|火车站|永外大街车站路12号|39.865246|116.378517|丰台区|110106|右安门街道",
            "北京西站|火车站|莲花池东路118号|39.894910|116.321592|丰台区|110106|六里桥街道",
            "北京首都国际机场|飞机场|首都机场路|40.080111|116.603039|顺义区|110113|首都机场街道",
            "国贸商城|购物服务|建国门外大街1号|39.909486|116.460930|朝阳区|110105|建外街道",
            "三里屯太古里|购物服务|三里屯路19号|39.935410|116.454987|朝阳区|110105|三里屯街道",
            "中关村广场|商务住宅|中关村大街|39.983424|116.316833|海淀区|110108|中关村街道",
            "北京市人民政府|政府机构|运河东大街57号|39.906838|116.729750|通州区|110112|潞城镇",
            "=上海市|上海市|021",
            "外滩|名胜古迹|中山东一路|31.240020|121.490520|黄浦区|310101|外滩街道",
            "东方明珠广播电视塔|名胜古迹|世纪大道1号|31.239703|121.499718|浦东新区|310115|陆家嘴街道",
            "人民广场|公园广场|人民大道|31.231706|121.475164|黄浦区|310101|南京东路街道",
            "上海市人民政府|政府机构|人民大道200号|31.230416|121.473701|黄浦区|310101|南京东路街道",
            "上海站|火车站|秣陵路303号|31.249574|121.455708|静安区|310106|天目西路街道",
            "上海虹桥站|火车站|申贵路1500号|31.194658|121.320205|闵行区|310112|新虹街道",
            "上海虹桥国际机场|飞机场|虹桥路2550号|31.197875|121.336319|长宁区|310105|程家桥街道",
            "上海浦东国际机场|飞机场|启航路900号|31.144300|121.808603|浦东新区|310115|祝桥镇",
            "徐家汇商圈|购物服务|虹桥路1号|31.195560|121.437310|徐汇区|310104|徐家汇街道",
            "静安寺|名胜古迹|南京西路1686号|31.223440|121.445850|静安区|310106|静安寺街道",
            "=广东省|深圳市|0755",
            "深圳市人民政府|政府机构|福中三路市民中心|22.543099|114.057868|福田区|440304|莲花街道",
            "华强北步行街|购物服务|华强北路|22.543510|114.085300|福田区|440304|华强北街道",
            "福田站|火车站|深南大道益田路口|22.537400|114.055300|福田区|440304|福田街道",
            "深圳站|火车站|建设路|22.531700|114.117500|罗湖区|440303|南湖街道",
            "东门步行街|购物服务|东门中路|22.546800|114.121700|罗湖区|440303|东门街道",
            "深圳北站|火车站|致远中路28号|22.609400|114.029500|龙华区|440309|民治街道",
            "深圳宝安国际机场|飞机场|机场道|22.624500|113.814000|宝安区|440306|航城街道",
            "世界之窗|名胜古迹|深南大道9037号|22.536300|113.973000|南山区|440305|沙河街道",
            "欢乐谷|名胜古迹|侨城西街18号|22.541400|113.983600|南山区|440305|沙河街道",
            "深圳大学|科教文化|南海大道3688号|22.533000|113.936000|南山区|440305|粤海街道",
            "=四川省|成都市|028",
            "天府广场|公园广场|人民南路一段|30.657400|104.065700|青羊区|510105|西御河街道",
            "春熙路|购物服务|春熙路|30.655400|104.080700|锦江区|510104|春熙路街道",
            "太古里|购物服务|中纱帽街8号|30.652800|104.083800|锦江区|510104|春熙路街道",
            "宽窄巷子|名胜古迹|长顺上街127号|30.663600|104.055400|青羊区|510105|少城街道",
            "武侯祠|名胜古迹|武侯祠大街231号|30.645900|104.047700|武侯区|510107|浆洗街街道",
            "成都东站|火车站|邛崃山路333号|30.629400|104.141100|成华区|510108|保和街道",
            "成都站|火车站|二环路北二段|30.696900|104.073400|金牛区|510106|驷马桥街道",
            "成都双流国际机场|飞机场|机场路|30.572200|103.956300|双流区|510116|西航港街道",
            "成都大熊猫繁育研究基地|名胜古迹|熊猫大道1375号|30.733400|104.146300|成华区|510108|青龙街道",
            "成都市人民政府|政府机构|锦城大道366号|30.570200|104.063400|武侯区|510107|桂溪街道",
    };

    private static final List<Place> PLACES = new ArrayList<>();

    static {
        String[] city = null;
        for (String line : DATA) {
            if (line.startsWith("=")) {
                city = line.substring(1).split("\\|");
            } else {
                PLACES.add(new Place(String.format("SP%03d", PLACES.size() + 1), city, line.split("\\|")));
            }
        }
    }

    private Places() {
    }

    public static List<Place> list() {
        return Collections.unmodifiableList(PLACES);
    }

    public static Place byId(String id) {
        for (Place p : PLACES) {
            if (p.id.equals(id)) return p;
        }
        return null;
    }

    /** The place closest to the point. */
    public static Place nearest(double lat, double lon) {
        Place best = null;
        double bestDistance = Double.MAX_VALUE;
        for (Place p : PLACES) {
            double d = distance(lat, lon, p.lat, p.lon);
            if (d < bestDistance) {
                bestDistance = d;
                best = p;
            }
        }
        return best;
    }

    /**
     * Places of the city (a name like 深圳市 or 深圳, a province, a city code like 0755 or an adcode;
     * empty for all) whose name, address or type holds the keyword, or whose name the keyword holds.
     * The keyword's area names (province, city, district, township) are dropped first, so a full
     * address finds its place and a keyword of only a city name finds the whole city. When nothing matches, the
     * places of the areas that the keyword names are found (e.g. 宝安区政府 finds the places of 宝安区).
     */
    public static List<Place> search(String keyword, String city) {
        List<Place> found = new ArrayList<>();
        List<Place> named = new ArrayList<>();
        for (Place p : PLACES) {
            if (!inCity(p, city)) continue;
            String k = keyword == null ? "" : keyword.trim();
            for (String area : new String[]{p.province, p.city, p.district, p.township}) {
                k = k.replace(area, "");
                if (area.length() > 2 && "省市区".indexOf(area.charAt(area.length() - 1)) >= 0) {
                    k = k.replace(area.substring(0, area.length() - 1), "");
                }
            }
            if (k.isEmpty() || p.name.contains(k) || p.address.contains(k) || p.type.contains(k) || k.contains(p.name)) {
                found.add(p);
            } else if (keyword != null && !k.equals(keyword.trim())) {
                named.add(p);
            }
        }
        return found.isEmpty() ? named : found;
    }

    public static boolean inCity(Place p, String city) {
        if (city == null || city.trim().isEmpty()) return true;
        String c = city.trim();
        if (c.equals(p.cityCode) || c.equals(p.province) || p.city.startsWith(c)) return true;
        if (c.matches("\\d{6}")) {
            while (c.endsWith("00")) c = c.substring(0, c.length() - 2);
            return p.adCode.startsWith(c);
        }
        return false;
    }

    /** Straight-line (great-circle) distance in metres. */
    public static double distance(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
