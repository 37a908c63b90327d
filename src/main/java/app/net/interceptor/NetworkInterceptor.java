package app.net.interceptor;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs each request that goes on the wire and the status it gets; bodies are left unread.
 */
public class NetworkInterceptor implements Interceptor {
    public static final String TAG = "NetworkInterceptor";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // The time covers proceed, so it includes the rest of the chain but not reading the body.
        long start = System.currentTimeMillis();
        Response response = chain.proceed(request);
        // An IOException from proceed passes through and nothing is logged.
        Log.d(TAG, request.method() + " " + request.url() + " -> " + response.code() + " in " + (System.currentTimeMillis() - start) + " ms");
        return response;
    }
}
