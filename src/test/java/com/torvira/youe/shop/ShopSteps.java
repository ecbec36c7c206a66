package com.torvira.youe.shop;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torvira.youe.AppDriver;
import com.torvira.youe.base.ContainerActivity;

import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** The shop tests' steps: the shop opened as ContainerActivity's code 30 reads it, server state set up through its paths. */
final class ShopSteps {
    private ShopSteps() {
    }

    /** Logs the user in and opens the shop's home (ContainerActivity with "Container_Key" 30). */
    static AppDriver open(String tel) {
        AppDriver.login(tel);
        AppDriver d = new AppDriver();
        d.launch(new Intent(AppDriver.context(), ContainerActivity.class).putExtra(ContainerActivity.KEY, ContainerActivity.FRAGMENT_SHOP));
        return d;
    }

    /** The user's employee_id (the user logs in first when new). */
    static String emp(String tel) {
        if (!server.Db.USERS.containsKey(tel)) AppDriver.login(tel);
        return String.valueOf(server.Db.USERS.get(tel).get("employee_id"));
    }

    /** A form POST to the server stand-in; the JSON answer. */
    static JsonObject post(String path, String... kv) {
        FormBody.Builder b = new FormBody.Builder();
        for (int i = 0; i + 1 < kv.length; i += 2) b.add(kv[i], kv[i + 1]);
        Request r = new Request.Builder().url(System.getProperty("youe.server") + path).post(b.build()).build();
        try (okhttp3.Response res = new OkHttpClient().newCall(r).execute()) {
            return JsonParser.parseString(res.body().string()).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A default delivery address of the user, made through the server; its id. */
    static String address(String tel) {
        post("as/addShopAddress", "employee_id", emp(tel), "address", "人民南路2号", "is_default", "1", "consignee", "王五",
                "phone", "13811112222", "area_id", "510107");
        return post("as/searchShopDefultAddress", "employee_id", emp(tel)).getAsJsonObject("data").get("id").getAsString();
    }

    /** A shop order of one product bought at once (no coupon) to the user's default address; its id. */
    static String order(String tel, String productId, int count) {
        String a = address(tel);
        return post("as/creatOrder", "product_id", productId, "employee_id", emp(tel), "count", "" + count, "source", "1",
                "address_id", a).getAsJsonObject("data").getAsJsonObject("order").get("id").getAsString();
    }

    /** A paid order: one 熊猫明信片 (¥5) with the welcome ¥5 cash coupon brings it to ¥0; its id. */
    static String paidOrder(String tel) {
        String a = address(tel), coupon = null;
        for (com.google.gson.JsonElement c : post("as/findMyCoupon", "employee_id", emp(tel), "goods", "113,1").getAsJsonArray("data"))
            if (c.getAsJsonObject().get("money").getAsDouble() == 5) coupon = c.getAsJsonObject().get("id").getAsString();
        return post("as/creatOrder", "product_id", "113", "employee_id", emp(tel), "count", "1", "source", "1", "address_id", a,
                "coupon_id", coupon).getAsJsonObject("data").getAsJsonObject("order").get("id").getAsString();
    }

    /** Stock of a product as its detail shows it. */
    static int stock(String productId) {
        return post("as/getShopDetail", "shop_id", productId).getAsJsonObject("data").get("number").getAsInt();
    }

    /** The merchant moves the order on (driver control). */
    static void step(String orderId, String... to) {
        for (String t : to) post("driver/step", "order_id", orderId, "to", t);
    }

    static Map<String, Object> serverOrder(String id) {
        return server.Db.order(id);
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static String text(AppDriver d, String key) {
        View v = d.find(key);
        return v instanceof TextView ? ((TextView) v).getText().toString() : null;
    }

    /** Taps the list row (a RecyclerView item) that shows this text, where the same text also stands outside a list. */
    static void tapRow(AppDriver d, String text) {
        tapRow(d, text, null);
    }

    /** Taps the view of this id name in the list row that shows the text (the row itself when null). */
    static void tapRow(AppDriver d, String text, String id) {
        View row = row(d.front(), text);
        if (row == null) throw new AssertionError("no row " + text);
        if (id != null) row = row.findViewById(row.getResources().getIdentifier(id, "id", row.getContext().getPackageName()));
        row.performClick();
        d.settle();
    }

    /** The text of the view of this id name outside the lists (a screen's total where rows use the same id). */
    static String outside(AppDriver d, String id) {
        TextView v = outside(d.front(), d.front().getResources().getIdentifier(id, "id", d.front().getContext().getPackageName()));
        return v == null ? null : v.getText().toString();
    }

    private static TextView outside(View v, int id) {
        if (v.getId() == id && v instanceof TextView) return (TextView) v;
        if (!(v instanceof ViewGroup) || v instanceof RecyclerView) return null;
        for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            TextView t = outside(((ViewGroup) v).getChildAt(i), id);
            if (t != null) return t;
        }
        return null;
    }

    private static View row(View v, String text) {
        if (v.getVisibility() != View.VISIBLE || !(v instanceof ViewGroup)) return null;
        ViewGroup g = (ViewGroup) v;
        for (int i = 0; i < g.getChildCount(); i++) {
            View c = g.getChildAt(i);
            if (g instanceof RecyclerView && shows(c, text)) return c;
            View r = row(c, text);
            if (r != null) return r;
        }
        return null;
    }

    private static boolean shows(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return true;
        if (!(v instanceof ViewGroup)) return false;
        for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }
}
