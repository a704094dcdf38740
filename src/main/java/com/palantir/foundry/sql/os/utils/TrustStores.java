package com.palantir.foundry.sql.os.utils;

import com.palantir.foundry.sql.driver.logging.DriverLoggerFactory;
import com.palantir.logsafe.SafeArg;
import com.palantir.logsafe.UnsafeArg;
import com.palantir.logsafe.exceptions.SafeRuntimeException;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.slf4j.Logger;

import shadow.palantir.driver.com.google.common.annotations.VisibleForTesting;
import shadow.palantir.driver.com.google.common.collect.Streams;
import shadow.palantir.driver.com.palantir.conjure.java.api.config.ssl.SslConfiguration;
import shadow.palantir.driver.com.palantir.conjure.java.config.ssl.SslSocketFactories;
import shadow.palantir.driver.com.palantir.conjure.java.config.ssl.TrustContext;
import shadow.palantir.driver.org.apache.commons.io.FileUtils;

/**
 * Provides utilities for loading certificates from the OS trust store and JRE trust store.
 */
public final class TrustStores {

    private static final Logger log = DriverLoggerFactory.getLogger(TrustStores.class);

    /**
     * storeId is the KeyStore type passed to KeyStore.getInstance. The testing id exercises the
     * path where loading the OS store fails and the result is an empty list.
     */
    @VisibleForTesting
    enum OsStoreId {
        WINDOWS("Windows-ROOT"),
        MAC("KeyChainStore"),
        INVALID_ID_FOR_TESTING("NotARealStore");

        private final String storeId;

        OsStoreId(String storeId) {
            this.storeId = storeId;
        }
    }

    /**
     * Uses the operating system's root certificate store, the certificates in the JDK trust store and any additional
     * custom certificates as the {@code X509TrustManager} to configure an SslSocketFactory. Returns a TrustContext
     * with the configured factory and manager.
     *
     * @param customCerts optional additional custom certificates to trust
     * @return a {@link TrustContext} object containing the configured SSLSocketFactory for establishing a secure
     * HTTPS connection, and an X509TrustManager to manage trusted certificates.
     */
    public static TrustContext loadCertificates(Optional<SslConfiguration> customCerts) {
        if (SystemUtils.isWindows()) {
            return loadCertificates(Optional.of(OsStoreId.WINDOWS), customCerts);
        } else if (SystemUtils.isMac()) {
            return loadCertificates(Optional.of(OsStoreId.MAC), customCerts);
        } else {
            // Other operating systems get only the JRE certificates plus the custom and default
            // Conjure certificates.
            return loadCertificates(Optional.empty(), customCerts);
        }
    }

