package com.palantir.foundry.sql.multipass.oauth.store.jna;

import com.palantir.foundry.sql.os.utils.SystemUtils;

import java.util.Arrays;
import java.util.List;

import shadow.palantir.driver.com.sun.jna.LastErrorException;
import shadow.palantir.driver.com.sun.jna.Memory;
import shadow.palantir.driver.com.sun.jna.Native;
import shadow.palantir.driver.com.sun.jna.Pointer;
import shadow.palantir.driver.com.sun.jna.Structure;
import shadow.palantir.driver.com.sun.jna.WString;
import shadow.palantir.driver.com.sun.jna.platform.win32.WinBase;
import shadow.palantir.driver.com.sun.jna.ptr.PointerByReference;
import shadow.palantir.driver.com.sun.jna.win32.StdCallLibrary;
import shadow.palantir.driver.com.sun.jna.win32.W32APIOptions;

/**
 * A JNA interface to the Windows Credential Store.
 */
public interface WinCred extends StdCallLibrary {

    /**
     * Null on every OS but Windows, so callers must check the OS before using it. The UNICODE
     * options map Java strings to the wide-character strings the W functions take.
     */
    WinCred INSTANCE = SystemUtils.isWindows()
            ? Native.load("Advapi32", WinCred.class, W32APIOptions.UNICODE_OPTIONS)
            : null;

    // The Credential is a generic credential. The credential will not be used by
    // any particular authentication package. The credential will be transparently
    // encrypted by the system.
    int CREDENTIAL_TYPE_GENERIC = 1;

    // The credential persists for the life of the logon session. It will not be
    // visible to other logon sessions of this same user. It will not exist after
    // this user logs off and back on.
    int CREDENTIAL_PERSIST_SESSION = 0x1;

    // The credential persists for all subsequent logon sessions on this same
    // computer. It is visible to other logon sessions of this same user on this
    // same computer and not visible to logon sessions for this user on other
    // computers.
    int CREDENTIAL_PERSIST_LOCAL_MACHINE = 0x2;

    // The credential persists for all subsequent logon sessions on this same
    // computer. It is visible to other logon sessions of this same user on this
    // same computer and to logon sessions for this user on other computers.
    int CREDENTIAL_PERSIST_ENTERPRISE = 0x3;

    /**
     * Last-error code compared against a failed read when no credential exists for the target
     * name.
     */
    int READ_ERROR_NOT_FOUND = 1168;

    /**
     * On success the system allocates the Credential buffer, and it must be released with CredFree
     * once its fields have been read.
     */
    boolean CredReadW(String targetName, int Type, int Flags, PointerByReference Credential)
            throws LastErrorException;

    boolean CredWriteW(Credential Credential, int Flags) throws LastErrorException;

    /**
     * Unlike the other calls this one declares no LastErrorException, so a failure shows only as a
     * false return.
     */
    boolean CredDeleteW(String TargetName, int Type, int Flags);

    void CredFree(Pointer buffer) throws LastErrorException;

    class Credential extends Structure {
        public int flags;
        public int type;
        public WString targetName;
        public WString comment;
        public WinBase.FILETIME lastWritten = new WinBase.FILETIME();
        public int credentialBlobSize;
        public Pointer credentialBlob;
        public int persist;
        public int attributeCount;
        public Pointer attributes;
        public WString targetAlias;
        public WString userName;

        @Override
        protected List<String> getFieldOrder() {
            // Must match the native CREDENTIALW field order exactly; reordering or renaming fields
            // corrupts marshalling.
            return Arrays.asList(
                    "flags",
                    "type",
                    "targetName",
                    "comment",
                    "lastWritten",
                    "credentialBlobSize",
                    "credentialBlob",
                    "persist",
                    "attributeCount",
                    "attributes",
                    "targetAlias",
                    "userName");
        }

        public Credential() {
            super();
        }

        /**
         * Copies the native fields into this object right away, so the pointer only needs to stay
         * valid until the constructor returns.
         */
        public Credential(Pointer credentialPointer) {
            super(credentialPointer);
            read();
        }

        /**
         * JNA Memory rejects a zero size, so an empty credentialBytes array throws here. The
         * native copy stays alive only while the returned Credential references it.
         */
        public static Credential oauthCredential(String credentialName, byte[] credentialBytes) {
            Memory credentialMem = new Memory(credentialBytes.length);
            credentialMem.write(0, credentialBytes, 0, credentialBytes.length);

            Credential credential = new Credential();
            credential.type = CREDENTIAL_TYPE_GENERIC;
            credential.targetName = new WString(credentialName);
            credential.credentialBlobSize = (int) credentialMem.size();
            credential.credentialBlob = credentialMem;
            // Survives logoff and is visible to other logon sessions of the same user on this
            // computer.
            credential.persist = CREDENTIAL_PERSIST_LOCAL_MACHINE;
            return credential;
        }
    }
}
