/*
 * Singleton enum that builds the CredentialStore for a prefix and OAuth client id, naming the
 * credential by joining both with a hyphen; only Windows gets a store, and other systems throw.
 */
package com.palantir.foundry.sql.multipass.oauth.store;

import com.palantir.foundry.sql.os.utils.SystemUtils;
import com.palantir.logsafe.exceptions.SafeRuntimeException;

import shadow.palantir.driver.com.google.common.annotations.VisibleForTesting;

public enum CredentialStoreFactory {
    INSTANCE;

    public CredentialStore get(String credentialNamePrefix, String oAuthClientId) {

        String credentialName = credentialName(credentialNamePrefix, oAuthClientId);

        if (SystemUtils.isWindows()) {
            return new WindowsCredentialStore(credentialName);
        } else {
            throw new SafeRuntimeException("OAuth is only supported on Windows");
        }
    }

    @VisibleForTesting
    String credentialName(String credentialNamePrefix, String oauthClientId) {
        // For example, prefix "foundry" and client id "abc" give "foundry-abc".
        return String.format("%s-%s", credentialNamePrefix, oauthClientId);
    }
}
