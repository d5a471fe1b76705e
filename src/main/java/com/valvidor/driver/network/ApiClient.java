/*
 * Builds one Retrofit instance on the first getClient call and returns that same instance
 * afterwards, with Gson converting the JSON bodies.
 */
package com.valvidor.driver.network;

import android.os.Handler;
import android.os.Looper;

import com.valvidor.driver.G;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    private static Retrofit retrofit;

    public static Retrofit getClient() {
        if (retrofit == null) {
            // Callbacks are posted to the main looper, so every enqueue callback can touch views
            // directly.
            Handler handler = new Handler(Looper.getMainLooper());
            retrofit = new Retrofit.Builder()
                    .baseUrl(G.baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(handler::post)
                    .build();
        }
        return retrofit;
    }
}
