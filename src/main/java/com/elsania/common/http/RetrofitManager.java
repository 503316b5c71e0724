/*
 * Hands out one process-wide Retrofit client for the screening API. getInstance lazily creates the
 * single manager with double-checked locking, and getRetrofit builds the client on its first call,
 * with Gson mapping JSON bodies and the RxJava 2 adapter letting service methods return
 * Observables.
 */
package com.elsania.common.http;

import com.elsania.eyehealth.base.net.Api;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitManager {
    /**
     * volatile, so a thread that sees a non-null instance outside the lock also sees it fully
     * constructed.
     */
    private static volatile RetrofitManager instance;
    private Retrofit retrofit;

    private RetrofitManager() {
    }

    public static RetrofitManager getInstance() {
        if (instance == null) {
            synchronized (RetrofitManager.class) {
                if (instance == null) {
                    instance = new RetrofitManager();
                }
            }
        }
        return instance;
    }

    /**
     * Built once; the base URL is Api.DOMAIN as it stands at that moment.
     */
    public synchronized Retrofit getRetrofit() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(Api.DOMAIN)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
