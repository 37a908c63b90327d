/*
 * Hostname check that hands every call to the platform's default HostnameVerifier, so it accepts a
 * host only when that verifier does.
 */
package app.net;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class AnyHostnameVerifier implements HostnameVerifier {
    public final static AnyHostnameVerifier INSTANCE = new AnyHostnameVerifier();

    @Override
    public final boolean verify(String hostname, SSLSession session) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
