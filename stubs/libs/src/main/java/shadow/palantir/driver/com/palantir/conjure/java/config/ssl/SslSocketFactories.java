// Stand-in for an unavailable library (conjure): only the members this driver calls.
package shadow.palantir.driver.com.palantir.conjure.java.config.ssl;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;
import shadow.palantir.driver.com.palantir.conjure.java.api.config.ssl.SslConfiguration;

/** Builds trust managers from the certificates of a PEM file. */
public final class SslSocketFactories {
    private SslSocketFactories() {}

    /** A trust manager that accepts the certificates in the configured PEM file (none for an empty file). */
    public static X509TrustManager createX509TrustManager(SslConfiguration config) {
        try (InputStream pem = Files.newInputStream(config.trustStorePath())) {
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            keyStore.load(null, null);
            int index = 0;
            for (Certificate certificate : CertificateFactory.getInstance("X.509").generateCertificates(pem)) {
                keyStore.setCertificateEntry("cert-" + index++, certificate);
            }
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init(keyStore);
            return (X509TrustManager) factory.getTrustManagers()[0];
        } catch (IOException | GeneralSecurityException e) {
            throw new IllegalArgumentException("Cannot read certificates from " + config.trustStorePath(), e);
        }
    }
}
