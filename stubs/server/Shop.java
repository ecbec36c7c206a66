// Stand-in back end (see Server): the travel shop - local goods of each city with reviews (also those the buyers
// write for the goods of their finished orders), the cart, delivery addresses and their region picker, shop orders
// (kind "shop", moved on by the driver control as the merchant) with coupons, and their pay requests (which stay
// unpaid unless a coupon brings the amount to 0).
package server;

import com.amap.api.services.core.Places;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Shop {
    /** Goods: id|city (first 4 adcode digits)|name|price yuan|weight g|stock|points back per piece|promotions (;)|introduction. */
    private static final String[] GOODS = {
            "101|1101|北京烤鸭礼盒|128|1000|40|12|满199元包邮|果木挂炉烤制，附荷叶饼、甜面酱与葱丝，真空包装，加热即食。",
            "102|1101|稻香村京八件|88|1200|60|8||八种传统京式糕点，酥皮细腻，礼盒装适合送人。",
            "103|1101|茯苓夹饼|39.9|500|50|5||薄如纸的茯苓饼皮夹蜜饯果仁，老北京特色小吃。",
            "104|3101|城隍庙五香豆|19.9|300|100|2||蚕豆以五香卤料煮制后烘干，软中带韧，越嚼越香。",
            "105|3101|大白兔奶糖礼罐|45|454|80|4|第二件半价|经典奶糖，铁罐包装，上海老字号伴手礼。",
            "106|3101|沈大成青团|36|480|30|3||艾草汁和糯米制皮，豆沙馅，冷藏保存三天。",
            "107|4403|南山荔枝|68|2500|25|6|顺丰冷链直发|当季现摘妃子笑荔枝，果肉饱满清甜，产地冷链发货。",
            "108|4403|沙井蚝干|158|500|20|15||沙井生蚝晒制，个大肉厚，可煲汤可煎焗。",
            "109|4403|客家盐焗鸡|59|800|35|5||走地鸡以粗盐焗制，皮爽肉滑，真空包装。",
            "110|5101|郫县豆瓣酱|25|1000|120|2||红油辣子与蚕豆发酵三年，川菜之魂。",
            "111|5101|灯影牛肉|49|250|70|4|满99元减10元|牛肉片薄如纸，麻辣鲜香，开袋即食。",
            "112|5101|蜀绣熊猫手帕|79|50|15|8||手工蜀绣熊猫图案，真丝面料，附礼盒。",
            "113|5101|熊猫明信片(6张)|5|60|200|1||成都街景与大熊猫手绘明信片，可在景区邮局寄出。",
    };
    /** Reviews: product id|nickname|anonymous (1/0)|days ago|stars|text. */
    private static final String[] REVIEWS = {
            "101|京城食客|0|3|5|鸭皮酥脆，饼很薄，家里老人很喜欢。",
            "101|小王|1|10|4|包装很好，物流稍慢。",
            "104|阿拉上海人|0|5|5|小时候的味道，一口气吃了半包。",
            "107|荔枝控|0|2|5|到货还带着冰袋，颗颗新鲜。",
            "110|川菜师傅|1|7|5|炒回锅肉必备，正宗。",
            "111|吃货一枚|0|4|4|有点辣，很好吃。",
    };
    static final String BUSINESS_PHONE = "400-800-6688";
    static final Map<String, Map<String, Object>> PRODUCTS = new LinkedHashMap<>();
    static final List<Map<String, Object>> COMMENTS = new ArrayList<>();
    /** Cart lines {id, product, productNum} and addresses (AddressBean keys) by user key. */
    static final Map<String, List<Map<String, Object>>> CARTS = new HashMap<>(), ADDRESSES = new HashMap<>();

    private Shop() {
    }

    /** Is the city prefix (first 4 adcode digits) in the area the app names: an adcode, a city code or a city name. */
    static boolean inArea(String prefix, String code) {
        if (code.matches("\\d{6}")) return code.startsWith(prefix);
        for (Places.Place p : Places.list()) if (p.adCode.startsWith(prefix) && Places.inCity(p, code)) return true;
        return false;
    }

    /** Child regions of a province or city code ("" = provinces), from the place list: {id, name}. */
    static List<Map<String, Object>> regions(String parent) {
        Map<String, String> m = new LinkedHashMap<>();
        for (Places.Place p : Places.list()) {
            String city = p.adCode.substring(0, 4) + "00";
            if (parent.isEmpty()) m.put(p.provinceCode(), p.province);
            else if (parent.equals(p.provinceCode())) m.put(city, p.city);
            else if (parent.equals(city)) m.put(p.adCode, p.district);
        }
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map.Entry<String, String> e : m.entrySet()) l.add(Server.rec("id", Long.parseLong(e.getKey()), "name", e.getValue()));
        return l;
    }

    static String areaName(String id) {
        for (Places.Place p : Places.list()) {
            if (id.equals(p.adCode)) return p.region();
            if (id.equals(p.adCode.substring(0, 4) + "00")) return p.province + (p.city.equals(p.province) ? "" : p.city);
            if (id.equals(p.provinceCode())) return p.province;
        }
        return "";
    }

    static Map<String, Object> item(Map<String, Object> p) {
        return Server.rec("id", p.get("id"), "name", p.get("name"), "price", p.get("price"), "weight", p.get("weight"), "image", p.get("image"));
    }

    static List<Map<String, Object>> cart(String key) {
        return CARTS.computeIfAbsent(key, k -> new ArrayList<>());
    }

    static List<Map<String, Object>> addresses(String key) {
        return ADDRESSES.computeIfAbsent(key, k -> new ArrayList<>());
    }

    static Map<String, Object> find(List<Map<String, Object>> l, String id) {
        for (Map<String, Object> x : l) if (Wallet.str(x.get("id")).equals(id)) return x;
        return null;
    }

    /** The goods of "id,count;id,count" (an id is a cart line of the user or a product): product -> count. */
    static Map<Map<String, Object>, Integer> goods(String key, String spec) {
        Map<Map<String, Object>, Integer> m = new LinkedHashMap<>();
        for (String e : spec.split(";")) {
            String[] f = e.split(",");
            Map<String, Object> line = find(cart(key), f[0].trim());
            Map<String, Object> p = PRODUCTS.get(line != null ? Wallet.str(line.get("product")) : f[0].trim());
            if (p != null) m.merge(p, f.length > 1 ? Wallet.toInt(f[1]) : 1, Integer::sum);
        }
        return m;
    }

    static double sum(Map<Map<String, Object>, Integer> goods) {
        double s = 0;
        for (Map.Entry<Map<String, Object>, Integer> e : goods.entrySet()) s += Wallet.num(e.getKey().get("price")) * e.getValue();
        return Wallet.round2(s);
    }

    static Map<String, Object> shopOrder(String id) {
        Map<String, Object> o = Db.order(id);
        return o != null && "shop".equals(o.get("kind")) ? o : null;
    }

    @SuppressWarnings("unchecked")
    static void restock(Map<String, Object> o) {
        for (Map<String, Object> x : (List<Map<String, Object>>) o.get("product")) {
            Map<String, Object> p = PRODUCTS.get(Wallet.str(x.get("id")));
            p.put("stock", Wallet.toInt(p.get("stock")) + Wallet.toInt(x.get("productNum")));
        }
    }

    static void cancel(Map<String, Object> o) {
        o.put("status", "canceled");
        if (!Boolean.TRUE.equals(o.get("paid"))) Wallet.release((String) o.get("id"));
        restock(o);
    }

    static void complete(Map<String, Object> o) {
        o.put("status", "completed");
        o.put("completeDate", Server.now());
        Wallet.addPoints((String) o.get("user_id"), Wallet.toInt(o.get("rewardPoint")));
    }

    static Map<String, Object> orderView(Map<String, Object> o, boolean detail) {
        Map<String, Object> v = Server.rec("id", Long.parseLong((String) o.get("id")), "sn", o.get("sn"), "status", o.get("status"),
                "price", o.get("price"), "amount", o.get("amount"), "product", o.get("product"));
        for (String k : detail ? new String[]{"promotionDiscount", "rewardPoint", "payDate", "deliverGoodsDate", "completeDate",
                "consignee", "areaName", "address"} : new String[]{"freight", "trackingNo"}) v.put(k, o.get(k));
        return v;
    }

    static void register() {
        if (PRODUCTS.isEmpty()) seed();
        registerKind();
        registerPaths();
    }

    private static void seed() {
        for (String s : GOODS) {
            String[] f = s.split("\\|", -1);
            List<Map<String, Object>> promo = new ArrayList<>();
            for (String n : f[7].split(";")) if (!n.isEmpty()) promo.add(Server.rec("name", n));
            PRODUCTS.put(f[0], Server.rec("id", Long.parseLong(f[0]), "name", f[2], "price", Double.parseDouble(f[3]),
                    "weight", f[4], "image", null, "photo", null, "introduction", "<p>" + f[8] + "</p>",
                    "returnPoint", Double.parseDouble(f[6]), "city", f[1], "stock", Integer.parseInt(f[5]), "promotion", promo));
        }
        for (String s : REVIEWS) {
            String[] f = s.split("\\|", -1);
            COMMENTS.add(Server.rec("shop", f[0], "member", Server.rec("nickName", f[1]), "anonymous", "1".equals(f[2]),
                    "createdDate", Wallet.day(-Integer.parseInt(f[3])), "score", Integer.parseInt(f[4]), "content", f[5], "image", ""));
        }
    }

    /** The driver control as the merchant: accepted = order reviewed, onboard = shipped, finished = received. */
    private static void registerKind() {
        Db.KINDS.put("shop", new Db.Kind() {
            @Override
            public boolean step(Map<String, Object> o, String to) {
                String s = Wallet.str(o.get("status"));
                boolean reviewed = "pendingReview".equals(s), toShip = reviewed || "pendingShipment".equals(s);
                if ("accepted".equals(to) && reviewed) {
                    o.put("status", "pendingShipment");
                } else if ("onboard".equals(to) && toShip) {
                    o.put("status", "shipped");
                    o.put("trackingNo", String.format("SF%012d", Server.nextId()));
                    o.put("deliverGoodsDate", Server.now());
                } else if ("finished".equals(to) && "shipped".equals(s)) {
                    complete(o);
                } else if ("cancelled".equals(to) && (toShip || "pendingPayment".equals(s))) {
                    cancel(o);
                } else {
                    return false;
                }
                return true;
            }

            @Override
            public void paid(Map<String, Object> o) {
                if (!"pendingPayment".equals(o.get("status"))) return;
                o.put("status", "pendingReview");
                o.put("payDate", o.get("pay_time"));
            }
        });
    }

    private static void registerPaths() {
        // goods
        Wallet.on("as/getShopList", r -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> p : PRODUCTS.values()) l.add(item(p));
            return Server.as(l);
        });
        Wallet.on("as/getShopListByArea", r -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> p : PRODUCTS.values()) if (inArea((String) p.get("city"), r.p("city_code").trim())) l.add(item(p));
            return Server.as(l);
        });
        Wallet.on("as/getShopDetail", r -> {
            Map<String, Object> p = PRODUCTS.get(r.p("shop_id"));
            if (p == null) return Server.asFail("商品不存在");
            Map<String, Object> product = item(p);
            for (String k : new String[]{"photo", "introduction", "returnPoint"}) product.put(k, p.get(k));
            List<Map<String, Object>> c = comments(r.p("shop_id"));
            return Server.as(Server.rec("product", product, "count", c.size(), "number", p.get("stock"), "promotion", p.get("promotion"),
                    "review", c.isEmpty() ? null : c.get(0)));
        });
        Wallet.on("as/searchAllComment", r -> Server.as(comments(r.p("shop_id"))));
        Wallet.on("as/addComment", r -> {
            String key = Wallet.uid(r.p("employee_id"));
            Map<String, Object> o = shopOrder(r.p("order_id"));
            if (o == null || !Wallet.mine(o, key) || !"completed".equals(o.get("status"))) return Server.asFail("订单完成后才能评价");
            @SuppressWarnings("unchecked")
            Map<String, Object> line = find((List<Map<String, Object>>) o.get("product"), r.p("shop_id"));
            if (line == null) return Server.asFail("订单中没有这件商品");
            if (Boolean.TRUE.equals(line.get("reviewed"))) return Server.asFail("这件商品已评价");
            int score = r.i("score", 0);
            if (score < 1 || score > 5) return Server.asFail("请为商品打分");
            if (r.p("content").trim().isEmpty()) return Server.asFail("请填写评价内容");
            Map<String, Object> u = Db.user(key);
            String tel = Wallet.str(u.get("tel")), nick = Wallet.str(u.get("nickName")), head = Wallet.str(u.get("head"));
            COMMENTS.add(0, Server.rec("shop", r.p("shop_id"), "member", Server.rec("nickName", nick.isEmpty()
                            ? "用户" + tel.substring(Math.max(0, tel.length() - 4)) : nick, "head", head.isEmpty() ? null : head),
                    "anonymous", "1".equals(r.p("anonymous")), "createdDate", Wallet.day(0), "score", score,
                    "content", r.p("content").trim(), "image", ""));
            line.put("reviewed", true);
            return Server.as(null);
        });

        // cart
        Wallet.on("as/incomCar", r -> {
            String key = Wallet.uid(r.p("employee_id"));
            Map<String, Object> p = PRODUCTS.get(r.p("shop_id"));
            int n = r.i("count", 1);
            if (p == null) return Server.asFail("商品不存在");
            Map<String, Object> line = null;
            for (Map<String, Object> x : cart(key)) if (r.p("shop_id").equals(x.get("product"))) line = x;
            int total = n + (line == null ? 0 : Wallet.toInt(line.get("productNum")));
            if (n < 1 || total > Wallet.toInt(p.get("stock"))) return Server.asFail("库存不足!");
            if (line == null) cart(key).add(Server.rec("id", Server.nextId(), "product", r.p("shop_id"), "productNum", total));
            else line.put("productNum", total);
            return Server.as(null);
        });
        Wallet.on("as/shopCarList", r -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> x : cart(Wallet.uid(r.p("employee_id")))) {
                Map<String, Object> v = item(PRODUCTS.get(Wallet.str(x.get("product"))));
                v.put("id", x.get("id"));
                v.put("productNum", x.get("productNum"));
                l.add(v);
            }
            return Server.as(l);
        });
        Wallet.on("as/changeShopNumber", r -> {
            Map<String, Object> x = find(cart(Wallet.uid(r.p("employee_id"))), r.p("cart_id"));
            if (x == null) return Server.asFail("购物车中没有这件商品");
            int n = Wallet.toInt(x.get("productNum")) + ("1".equals(r.p("type")) ? 1 : -1);
            if (n < 1) return Server.asFail("数量不能少于1");
            if (n > Wallet.toInt(PRODUCTS.get(Wallet.str(x.get("product"))).get("stock"))) return Server.asFail("库存不足!");
            x.put("productNum", n);
            return Server.as(null);
        });
        Wallet.on("as/detectShopFromShopcar", r -> {
            List<String> ids = Wallet.ids(r.p("cart_ids"));
            cart(Wallet.uid(r.p("employee_id"))).removeIf(x -> ids.contains(Wallet.str(x.get("id"))));
            return Server.as(null);
        });

        // addresses and regions
        Wallet.on("as/findProvience", r -> Server.as(regions("")));
        Wallet.on("as/findArea", r -> Server.as(regions(r.p("parent_id"))));
        Wallet.on("as/searchShopAddress", r -> Server.as(addresses(Wallet.uid(r.p("employee_id")))));
        Wallet.on("as/searchShopDefultAddress", r -> {
            for (Map<String, Object> a : addresses(Wallet.uid(r.p("employee_id"))))
                if (Boolean.TRUE.equals(a.get("isDefault")))
                    return Server.as(Server.rec("id", a.get("id"), "consignee", a.get("consignee"), "phone", a.get("phone"),
                            "address", a.get("areaName") + " " + a.get("address")));
            return Server.as(null);
        });
        Server.Handler save = r -> {
            String key = Wallet.uid(r.p("employee_id"));
            List<Map<String, Object>> l = addresses(key);
            Map<String, Object> a = r.has("address_id") ? find(l, r.p("address_id")) : Server.rec("id", Server.nextId());
            if (a == null) return Server.asFail("地址不存在");
            if (r.p("consignee").isEmpty() || r.p("address").isEmpty() || r.p("area_id").isEmpty()) return Server.asFail("请填写完整的收货地址");
            boolean def = "1".equals(r.p("is_default")) || l.isEmpty() || l.size() == 1 && l.contains(a);
            if (def) for (Map<String, Object> x : l) x.put("isDefault", false);
            a.putAll(Server.rec("consignee", r.p("consignee"), "phone", r.p("phone"), "address", r.p("address"),
                    "areaName", areaName(r.p("area_id")), "area_id", r.p("area_id"), "isDefault", def || Boolean.TRUE.equals(a.get("isDefault"))));
            if (!l.contains(a)) l.add(a);
            return Server.as(null);
        };
        Wallet.on("as/addShopAddress", save);
        Wallet.on("as/alterAddress", save);
        Wallet.on("as/deleteAddress", r -> {
            for (List<Map<String, Object>> l : ADDRESSES.values()) {
                Map<String, Object> a = find(l, r.p("address_id"));
                if (a == null) continue;
                l.remove(a);
                if (Boolean.TRUE.equals(a.get("isDefault")) && !l.isEmpty()) l.get(0).put("isDefault", true);
                return Server.as(null);
            }
            return Server.asFail("地址不存在");
        });

        // orders
        Wallet.on("as/findMyCoupon", r -> {
            String key = Wallet.uid(r.p("employee_id")), g = r.p("goods").trim();
            double amount = g.matches("[0-9.]+") ? Double.parseDouble(g) : sum(goods(key, g));
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> c : Wallet.coupons(key))
                if (Wallet.usable(c, g.isEmpty() ? -1 : 4, g.isEmpty() ? Double.MAX_VALUE : amount))
                    l.add(Server.rec("id", c.get("id"), "name", c.get("name"), "type", Wallet.toInt(c.get("type")),
                            "couponType", c.get("couponType"), "money", c.get("money"), "mj_money", c.get("mj_money")));
            return Server.as(l);
        });
        Wallet.on("as/creatOrder", r -> {
            String key = Wallet.uid(r.p("employee_id"));
            boolean fromCart = "2".equals(r.p("source"));
            List<String> lines = Wallet.ids(r.p("product_id"));
            StringBuilder spec = new StringBuilder();
            for (String id : lines) {
                Map<String, Object> x = fromCart ? find(cart(key), id) : null;
                spec.append(id).append(',').append(x != null ? x.get("productNum") : r.p("count").isEmpty() ? "1" : r.p("count")).append(';');
            }
            Map<Map<String, Object>, Integer> goods = goods(key, spec.toString());
            if (goods.isEmpty()) return Server.asFail("请选择商品");
            Map<String, Object> a = find(addresses(key), r.p("address_id"));
            if (a == null) return Server.asFail("请填写收货地址!");
            for (Map.Entry<Map<String, Object>, Integer> e : goods.entrySet())
                if (e.getValue() < 1 || e.getValue() > Wallet.toInt(e.getKey().get("stock"))) return Server.asFail(e.getKey().get("name") + "库存不足");
            double amount = sum(goods), off = 0;
            Map<String, Object> c = r.has("coupon_id") ? Wallet.coupon(r.p("coupon_id")) : null;
            if (r.has("coupon_id") && (c == null || !key.equals(c.get("user")) || !Wallet.usable(c, 4, amount))) return Server.asFail("优惠券不可用");
            Map<String, Object> o = Db.newOrder("shop", key);
            List<Map<String, Object>> items = new ArrayList<>();
            int points = 0;
            for (Map.Entry<Map<String, Object>, Integer> e : goods.entrySet()) {
                Map<String, Object> p = e.getKey();
                p.put("stock", Wallet.toInt(p.get("stock")) - e.getValue());
                points += (int) (Wallet.num(p.get("returnPoint")) * e.getValue());
                items.add(Server.rec("id", p.get("id"), "image", p.get("image"), "name", p.get("name"), "price", p.get("price"), "productNum", e.getValue()));
            }
            if (c != null) {
                off = Wallet.value(c, amount);
                c.put("order", o.get("id"));
            }
            o.putAll(Server.rec("status", "pendingPayment", "sn", Wallet.day(0).replace("-", "") + o.get("id"), "amount", amount,
                    "price", Wallet.round2(amount - off), "freight", "0", "promotionDiscount", off, "rewardPoint", points,
                    "coupon_id", c == null ? null : c.get("id"), "product", items, "consignee", a.get("consignee"), "phone", a.get("phone"),
                    "areaName", a.get("areaName"), "address", a.get("address"), "trackingNo", ""));
            if (fromCart) cart(key).removeIf(x -> lines.contains(Wallet.str(x.get("id"))));
            if (Wallet.num(o.get("price")) <= 0) Db.markPaid(o);
            return Server.as(Server.rec("order", Server.rec("id", Long.parseLong((String) o.get("id")), "price", o.get("price"))));
        });
        Wallet.on("as/getOrderListShopUnfinish", r -> {
            List<String> states = Arrays.asList("1".equals(r.p("status")) ? new String[]{"pendingPayment"}
                    : "2".equals(r.p("status")) ? new String[]{"pendingReview", "pendingShipment", "shipped"} : new String[]{"completed"});
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> o : Db.orders("shop", Wallet.uid(r.p("employee_id"))))
                if (states.contains(o.get("status"))) l.add(orderView(o, false));
            return Server.as(l);
        });
        Wallet.on("as/searchOrderDetail", r -> {
            Map<String, Object> o = shopOrder(r.p("order_id"));
            return o == null ? Server.asFail("订单不存在") : Server.as(Server.rec("businessPhone", BUSINESS_PHONE, "order", orderView(o, true)));
        });
        Wallet.on("as/cancleShopOrder", r -> {
            Map<String, Object> o = shopOrder(r.p("order_id"));
            if (o == null || !"pendingPayment".equals(o.get("status"))) return Server.asFail("订单当前不能取消");
            cancel(o);
            return Server.as(null);
        });
        Wallet.on("as/deleteShopOrder", r -> {
            Map<String, Object> o = shopOrder(r.p("order_id"));
            if (o == null || !Arrays.asList("completed", "canceled").contains(o.get("status"))) return Server.asFail("订单当前不能删除");
            Db.ORDERS.remove(o.get("id"));
            return Server.as(null);
        });
        Wallet.on("as/receiveGoods", r -> {
            Map<String, Object> o = shopOrder(r.p("order_id"));
            if (o == null || !"shipped".equals(o.get("status"))) return Server.asFail("订单尚未发货");
            complete(o);
            return Server.as(null);
        });
        Wallet.on("as/updateOptimalFeeRelation", r -> {
            Map<String, Object> o = Db.order(r.p("id"));
            if (o == null) return Server.asFail("订单不存在");
            if (!Boolean.TRUE.equals(o.get("paid"))) {
                Wallet.release((String) o.get("id"));
                if ("shop".equals(o.get("kind"))) o.putAll(Server.rec("price", o.get("amount"), "promotionDiscount", 0.0, "coupon_id", null));
            }
            return Server.as(null);
        });
        Wallet.on("as/wxPay", r -> {
            if ("1".equals(r.p("pay_type"))) return TravelGo.pay(r.p("order_id"), false);
            Map<String, Object> o = shopOrder(r.p("order_id"));
            if (o == null || !"pendingPayment".equals(o.get("status"))) return Server.asFail("订单不是待支付状态");
            Map<String, Object> p = Wallet.prepay(o, (String) o.get("sn"), Wallet.num(o.get("price")), "旅游商城订单" + o.get("sn"), "");
            p.put("appId", p.remove("appid"));
            return Server.as(p);
        });
        Wallet.on("as/aliPay", r -> {
            if ("1".equals(r.p("pay_type"))) return TravelGo.pay(r.p("order_id"), true);
            Map<String, Object> o = shopOrder(r.p("order_id"));
            if (o == null || !"pendingPayment".equals(o.get("status"))) return Server.asFail("订单不是待支付状态");
            String biz = Server.GSON.toJson(Server.rec("out_trade_no", o.get("sn"), "total_amount", Wallet.fmt(Wallet.num(o.get("price"))),
                    "subject", "旅游商城订单" + o.get("sn"), "product_code", "QUICK_MSECURITY_PAY"));
            // Unlike Alipay, where sign_type RSA2 means a SHA256withRSA signature made with the
            // merchant's private key, this stub signs the order string with an MD5 digest of the
            // string followed by a shared key.
            String s = "app_id=2021000000000000&biz_content=" + URLEncoder.encode(biz, StandardCharsets.UTF_8.name())
                    + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&timestamp=" + URLEncoder.encode(Server.now(), "UTF-8");
            Server.log("alipay: order string for shop order " + o.get("id") + " (stays unpaid)");
            return Server.as(s + "&sign=" + Wallet.md5(s + Wallet.SIGN_KEY));
        });
    }

    /** The product's reviews, newest first, as AllCommentBean rows. */
    static List<Map<String, Object>> comments(String shopId) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> c : COMMENTS) if (shopId.equals(c.get("shop"))) l.add(c);
        l.sort((a, b) -> Wallet.str(b.get("createdDate")).compareTo(Wallet.str(a.get("createdDate"))));
        return l;
    }
}
