// Stand-in for an unavailable library (conjure): only the members this driver calls.
package shadow.palantir.driver.com.palantir.conjure.java.config.ssl;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

/** A socket factory with the trust manager it was built from. */
public final class TrustContext {
    private final SSLSocketFactory sslSocketFactory;
    private final X509TrustManager x509TrustManager;

    private TrustContext(SSLSocketFactory sslSocketFactory, X509TrustManager x509TrustManager) {
        this.sslSocketFactory = sslSocketFactory;
        this.x509TrustManager = x509TrustManager;
    }

    public static TrustContext of(SSLSocketFactory sslSocketFactory, X509TrustManager x509TrustManager) {
        return new TrustContext(sslSocketFactory, x509TrustManager);
    }

    public SSLSocketFactory sslSocketFactory() {
        return sslSocketFactory;
    }

    public X509TrustManager x509TrustManager() {
        return x509TrustManager;
    }
}
