package com.torvira.youe.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.github.cytetec.library.base.BaseWebActivity;
import com.torvira.youe.AppDriver;
import com.torvira.youe.R;
import com.torvira.youe.base.ContainerActivity;

/** Steps the help-area tests share. */
final class Help {
    private Help() {
    }

    /** Opens ContainerActivity with this code, as the app's callers do. */
    static Intent container(int code) {
        return new Intent(AppDriver.context(), ContainerActivity.class).putExtra(ContainerActivity.KEY, code);
    }

    static Fragment shown(AppDriver d) {
        return ((FragmentActivity) d.top()).getSupportFragmentManager().findFragmentById(R.id.layout_id);
    }

    /** Shows a fragment that no container code hosts in the container's frame (code 6 has no case). */
    static void host(AppDriver d, Fragment f) {
        d.launch(container(ContainerActivity.FRAGMENT_USE_GUIDE));
        ((FragmentActivity) d.top()).getSupportFragmentManager().beginTransaction().replace(R.id.layout_id, f).commitNow();
        d.settle();
    }

    /** Taps after the app's half-second click guard. */
    static void tap(AppDriver d, String key) {
        d.waitMs(600);
        assertTrue("no view " + key + "\n" + d.screen(), d.tap(key));
    }

    /** The web page in front: its title and address. */
    static void web(AppDriver d, String title, String url) {
        assertEquals(d.screen(), BaseWebActivity.class, d.top().getClass());
        assertEquals(title, d.top().getIntent().getStringExtra(BaseWebActivity.BUNDLE_KEY_TITLE));
        assertEquals(url, d.top().getIntent().getStringExtra(BaseWebActivity.BUNDLE_KEY_URL));
        assertTrue(d.screen(), d.find(title) != null);
    }

    /** A form POST to the server stand-in, as the app's screens send it; the answer's "res". */
    static Object post(String path, String... kv) {
        okhttp3.FormBody.Builder b = new okhttp3.FormBody.Builder();
        for (int i = 0; i + 1 < kv.length; i += 2) b.add(kv[i], kv[i + 1]);
        okhttp3.Request rq = new okhttp3.Request.Builder().url("http://127.0.0.1:" + AppDriver.startServer() + "/" + path).post(b.build()).build();
        try (okhttp3.Response r = new okhttp3.OkHttpClient().newCall(rq).execute()) {
            String body = r.body().string();
            return body.startsWith("{") ? new com.google.gson.Gson().fromJson(body, java.util.Map.class).get("res") : body;
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The last Intent sent to another app (a call, an SMS). */
    static Intent outside(AppDriver d) {
        return d.outside.get(d.outside.size() - 1);
    }
}
