/*
 * Single-instance enum that passes data, entropy and flags to the Windows CryptUnprotectData call
 * through JNA's Crypt32Util, with no prompt structure.
 */
package com.palantir.foundry.sql.windows.crypto;

import shadow.palantir.driver.com.sun.jna.platform.win32.Crypt32Util;

public enum WinDecryptor {
    INSTANCE;

    public byte[] decrypt(byte[] data, byte[] entropy, int flags) {
        return Crypt32Util.cryptUnprotectData(data, entropy, flags, null);
    }
}
