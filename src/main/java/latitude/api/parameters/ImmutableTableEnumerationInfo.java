package latitude.api.parameters;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import latitude.api.path.TableRid;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonAutoDetect;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonCreator;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonProperty;
import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import shadow.palantir.driver.com.google.errorprone.annotations.CanIgnoreReturnValue;
import shadow.palantir.driver.javax.annotation.CheckReturnValue;
import shadow.palantir.driver.javax.annotation.Nullable;
import shadow.palantir.driver.javax.annotation.ParametersAreNonnullByDefault;
import shadow.palantir.driver.javax.annotation.concurrent.Immutable;
import shadow.palantir.driver.javax.annotation.concurrent.NotThreadSafe;
import shadow.palantir.driver.org.immutables.value.Generated;

/**
 * Immutable implementation of {@link TableEnumerationInfo}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code new TableEnumerationInfo.Builder()}.
 */
@Generated(from = "TableEnumerationInfo", generator = "Immutables")
@SuppressWarnings({"all"})
@ParametersAreNonnullByDefault
@Immutable
@CheckReturnValue
final class ImmutableTableEnumerationInfo implements TableEnumerationInfo {
  private final TableRid tableRid;
  private final String branch;
  private final String column;

  private ImmutableTableEnumerationInfo(
      TableRid tableRid,
      String branch,
      String column) {
    this.tableRid = Objects.requireNonNull(tableRid, "tableRid");
    this.branch = Objects.requireNonNull(branch, "branch");
    this.column = Objects.requireNonNull(column, "column");
  }

  private ImmutableTableEnumerationInfo(ImmutableTableEnumerationInfo original, TableRid tableRid, String branch, String column) {
    this.tableRid = tableRid;
    this.branch = branch;
    this.column = column;
  }

  /**
   * @return the value of {@code tableRid} attribute
   */
  @JsonProperty("tableRid")
  @Override
  public TableRid tableRid() {
    return tableRid;
  }

  /**
   * @return the value of {@code branch} attribute
   */
  @JsonProperty("branch")
  @Override
  public String branch() {
    return branch;
  }

