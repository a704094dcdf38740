package com.palantir.foundry.sql.windows.crypto;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import shadow.palantir.driver.com.google.common.annotations.VisibleForTesting;
import shadow.palantir.driver.com.google.common.io.BaseEncoding;

public final class WinCrypto {

    private static final String ENCRYPTION_PREFIX = "enc:1:";
    private static final String MACHINE_ENCRYPTION_PREFIX = ENCRYPTION_PREFIX + "M:";

    private static final BaseEncoding HEX_ENCODING = BaseEncoding.base16();

    @VisibleForTesting
    static final Charset WINDOWS_CHARSET = StandardCharsets.UTF_16LE;

    /**
     * Tries to decrypt using windows crypt32 util. If the value doesn't start with the encrypted prefix, then
     * returns the original value without decryption.
     */
    public static String maybeDecrypt(String value, byte[] entropy) {
        return maybeDecrypt(WinDecryptor.INSTANCE, value, entropy);
    }

    @VisibleForTesting
    static String maybeDecrypt(WinDecryptor decryptor, String value, byte[] entropy) {
        // Values lacking "enc:1:" pass through unchanged, so plain-text values need no special
        // handling.
        if (!value.startsWith(ENCRYPTION_PREFIX)) {
            return value;
        }
        int flags = 1;
        // The payload is taken after the "enc:1:M:" prefix when present, else after "enc:1:". It must be
        // uppercase, even-length hex, or decoding throws IllegalArgumentException.
        String prefix = value.startsWith(MACHINE_ENCRYPTION_PREFIX) ? MACHINE_ENCRYPTION_PREFIX : ENCRYPTION_PREFIX;
        String valueWithoutPrefix = value.substring(prefix.length());
        byte[] decrypted = decryptor.decrypt(toBytes(valueWithoutPrefix), entropy, flags);
        // The decrypted bytes are read as UTF-16LE text.
        return new String(decrypted, WINDOWS_CHARSET);
    }

    private static byte[] toBytes(String value) {
        return HEX_ENCODING.decode(value);
    }

    private WinCrypto() {}
}
