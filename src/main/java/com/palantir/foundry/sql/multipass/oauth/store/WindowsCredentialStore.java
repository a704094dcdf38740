/*
 * Keeps one refresh token per credential name in the Windows Credential Manager through JNA calls
 * on WinCred: put writes the token's UTF-8 bytes, get reads them back and frees the native buffer,
 * and clear deletes the entry. Each instance is bound to a single name, so its three methods all
 * act on the same entry. Write and read errors other than not-found surface as LastErrorException,
 * while delete failures are only logged.
 */
package com.palantir.foundry.sql.multipass.oauth.store;

import com.palantir.foundry.sql.driver.logging.DriverLoggerFactory;
import com.palantir.foundry.sql.multipass.oauth.store.jna.WinCred;
import com.palantir.logsafe.UnsafeArg;
import com.palantir.logsafe.exceptions.SafeRuntimeException;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Optional;

import org.slf4j.Logger;

import shadow.palantir.driver.com.palantir.tokens.auth.BearerToken;
import shadow.palantir.driver.com.sun.jna.LastErrorException;
import shadow.palantir.driver.com.sun.jna.Native;
import shadow.palantir.driver.com.sun.jna.ptr.PointerByReference;

final class WindowsCredentialStore implements CredentialStore {

    private static final Logger log = DriverLoggerFactory.getLogger(WindowsCredentialStore.class);
    /**
     * The same charset encodes in put and decodes in get, so the token string round-trips
     * unchanged.
     */
    private static final Charset CREDENTIAL_ENCODING_CHARSET = StandardCharsets.UTF_8;

    private final String credentialName;

    WindowsCredentialStore(String credentialName) {
        this.credentialName = credentialName;
    }

    @Override
    public void put(BearerToken refreshToken) {
        byte[] credentialBytes = refreshToken.getToken().getBytes(CREDENTIAL_ENCODING_CHARSET);
        WinCred.Credential credential = WinCred.Credential.oauthCredential(credentialName, credentialBytes);
        try {
            WinCred.INSTANCE.CredWriteW(credential, 0);
            log.debug("Stored OAuth credentials");
        } catch (LastErrorException e) {
            log.error("Failed to write refresh token", e);
            throw e;
        }
    }

    @Override
    public Optional<BearerToken> get() {

        PointerByReference credentialPointer = new PointerByReference();
        try {
            // On success the pointer holds a buffer allocated by Windows, which the finally block
            // releases.
            WinCred.INSTANCE.CredReadW(credentialName, WinCred.CREDENTIAL_TYPE_GENERIC, 0, credentialPointer);
            WinCred.Credential credential = new WinCred.Credential(credentialPointer.getValue());
            // An empty blob is rejected rather than returned as an empty token; this exception
            // still passes through finally, so the buffer is freed.
            if (credential.credentialBlobSize == 0) {
                throw new SafeRuntimeException("Stored refresh token is empty");
            }
            byte[] credentialBytes = credential.credentialBlob.getByteArray(0, credential.credentialBlobSize);
            String refreshToken = new String(credentialBytes, CREDENTIAL_ENCODING_CHARSET);
            log.debug("Read OAuth credentials");

            return Optional.of(BearerToken.valueOf(refreshToken));
        } catch (LastErrorException e) {
            // Not-found means no token has been stored under this name, so it maps to an empty
            // Optional instead of an error.
            if (e.getErrorCode() == WinCred.READ_ERROR_NOT_FOUND) {
                log.debug("Refresh token not found", e);
                return Optional.empty();
            } else {
                throw e;
            }
        } finally {
            // The check is needed because the pointer is only set when the read succeeded.
            if (credentialPointer.getValue() != null) {
                WinCred.INSTANCE.CredFree(credentialPointer.getValue());
            }
        }
    }

    @Override
    public void clear() {
        boolean success = WinCred.INSTANCE.CredDeleteW(credentialName, WinCred.CREDENTIAL_TYPE_GENERIC, 0);
        if (success) {
            log.debug("Deleted stored OAuth credential");
        } else {
            // A failed delete is logged with the native error code but not thrown, so clearing an
            // entry that is absent does not raise.
            log.warn(
                    "Failed to deleted stored OAuth credential - {}",
                    UnsafeArg.of("nativeError", Native.getLastError()));
        }
    }
}
