package com.okhttputils;

import android.os.Handler;
import android.os.Message;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The server addresses. All of them come from one setting, the system property "youe.server"
 * (the server's root URL, default "http://127.0.0.1:8080/"), read when this class loads.
 */
public class ARequest {

    /** The server's root URL, always ending in "/". */
    public static final String SERVER = root(System.getProperty("youe.server", "http://127.0.0.1:8080/"));
    public static final String DEBUG_URL = SERVER;
    public static final String RELEASE_URL = SERVER;
    public static final String TRANSFER_DEBUG_URL = SERVER + "transfer/";
    public static final String TRANSFER_RELEASE_URL = SERVER + "transfer/";
    /** Where formUpload sends files when it is given no URL. */
    public static final String UPLOAD_URL = SERVER + "commons/uploadFile";

    /** A release build hides the test/release switch. */
    public static boolean RELEASE = false;
    /** True: the test server (DEBUG_URL); false: the release server. */
    public static boolean ISDUBUG = true;

    private static OkHttpClient client;

    /** An address the code names with a fixed host ("http://host:port/path"), pointed at this setting's server. */
    public static String at(String fixedUrl) {
        return SERVER + fixedUrl.replaceFirst("^https?://[^/]+/?", "");
    }

    private static String root(String url) {
        return url.endsWith("/") ? url : url + "/";
    }

    /**
     * Posts the text fields and the files (field name to file path) as a multipart form and waits
     * for the answer. The handler then gets what=1 with the answer's text, or what=2 with the
     * reason of the failure.
     */
    public static void formUpload(String url, Map<String, String> text, Map<String, String> files, String contentType, Handler handler) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (text != null) {
            for (Map.Entry<String, String> e : text.entrySet()) {
                body.addFormDataPart(e.getKey(), e.getValue());
            }
        }
        MediaType type = MediaType.parse(contentType == null || contentType.isEmpty() ? "application/octet-stream" : contentType);
        if (files != null) {
            for (Map.Entry<String, String> e : files.entrySet()) {
                File file = new File(e.getValue());
                body.addFormDataPart(e.getKey(), file.getName(), RequestBody.create(type, file));
            }
        }
        Message msg = handler.obtainMessage();
        try {
            if (client == null) {
                client = new OkHttpClient();
            }
            Request request = new Request.Builder().url(url == null ? UPLOAD_URL : url).post(body.build()).build();
            Response response = client.newCall(request).execute();
            String answer = response.body() == null ? "" : response.body().string();
            msg.what = response.isSuccessful() ? 1 : 2;
            msg.obj = response.isSuccessful() ? answer : "上传失败(" + response.code() + ")";
        } catch (Exception e) {
            msg.what = 2;
            msg.obj = "上传失败，请检查网络";
        }
        msg.sendToTarget();
    }
}
