package com.github.cytetec.library.utils;

import com.App;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * One Volley request queue for the whole app, made on first use with the application context.
 */
public class VolleyHelper {

    private static VolleyHelper sInstance;
    private RequestQueue requestQueue;

    public static synchronized VolleyHelper getInstance() {
        if (sInstance == null) {
            sInstance = new VolleyHelper();
        }
        return sInstance;
    }

    public synchronized RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(App.getInstance());
        }
        return requestQueue;
    }
}
