/*
 * Keeps one shared OkHttp client and caches the Retrofit interfaces built on it. Each getter is
 * synchronized on the singleton, so the check of the cache and any rebuild happen together, and
 * two threads cannot end up with different cached interfaces.
 */
package com.torvira.youe.net;

import com.okhttputils.ARequest;
import com.torvira.youe.api.Apis;
import com.torvira.youe.api.GDApis;
import com.torvira.youe.api.TransferApis;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Makes the server interfaces. The app server and the transfer service follow ARequest.ISDUBUG
 * (test or release address) each time they are asked for; the map-cloud search has one address.
 */
public class RetrofitHelper {
    /**
     * Created on the first getInstance call; the method is synchronized, so concurrent first calls
     * still produce a single helper.
     */
    private static RetrofitHelper instance;

    /**
     * Every Retrofit instance built here uses this one client, so all three interfaces share its
     * timeouts (15 s to connect, 20 s to read and to write) and its connection pool.
     */
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .writeTimeout(20, TimeUnit.SECONDS)
            .build();
    private Apis apis;
    private String apisUrl;
    private TransferApis transferApis;
    private String transferUrl;
    private GDApis gdApis;

    public static synchronized RetrofitHelper getInstance() {
        if (instance == null) {
            instance = new RetrofitHelper();
        }
        return instance;
    }

    /**
     * Builds a new Retrofit for the given base URL. The RxJava adapter lets interface methods
     * return Observables, and Gson converts the JSON bodies.
     */
    private Retrofit retrofit(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    public synchronized Apis create() {
        String url = ARequest.ISDUBUG ? ARequest.DEBUG_URL : ARequest.RELEASE_URL;
        // The cached interface is reused only while the base URL stays the same. For example, if
        // ISDUBUG is true the debug URL is cached; after the flag is set to false, the next call
        // sees a different URL and builds a new interface.
        if (apis == null || !url.equals(apisUrl)) {
            apis = retrofit(url).create(Apis.class);
            apisUrl = url;
        }
        return apis;
    }

    public synchronized TransferApis transferCreate() {
        String url = ARequest.ISDUBUG ? ARequest.TRANSFER_DEBUG_URL : ARequest.TRANSFER_RELEASE_URL;
        if (transferApis == null || !url.equals(transferUrl)) {
            transferApis = retrofit(url).create(TransferApis.class);
            transferUrl = url;
        }
        return transferApis;
    }

    public synchronized GDApis createForGD() {
        if (gdApis == null) {
            // Built once and never rebuilt, so a later change to ARequest.SERVER is not picked up.
            // The base URL ends in "/", which Retrofit requires for a base URL that has a path.
            gdApis = retrofit(ARequest.SERVER + "gd/").create(GDApis.class);
        }
        return gdApis;
    }
}
