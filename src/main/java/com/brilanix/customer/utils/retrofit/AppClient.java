package com.brilanix.customer.utils.retrofit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit instance behind ApiStores: base URL ApiStores.API_SERVER_URL, JSON through Gson,
 * calls as RxJava Observables. Built on first use.
 */
public class AppClient {
    private static Retrofit mRetrofit;

    /**
     * This method is synchronized so that concurrent first calls build only one Retrofit.
     */
    public static synchronized Retrofit retrofit() {
        if (mRetrofit == null) {
            // This is a default OkHttp client: no interceptors and the library's default timeouts.
            OkHttpClient okHttpClient = new OkHttpClient.Builder().build();
            // Retrofit throws IllegalArgumentException here when API_SERVER_URL has a path that
            // does not end in "/".
            mRetrofit = new Retrofit.Builder()
                    .baseUrl(ApiStores.API_SERVER_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(okHttpClient)
                    .build();
        }
        return mRetrofit;
    }
}
