/*
 * Lazily builds one shared Retrofit instance, with AppConfig.apiBaseUrl, Gson conversion, the
 * RxJava 2 adapter and the HttpClients client, and hands out ApiService proxies from it.
 */
package app.net;

import com.google.gson.Gson;

import app.config.AppConfig;
import app.net.api.service.ApiService;

import java.util.Objects;

import okhttp3.OkHttpClient;

public class RetrofitProvider {
    public static retrofit2.Retrofit retrofit;
    public static retrofit2.Retrofit retrofitAlt;

    public static ApiService getApiService() {
        if (retrofit == null) {
            synchronized (RetrofitProvider.class) {
                // Checked again inside the class lock so only the first of several racing callers
                // builds the instance.
                if (retrofit == null) {
                    retrofit2.Retrofit.Builder builder = new retrofit2.Retrofit.Builder();
                    builder.baseUrl(AppConfig.apiBaseUrl); //设置基础的Url

                    Gson gson = new Gson();
                    retrofit2.converter.gson.GsonConverterFactory converterFactory = retrofit2.converter.gson.GsonConverterFactory.create(gson);
                    builder.addConverterFactory(converterFactory);

                    // This adapter runs each call synchronously on the subscribing thread, hence
                    // the subscribeOn IO step in ApiRequests.
                    retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory callAdapterFactory = retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create();
                    builder.addCallAdapterFactory(callAdapterFactory);

                    OkHttpClient client = HttpClients.createHttpClient();
                    Objects.requireNonNull(client, "client == null");
                    builder.client(client);
                    retrofit = builder.build();
                }
            }
        }
        // A new proxy is made on each call; only the Retrofit instance is shared.
        ApiService service = retrofit.create(ApiService.class);
        return service;
    }
}
