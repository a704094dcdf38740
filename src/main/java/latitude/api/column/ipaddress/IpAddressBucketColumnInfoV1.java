/*
 * Holds a source column, an IP address bucket and a function title, and derives the remaining
 * column metadata from them. The constructor checks all three arguments for null and turns an
 * empty title into UDF. The getters then compute the derived fields on each call. Name,
 * typeclasses and join metadata depend on the bucket. Attributes, source tables and group come
 * from the source column. Only the three stored fields are serialized, and they are also the basis
 * for equality, hashing and toString.
 */
package latitude.api.column.ipaddress;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;

import latitude.api.IpAddressBucket;
import latitude.api.column.ColumnAttribute;
import latitude.api.column.ColumnInfo;
import latitude.api.column.join.JoinMetadata;
import latitude.api.column.typeclass.Typeclass;
import latitude.api.exception.ContourExceptions;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonIgnore;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonProperty;
import shadow.palantir.driver.com.google.common.base.MoreObjects;

@SuppressWarnings("checkstyle:designforextension")
public final class IpAddressBucketColumnInfoV1 implements IpAddressBucketColumnInfo {
    private final ColumnInfo column;
    private final IpAddressBucket ipAddressBucket;
    private final IpAddressBucketFunctionTitle functionTitle;

    public IpAddressBucketColumnInfoV1(@JsonProperty("column") ColumnInfo column,
            @JsonProperty("ipAddressBucket") IpAddressBucket ipAddressBucket,
            @JsonProperty("functionTitle") Optional<IpAddressBucketFunctionTitle> functionTitle) {
        // Each check runs before any field is assigned, so a null argument fails construction
        // without a partly built instance.
        ContourExceptions.client400CheckNotNullWithSafeMessage(column, "column must not be null");
        ContourExceptions.client400CheckNotNullWithSafeMessage(ipAddressBucket, "ipAddressBucket must not be null");
        ContourExceptions.client400CheckNotNullWithSafeMessage(functionTitle, "functionTitle must not be null.");

        this.column = column;
        this.ipAddressBucket = ipAddressBucket;
        // An empty Optional stores UDF, so after construction the title is never absent. Equality
        // then treats "empty" and "UDF" as the same value.
        this.functionTitle = functionTitle.orElse(IpAddressBucketFunctionTitle.UDF);
    }

    @Override
    public ColumnInfo getColumn() {
        return this.column;
    }

    @Override
    public IpAddressBucket getIpAddressBucket() {
        return this.ipAddressBucket;
    }

    @Override
    public IpAddressBucketFunctionTitle getFunctionTitle() {
        return this.functionTitle;
    }

    @JsonIgnore
    @Override
    public String getName() {
        // Joins the source name and the bucket's display name with an underscore. For example,
        // column "src" and display name "City" give "src_City".
        return this.column.getName() + '_' + ipAddressBucket.getDisplayName();
    }

    @JsonIgnore
    @Override
    public String getDescription() {
        return null;
    }

    @JsonIgnore
    @Override
    public Set<ColumnAttribute> getAttributes() {
        // Returns a fresh HashSet on each call, so callers may modify it without touching the
        // source column. A null source set becomes an empty set.
        return this.column.getAttributes() == null
                ? new HashSet<>()
                : new HashSet<>(this.column.getAttributes());
    }

    @JsonIgnore
    @Override
    public List<Typeclass> getTypeclasses() {
        // Only the NONE bucket passes the source column's typeclasses through. Any other bucket
        // yields an empty list.
        if (getIpAddressBucket() == IpAddressBucket.NONE) {
            return getColumn().getTypeclasses();
        }
        return Collections.emptyList();
    }

    @JsonIgnore
    @Override
    public List<JoinMetadata> getJoinMetadataList() {
        // Follows the same rule as the typeclasses: join metadata survives only under NONE.
        if (getIpAddressBucket() == IpAddressBucket.NONE) {
            return getColumn().getJoinMetadataList();
        }
        return Collections.emptyList();
    }

    @JsonIgnore
    @Override
    public List<String> getSourceTables() {
        return column.getSourceTables();
    }

    @JsonIgnore
    @Override
    public String getGroup() {
        return column.getGroup();
    }

    @Override
    public int hashCode() {
        return Objects.hash(column, ipAddressBucket, functionTitle);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact class must match, so another implementation of the interface with the same
        // fields is never equal to this one.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        IpAddressBucketColumnInfo other = (IpAddressBucketColumnInfo) obj;
        return Objects.equals(column, other.getColumn())
            && Objects.equals(ipAddressBucket, other.getIpAddressBucket())
            && Objects.equals(functionTitle, other.getFunctionTitle());
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this).add("column", column)
            .add("ipAddressBucket", ipAddressBucket).add("functionTitle", functionTitle).toString();
    }
}