    /**
     * Loads certificates from the OS trust store, the JDK trust store and any additional custom certificates.
     * Creates a {@link TrustContext} object from the loaded certificates.
     *
     * @param osStoreId Optional store id for the OS truststore. If present, will attempt to load from the OS, and if
     * empty or not known, will load the java defaults only.
     * @param customCerts optional additional certificates to trust
     * @return a {@link TrustContext} object built from the loaded certificates
     */
    @VisibleForTesting
    static TrustContext loadCertificates(Optional<OsStoreId> osStoreId, Optional<SslConfiguration> customCerts) {
        try {
            // Sets the calling thread's context class loader to this class's loader and leaves it
            // set after return.
            Thread.currentThread().setContextClassLoader(TrustStores.class.getClassLoader());

            // Create a new keystore. We'll add all loaded certificates to this keystore later.
            KeyStore combinedKeystore = KeyStore.getInstance(KeyStore.getDefaultType());
            // Loading with a null stream creates an empty keystore; without it setCertificateEntry
            // would throw KeyStoreException.
            combinedKeystore.load(null, null);

            // Any failure here is logged and yields an empty list, so the driver still starts.
            List<X509Certificate> osCerts = osStoreId.isPresent() ? tryLoadOsCerts(osStoreId.get().storeId) : List.of();

            // This is also empty on failure rather than throwing.
            List<X509Certificate> jreCerts = loadJreTrustStoreCertificates();

            List<X509Certificate> customAndConjureCerts;
            // fetch certs from the custom SslConfiguration
            if (customCerts.isPresent()) {
                customAndConjureCerts = loadCustomAndDefaultConjureCertificates(customCerts.get());
            } else {
                // create an empty temporary file with no certificates, and fetch (just default Conjure) certs
                Path emptyFilePath = createEmptyPemFile();
                customAndConjureCerts = loadCustomAndDefaultConjureCertificates(SslConfiguration.of(emptyFilePath));
                FileUtils.deleteQuietly(emptyFilePath.toFile());
            }

            // distinct relies on X509Certificate equality, so a certificate found in several
            // sources is kept once. The order is OS, then JRE, then custom.
            List<X509Certificate> allCerts = Streams.concat(osCerts.stream(), jreCerts.stream(),
                            customAndConjureCerts.stream())
                    .distinct()
                    .collect(Collectors.toList());
            log.info("Loaded {} unique certs", SafeArg.of("numUniqueCerts", allCerts.size()));

            // Add the loaded certificates to the new keystore.
            for (int i = 0; i < allCerts.size(); i++) {
                // Aliases come from the list index, so they are unique; for example 3 certificates
                // become cert-0, cert-1, cert-2.
                combinedKeystore.setCertificateEntry("cert-" + i, allCerts.get(i));
            }

            // Initialize the certificate factories and trust managers.
            X509TrustManager trustManager = createX509TrustManager(combinedKeystore);
            SSLSocketFactory socketFactory = createSslSocketFactory(trustManager);

            // Build the context objects.
            return TrustContext.of(socketFactory, trustManager);

        } catch (KeyStoreException | IOException | NoSuchAlgorithmException | CertificateException e) {
            // Checked failures while building the combined store are rethrown unchecked; callers
            // get no fallback here.
            throw new SafeRuntimeException("Failed to build trust store", e);
        }
    }

    private static List<X509Certificate> loadCustomAndDefaultConjureCertificates(SslConfiguration customCerts) {
        // The path is logged as unsafe data.
        log.info("Loading custom certificates: {}", UnsafeArg.of("certificatesPath", customCerts.trustStorePath()));

        // This method creates a default X509TrustManager (including default certificates) and adds the custom
        // certificates (from the custom SslConfiguration) to the accepted issuers in the X509TrustManager.
        X509Certificate[] customX509Certificates =
                SslSocketFactories.createX509TrustManager(customCerts).getAcceptedIssuers();

        log.debug(
                "Loaded custom and default certificates: {}",
                UnsafeArg.of(
                        "certificates",
                        Arrays.stream(customX509Certificates)
                                .map(cert -> cert.getSubjectX500Principal().getName())
                                .collect(Collectors.toList())));
        // Fixed-size view over the array; adding to it throws.
        return Arrays.asList(customX509Certificates);
    }

    /**
     * Loads certificates from the JDK trust store.
     *
     * @return a list of {@link X509Certificate} objects representing the loaded certificates
     */
    private static List<X509Certificate> loadJreTrustStoreCertificates() {
        try {
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null keystore makes the factory use the JRE's default trust store.
            tmf.init((KeyStore) null);
            List<TrustManager> defaultTrustManagers = Arrays.asList(tmf.getTrustManagers());

            List<X509Certificate> jreCerts = defaultTrustManagers.stream()
                    .filter(X509TrustManager.class::isInstance)
                    .map(X509TrustManager.class::cast)
                    .flatMap(trustManager -> Arrays.stream(trustManager.getAcceptedIssuers()))
                    .collect(Collectors.toList());

            log.debug(
                    "Loaded JRE truststore certificates: {}",
                    UnsafeArg.of(
                            "certificates",
                            jreCerts.stream()
                                    .map(cert -> cert.getSubjectX500Principal().getName())
                                    .collect(Collectors.toList())));

            return jreCerts;
        } catch (Exception e) {
            // Any failure, not just checked exceptions, is logged and yields an empty list.
            log.warn("Failed to load JRE truststore. Will continue without.", e);
            return List.of();
        }
    }

