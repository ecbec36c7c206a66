/*
 * Sends POST requests through Volley and turns each JSON reply into a call on an ARequestCallback,
 * tagged with the caller's int w so one listener can tell requests apart. createRequest builds the
 * request around a params map and a reply handler, and add checks connectivity before putting it
 * on the shared queue from VolleyHelper. Replies go to ParseData, which reports onFail when the
 * body's ok flag is false and otherwise picks how to decode from the class asked for.
 */
package com.net;

import android.util.Log;

import com.App;
import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.github.cytetec.library.R;
import com.github.cytetec.library.utils.NetWorkUtil;
import com.github.cytetec.library.utils.TLog;
import com.github.cytetec.library.utils.VolleyHelper;
import com.okhttputils.ARequestCallback;
import com.okhttputils.JsonParser;
import com.okhttputils.bean.BaseBean;
import com.okhttputils.bean.BaseListBean;
import com.okhttputils.bean.JunBean;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Volley
 */
public class JunRequest {

    /**
     * Bean types get the whole body parsed, String and Integer get the res field, JunBean gets the
     * raw text, and any other class gets res parsed as that class. Invalid JSON, a missing ok, or
     * a missing message on failure all end in onError.
     */
    public static void ParseData(ARequestCallback loadedListener,
                                 String response, Class<?> clazz, int w) {

        try {
            JSONObject jsonObject = new JSONObject(response);
            if (!jsonObject.getBoolean("ok")) {
                // onFail
                loadedListener.onFail(w, jsonObject.getString("message"));
                return;
            }

            // onSuccess
            Object o = clazz == Integer.class ? 0 : clazz.newInstance();

            if (o instanceof BaseBean ||
                    o instanceof BaseListBean) {
                loadedListener.onSuccess(w,
                        JsonParser.parseJsonObject(clazz, response));

            } else if (o instanceof String) {
                loadedListener.onSuccess(w, jsonObject.getString("res"));

            } else if (o instanceof Integer) {
                loadedListener.onSuccess(w, jsonObject.getInt("res"));

            } else if (o instanceof JunBean) {
                loadedListener.onSuccess(w, response);

            } else {
                loadedListener.onSuccess(w, JsonParser.parseJsonObject(clazz,
                        jsonObject.getString("res")));
            }

        } catch (Exception e) {
            // Any parse, field or instantiation error reaches onError with the exception's
            // message, which may be null.
            loadedListener.onError(w, e.getMessage());
        }
    }

    public static StringRequest createRequest(final String url,
                                              final ARequestCallback loadedListener, final Class<?> clazz,
                                              final Map<String, String> params, final int w) {

        StringRequest request = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // URL and raw reply are logged only when TLog logging is on.
                        if (TLog.isLogEnable) {
                            Log.i("Jun", "url===>\n" + url);
                            Log.i("Jun", "response===>\n" + response);
                        }
                        ParseData(loadedListener, response, clazz, w);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A null listener is skipped on this path.
                if (loadedListener != null) {
                    loadedListener.onError(w, error.getMessage());
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // 在这里返回POST请求带的参数  
                Map<String, String> map = new HashMap<String, String>();

                // Entries whose value is null are left out of the body, and a fresh map is built
                // on each call.
                for (String key : params.keySet()) {
                    if (params.get(key) != null) {
                        map.put(key, params.get(key));
                        if (TLog.isLogEnable) {
                            Log.i("Jun", key + "=========>" + params.get(key));
                        }
                    }
                }
                return map;
            }
        };
        return request;
    }

    /**
     * Empty mutable map for callers to fill and pass to createRequest.
     */
    public static HashMap<String, String> createParams() {
        return new HashMap<String, String>();
    }

    /**
     * When the network check fails, the request is never queued and the listener gets the net_err
     * text through onError instead.
     */
    protected static void add(StringRequest request,
                              final ARequestCallback loadedListener, final int w) {

        // 1.检查网络是否可用
        if (!NetWorkUtil.isNetWorkOK(App.getInstance())) {
            loadedListener.onError(w, App.getInstance().getResources()
                    .getString(R.string.net_err));
            return;
        }

        // 2.执行请求
        VolleyHelper.getInstance().getRequestQueue().add(request);
    }

}
