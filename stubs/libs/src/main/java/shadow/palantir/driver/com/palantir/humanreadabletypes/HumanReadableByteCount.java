// Stand-in for an unavailable library (human readable types): only the members this driver calls.
package shadow.palantir.driver.com.palantir.humanreadabletypes;

/** A number of bytes. */
public final class HumanReadableByteCount {
    private final long bytes;

    private HumanReadableByteCount(long bytes) {
        this.bytes = bytes;
    }

    public static HumanReadableByteCount mebibytes(long mebibytes) {
        return new HumanReadableByteCount(mebibytes * 1024 * 1024);
    }

    public long toBytes() {
        return bytes;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof HumanReadableByteCount && bytes == ((HumanReadableByteCount) other).bytes;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(bytes);
    }

    @Override
    public String toString() {
        return bytes + " bytes";
    }
}
