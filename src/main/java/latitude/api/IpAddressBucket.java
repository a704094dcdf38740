/*
 * Enumerates the ways an IP address value can be grouped: exact, by address type, by IP version,
 * or by a CIDR prefix from /8 to /31. Each constant carries a prefix length and a display label,
 * and the string constants name the version and type categories that the TYPE and IP_VERSION
 * groupings produce.
 */
package latitude.api;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonIgnore;

public enum IpAddressBucket {
    /**
     * These three use the one-argument constructor, which stores a cidrBlock of 0, so getCidrBlock
     * returns 0 for NONE, TYPE and IP_VERSION.
     */
    NONE("Exact"),
    TYPE("Type"),
    IP_VERSION("Version"),
    CIDR_BLOCK_8(8, "/8_255.0.0.0"),
    CIDR_BLOCK_9(9, "/9_255.128.0.0"),
    CIDR_BLOCK_10(10, "/10_255.192.0.0"),
    CIDR_BLOCK_11(11, "/11_255.224.0.0"),
    CIDR_BLOCK_12(12, "/12_255.240.0.0"),
    CIDR_BLOCK_13(13, "/13_255.248.0.0"),
    CIDR_BLOCK_14(14, "/14_255.252.0.0"),
    CIDR_BLOCK_15(15, "/15_255.254.0.0"),
    CIDR_BLOCK_16(16, "/16_255.255.0.0"),
    CIDR_BLOCK_17(17, "/17_255.255.128.0"),
    CIDR_BLOCK_18(18, "/18_255.255.192.0"),
    CIDR_BLOCK_19(19, "/19_255.255.224.0"),
    CIDR_BLOCK_20(20, "/20_255.255.240.0"),
    CIDR_BLOCK_21(21, "/21_255.255.248.0"),
    CIDR_BLOCK_22(22, "/22_255.255.252.0"),
    CIDR_BLOCK_23(23, "/23_255.255.254.0"),
    CIDR_BLOCK_24(24, "/24_255.255.255.0"),
    CIDR_BLOCK_25(25, "/25_255.255.255.128"),
    CIDR_BLOCK_26(26, "/26_255.255.255.192"),
    CIDR_BLOCK_27(27, "/27_255.255.255.224"),
    CIDR_BLOCK_28(28, "/28_255.255.255.240"),
    CIDR_BLOCK_29(29, "/29_255.255.255.248"),
    CIDR_BLOCK_30(30, "/30_255.255.255.252"),
    CIDR_BLOCK_31(31, "/31_255.255.255.254");

    public static final String VERSION_IPV4 = "IPv4";
    public static final String VERSION_IPV6 = "IPv6";
    public static final String TYPE_PUBLIC = "PUBLIC";
    public static final String TYPE_RESERVED = "RESERVED";
    public static final String TYPE_MULTICAST = "MULTICAST";
    public static final String TYPE_LOOPBACK = "LOOPBACK";
    public static final String TYPE_LINKLOCAL = "LINKLOCAL";
    public static final String TYPE_UNSPECIFIED = "UNSPECIFIED";

    private final int cidrBlock;
    private final String displayName;

    IpAddressBucket(final String displayName) {
        this(0, displayName);
    }

    IpAddressBucket(final int cidrBlock, final String displayName) {
        this.cidrBlock = cidrBlock;
        this.displayName = displayName;
    }

    public int getCidrBlock() {
        return cidrBlock;
    }

    @JsonIgnore
    public String getDisplayName() {
        return displayName;
    }
}