  /**
   * @return the value of {@code column} attribute
   */
  @JsonProperty("column")
  @Override
  public String column() {
    return column;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link TableEnumerationInfo#tableRid() tableRid} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for tableRid
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableTableEnumerationInfo withTableRid(TableRid value) {
    if (this.tableRid == value) return this;
    TableRid newValue = Objects.requireNonNull(value, "tableRid");
    return new ImmutableTableEnumerationInfo(this, newValue, this.branch, this.column);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link TableEnumerationInfo#branch() branch} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for branch
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableTableEnumerationInfo withBranch(String value) {
    String newValue = Objects.requireNonNull(value, "branch");
    if (this.branch.equals(newValue)) return this;
    return new ImmutableTableEnumerationInfo(this, this.tableRid, newValue, this.column);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link TableEnumerationInfo#column() column} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for column
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableTableEnumerationInfo withColumn(String value) {
    String newValue = Objects.requireNonNull(value, "column");
    if (this.column.equals(newValue)) return this;
    return new ImmutableTableEnumerationInfo(this, this.tableRid, this.branch, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableTableEnumerationInfo} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableTableEnumerationInfo
        && equalTo(0, (ImmutableTableEnumerationInfo) another);
  }

  private boolean equalTo(int synthetic, ImmutableTableEnumerationInfo another) {
    return tableRid.equals(another.tableRid)
        && branch.equals(another.branch)
        && column.equals(another.column);
  }

  /**
   * Computes a hash code from attributes: {@code tableRid}, {@code branch}, {@code column}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + tableRid.hashCode();
    h += (h << 5) + branch.hashCode();
    h += (h << 5) + column.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code TableEnumerationInfo} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return "TableEnumerationInfo{"
        + "tableRid=" + tableRid
        + ", branch=" + branch
        + ", column=" + column
        + "}";
  }

  /**
   * Utility type used to correctly read immutable object from JSON representation.
   * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonDeserialize
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  @Generated(from = "TableEnumerationInfo", generator = "Immutables")
  static final class Json implements TableEnumerationInfo {
    @Nullable TableRid tableRid;
    @Nullable String branch;
    @Nullable String column;
    @JsonProperty("tableRid")
    public void setTableRid(TableRid tableRid) {
      this.tableRid = tableRid;
    }
    @JsonProperty("branch")
    public void setBranch(String branch) {
      this.branch = branch;
    }
    @JsonProperty("column")
    public void setColumn(String column) {
      this.column = column;
    }
    @Override
    public TableRid tableRid() { throw new UnsupportedOperationException(); }
    @Override
    public String branch() { throw new UnsupportedOperationException(); }
    @Override
    public String column() { throw new UnsupportedOperationException(); }
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableTableEnumerationInfo fromJson(Json json) {
    TableEnumerationInfo.Builder builder = new TableEnumerationInfo.Builder();
    if (json.tableRid != null) {
      builder.tableRid(json.tableRid);
    }
    if (json.branch != null) {
      builder.branch(json.branch);
    }
    if (json.column != null) {
      builder.column(json.column);
    }
    return builder.build();
  }

  /**
   * Construct a new immutable {@code TableEnumerationInfo} instance.
   * @param tableRid The value for the {@code tableRid} attribute
   * @param branch The value for the {@code branch} attribute
   * @param column The value for the {@code column} attribute
   * @return An immutable TableEnumerationInfo instance
   */
  public static ImmutableTableEnumerationInfo of(TableRid tableRid, String branch, String column) {
    return new ImmutableTableEnumerationInfo(tableRid, branch, column);
  }

  /**
   * Creates an immutable copy of a {@link TableEnumerationInfo} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable TableEnumerationInfo instance
   */
  public static ImmutableTableEnumerationInfo copyOf(TableEnumerationInfo instance) {
    if (instance instanceof ImmutableTableEnumerationInfo) {
      return (ImmutableTableEnumerationInfo) instance;
    }
    return new TableEnumerationInfo.Builder()
        .from(instance)
        .build();
  }

  /**
   * Builds instances of type {@link TableEnumerationInfo TableEnumerationInfo}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "TableEnumerationInfo", generator = "Immutables")
  @NotThreadSafe
  public static class Builder {
    private static final long INIT_BIT_TABLE_RID = 0x1L;
    private static final long INIT_BIT_BRANCH = 0x2L;
    private static final long INIT_BIT_COLUMN = 0x4L;
    private long initBits = 0x7L;

    private @Nullable TableRid tableRid;
    private @Nullable String branch;
    private @Nullable String column;

    /**
     * Creates a builder for {@link TableEnumerationInfo TableEnumerationInfo} instances.
     * <pre>
     * new TableEnumerationInfo.Builder()
     * </pre>
     */
    public Builder() {
      if (!(this instanceof TableEnumerationInfo.Builder)) {
        throw new UnsupportedOperationException("Use: new TableEnumerationInfo.Builder()");
      }
    }

    /**
     * Fill a builder with attribute values from the provided {@code TableEnumerationInfo} instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final TableEnumerationInfo.Builder from(TableEnumerationInfo instance) {
      Objects.requireNonNull(instance, "instance");
      tableRid(instance.tableRid());
      branch(instance.branch());
      column(instance.column());
      return (TableEnumerationInfo.Builder) this;
    }

    /**
     * Initializes the value for the {@link TableEnumerationInfo#tableRid() tableRid} attribute.
     * @param tableRid The value for tableRid 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("tableRid")
    @CanIgnoreReturnValue 
    public final TableEnumerationInfo.Builder tableRid(TableRid tableRid) {
      this.tableRid = Objects.requireNonNull(tableRid, "tableRid");
      initBits &= ~INIT_BIT_TABLE_RID;
      return (TableEnumerationInfo.Builder) this;
    }

    /**
     * Initializes the value for the {@link TableEnumerationInfo#branch() branch} attribute.
     * @param branch The value for branch 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("branch")
    @CanIgnoreReturnValue 
    public final TableEnumerationInfo.Builder branch(String branch) {
      this.branch = Objects.requireNonNull(branch, "branch");
      initBits &= ~INIT_BIT_BRANCH;
      return (TableEnumerationInfo.Builder) this;
    }

    /**
     * Initializes the value for the {@link TableEnumerationInfo#column() column} attribute.
     * @param column The value for column 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("column")
    @CanIgnoreReturnValue 
    public final TableEnumerationInfo.Builder column(String column) {
      this.column = Objects.requireNonNull(column, "column");
      initBits &= ~INIT_BIT_COLUMN;
      return (TableEnumerationInfo.Builder) this;
    }

    /**
     * Builds a new {@link ImmutableTableEnumerationInfo ImmutableTableEnumerationInfo}.
     * @return An immutable instance of TableEnumerationInfo
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableTableEnumerationInfo build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableTableEnumerationInfo(null, tableRid, branch, column);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_TABLE_RID) != 0) attributes.add("tableRid");
      if ((initBits & INIT_BIT_BRANCH) != 0) attributes.add("branch");
      if ((initBits & INIT_BIT_COLUMN) != 0) attributes.add("column");
      return "Cannot build TableEnumerationInfo, some of required attributes are not set " + attributes;
    }
  }
}
