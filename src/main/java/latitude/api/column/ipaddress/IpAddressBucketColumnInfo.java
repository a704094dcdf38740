/*
 * Describes a column derived from another column by placing its IP address values into a bucket.
 * It also records which function title is used to produce the bucket. The factory builds the V1
 * form and always picks GET_NAME, while a deserialized instance may carry either title.
 */
package latitude.api.column.ipaddress;

import java.util.Optional;
import java.util.Set;

import latitude.api.IpAddressBucket;
import latitude.api.column.ColumnAttribute;
import latitude.api.column.ColumnInfo;
import latitude.api.column.ColumnInfoVisitor;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonIgnore;

public interface IpAddressBucketColumnInfo extends ColumnInfo {
    /**
     * UDF is the value used when a V1 instance receives an empty title.
     */
    enum IpAddressBucketFunctionTitle {
        UDF,
        GET_NAME
    }

    ColumnInfo getColumn();

    IpAddressBucket getIpAddressBucket();

    IpAddressBucketFunctionTitle getFunctionTitle();

    @JsonIgnore
    @Override
    String getName();

    @JsonIgnore
    @Override
    Set<ColumnAttribute> getAttributes();

    @Override
    default <T, V extends ColumnInfoVisitor<T>> T accept(V visitor) {
        return visitor.visit(this);
    }

    /**
     * Unlike a V1 built with an empty Optional, which falls back to UDF, this factory always sets
     * GET_NAME.
     */
    static IpAddressBucketColumnInfo create(ColumnInfo columnInfo, IpAddressBucket ipAddressBucket) {
        return new IpAddressBucketColumnInfoV1(columnInfo, ipAddressBucket, Optional.of(IpAddressBucketFunctionTitle.GET_NAME));
    }
}
