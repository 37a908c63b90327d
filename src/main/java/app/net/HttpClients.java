/*
 * Builds the OkHttp clients used for API traffic. Both builders attach the same network and
 * application interceptors, an SSL socket factory from createSslSocketFactory, and the platform's
 * default trust manager and hostname verifier. Both also retry after a connection failure; the two
 * builders differ only in their timeouts. trustManager is resolved once when the class loads.
 */
package app.net;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import app.network.request.EncryptingInterceptor;
import app.net.interceptor.NetworkInterceptor;

import okhttp3.OkHttpClient;

public class HttpClients {
    /**
     * Despite its name, every check goes to the platform trust manager held in trustManager, so it
     * accepts the same chains the platform would.
     */
    public static class TrustAllManager implements X509TrustManager {
        @Override
        public void checkClientTrusted(X509Certificate[] x509CertificateArr, String str) throws CertificateException {
            trustManager.checkClientTrusted(x509CertificateArr, str);
        }

        @Override
        public void checkServerTrusted(X509Certificate[] x509CertificateArr, String str) throws CertificateException {
            trustManager.checkServerTrusted(x509CertificateArr, str);
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return trustManager.getAcceptedIssuers();
        }
    }

    /**
     * Takes the first X509TrustManager from a factory initialised with a null KeyStore, which JSSE
     * treats as the system default trust store. Security exceptions are rethrown unchecked.
     */
    private static X509TrustManager platformTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        // Reached only when the factory offers no X509TrustManager.
        throw new IllegalStateException("No X509TrustManager available");
    }

    public static SSLSocketFactory createSslSocketFactory() {
        try {
            SSLContext instance = SSLContext.getInstance("SSL");
            // the platform's default trust managers validate the server certificate chain
            instance.init(null, null, new SecureRandom());
            return instance.getSocketFactory();
        } catch (Exception ignored) {
            // Any exception from getInstance or init returns null instead of propagating.
            return null;
        }
    }

    /**
     * Shared by both clients and by TrustAllManager. An IllegalStateException from
     * platformTrustManager surfaces as ExceptionInInitializerError on first use of this class.
     */
    public static final X509TrustManager trustManager = platformTrustManager();

    public static OkHttpClient createHttpClient() {
        // All three timeouts are 60 seconds. addInterceptor runs EncryptingInterceptor once per
        // call, while addNetworkInterceptor runs NetworkInterceptor on every network attempt,
        // including retries and redirects.
        return new OkHttpClient.Builder().connectTimeout(60, TimeUnit.SECONDS).readTimeout(60, TimeUnit.SECONDS).writeTimeout(60, TimeUnit.SECONDS).addNetworkInterceptor(new NetworkInterceptor()).addInterceptor(new EncryptingInterceptor()).sslSocketFactory(createSslSocketFactory(), trustManager).hostnameVerifier(HttpsURLConnection.getDefaultHostnameVerifier()).retryOnConnectionFailure(true).build();
    }

    public static OkHttpClient createSimpleHttpClient() {
        // Only the connect timeout is set, so reads and writes keep OkHttp's 10-second defaults.
        return new OkHttpClient.Builder().connectTimeout(60, TimeUnit.SECONDS).addNetworkInterceptor(new NetworkInterceptor()).addInterceptor(new EncryptingInterceptor()).sslSocketFactory(createSslSocketFactory(), trustManager).hostnameVerifier(HttpsURLConnection.getDefaultHostnameVerifier()).retryOnConnectionFailure(true).build();
    }
}