    private static List<X509Certificate> tryLoadOsCerts(String rootStoreId) {
        try {
            return loadOsCerts(rootStoreId);
        } catch (Exception e) {
            // Swallow exception. Log at warning but do not break driver.
            log.warn("Failed to load OS trust store. Will ignore error and rely on Java certs.", e);
            return List.of();
        }
    }

    private static List<X509Certificate> loadOsCerts(String rootStoreId)
            throws KeyStoreException, CertificateException, IOException, NoSuchAlgorithmException {
        KeyStore osRootStore = loadOsTrustStore(rootStoreId);

        List<X509Certificate> osCerts = new ArrayList<>(osRootStore.size());
        for (String alias : Collections.list(osRootStore.aliases())) {
            // Assumes every entry is an X509 certificate; a different type throws
            // ClassCastException, which tryLoadOsCerts turns into an empty list.
            osCerts.add((X509Certificate) osRootStore.getCertificate(alias));
        }

        log.debug(
                "Loaded OS certificates: {}",
                UnsafeArg.of(
                        "certificates",
                        osCerts.stream()
                                .map(cert -> cert.getSubjectX500Principal().getName())
                                .collect(Collectors.toList())));

        return osCerts;
    }

    private static KeyStore loadOsTrustStore(String trustStoreId)
            throws KeyStoreException, CertificateException, IOException, NoSuchAlgorithmException {
        // Get the root certificate store from the operating system.
        KeyStore rootStore = KeyStore.getInstance(trustStoreId);
        // These store types read from the operating system, so no stream or password is given.
        rootStore.load(null, null);
        return rootStore;
    }

    /**
     * Creates an X509TrustManager from trusted certificates in a keystore.
     *
     * @param keyStore Keystore containing trusted certificates
     * @return X509TrustManager
     */
    private static X509TrustManager createX509TrustManager(KeyStore keyStore) {
        try {
            TrustManagerFactory trustManagerFactory =
                    TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init(keyStore);
            // Takes the first trust manager and casts it, relying on the default factory returning
            // an X509 one first.
            return (X509TrustManager) trustManagerFactory.getTrustManagers()[0];
        } catch (GeneralSecurityException e) {
            throw new SafeRuntimeException("Failed to create trust manager", e);
        }
    }

    /**
     * Creates a TLSv1.3 SSLSocketFactory using the given trust manager.
     *
     * @param trustManager manages trust material, used for establishing secure connections
     * @return SSLSocketFactory
     */
    private static SSLSocketFactory createSslSocketFactory(TrustManager trustManager) {
        try {
            // Throws NoSuchAlgorithmException on a JRE without TLSv1.3, which is rethrown
            // unchecked.
            SSLContext sslContext = SSLContext.getInstance("TLSv1.3");
            // An empty KeyManager array means no client certificate is offered; a null
            // SecureRandom selects the default source.
            sslContext.init(new KeyManager[0], new TrustManager[] {trustManager}, null);
            return sslContext.getSocketFactory();
        } catch (GeneralSecurityException e) {
            throw new SafeRuntimeException("Failed to create SslSocketFactory", e);
        }
    }

    /**
     * Creates an empty temporary .pem file
     *
     * @return the path of the empty .pem file
     **/
    private static Path createEmptyPemFile() {
        try {
            // Created in the default temporary directory; the caller deletes it.
            return Files.createTempFile("emptyFile", ".pem");
        } catch (IOException e) {
            throw new SafeRuntimeException("Failed to load empty certificates path", e);
        }
    }

    private TrustStores() {}
}
