package app.net;

import com.google.gson.Gson;

import app.net.api.service.ApiService;

import java.util.Objects;

import okhttp3.OkHttpClient;

/**
 * Holds one lazily built client, created on first use by getApiService.
 */
public class RetrofitProvider {
    public static i.b0 retrofit;
    public static i.b0 retrofitAlt;

    /**
     * Double-checked locking builds the client only once, yet ApiService is created again on every
     * call.
     */
    public static ApiService getApiService() {
        if (retrofit == null) {
            synchronized (RetrofitProvider.class) {
                // Checked again inside the lock so two threads racing past the outer check build
                // only one client.
                if (retrofit == null) {
                    i.b0.b_2 builder = new i.b0.b_2();
                    builder.a("https://api.example"); //设置基础的Url

                    Gson gson = new Gson();
                    i.h0.a.a_2 converterFactory = new i.h0.a.a_2(gson);
                    builder.d.add(converterFactory);

                    i.g0.a.g_2 callAdapterFactory = new i.g0.a.g_2(null, false);
                    builder.e.add(callAdapterFactory);

                    OkHttpClient client = HttpClients.createHttpClient();
                    // Fails at once with "client == null" rather than building without an HTTP
                    // client.
                    Objects.requireNonNull(client, "client == null");
                    builder.b = client;
                    retrofit = builder.b();
                }
            }
        }
        // A new service object comes back on each call; callers should not count on getting the
        // same one.
        ApiService service = retrofit.b(ApiService.class);
        return service;
    }
}
