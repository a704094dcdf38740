package latitude.api.description;

import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

import latitude.api.path.TableRid;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonAutoDetect;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonCreator;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonFormat;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonProperty;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonTypeInfo;
import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import shadow.palantir.driver.com.google.common.base.MoreObjects;
import shadow.palantir.driver.com.google.common.primitives.Booleans;
import shadow.palantir.driver.com.google.errorprone.annotations.CanIgnoreReturnValue;
import shadow.palantir.driver.javax.annotation.CheckReturnValue;
import shadow.palantir.driver.javax.annotation.Nullable;
import shadow.palantir.driver.javax.annotation.ParametersAreNonnullByDefault;
import shadow.palantir.driver.javax.annotation.concurrent.Immutable;
import shadow.palantir.driver.javax.annotation.concurrent.NotThreadSafe;
import shadow.palantir.driver.org.immutables.value.Generated;

@Generated(from = "LatitudeTableSetDescription", generator = "Immutables")
@ParametersAreNonnullByDefault
@CheckReturnValue
@Immutable
public final class ImmutableLatitudeTableSetDescription implements LatitudeTableSetDescription {
  private final TableRid tableRid;
  private final String branch;
  private final OffsetDateTime asof;
  private final boolean allowQueryingLaterThanAsOf;

  private transient volatile long lazyInitBitmap;

  private static final long ASOF_TO_QUERY_LAZY_INIT_BIT = 0x1L;
  private transient Optional<OffsetDateTime> asofToQuery;

  private ImmutableLatitudeTableSetDescription(ImmutableLatitudeTableSetDescription.Builder builder) {
    this.tableRid = builder.tableRid;
    this.branch = builder.branch;
    this.asof = builder.asof;
    this.allowQueryingLaterThanAsOf = builder.allowQueryingLaterThanAsOfIsSet()
        ? builder.allowQueryingLaterThanAsOf
        : LatitudeTableSetDescription.super.allowQueryingLaterThanAsOf();
  }

  private ImmutableLatitudeTableSetDescription(
      TableRid tableRid,
      String branch,
      OffsetDateTime asof,
      boolean allowQueryingLaterThanAsOf) {
    this.tableRid = tableRid;
    this.branch = branch;
    this.asof = asof;
    this.allowQueryingLaterThanAsOf = allowQueryingLaterThanAsOf;
  }

  /**
   * @return The value of the {@code tableRid} attribute
   */
  @JsonProperty("tableRid")
  @Override
  public TableRid tableRid() {
    return tableRid;
  }

  /**
   * @return The value of the {@code branch} attribute
   */
  @JsonProperty("branch")
  @Override
  public String branch() {
    return branch;
  }

  /**
   * @return The value of the {@code asof} attribute
   */
  @JsonProperty("asof")
  @JsonFormat(pattern = "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ")
  @Override
  public OffsetDateTime asof() {
    return asof;
  }

  /**
   * @return The value of the {@code allowQueryingLaterThanAsOf} attribute
   */
  @JsonProperty("allowQueryingLaterThanAsOf")
  @Override
  public boolean allowQueryingLaterThanAsOf() {
    return allowQueryingLaterThanAsOf;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link LatitudeTableSetDescription#tableRid() tableRid} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for tableRid
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableLatitudeTableSetDescription withTableRid(TableRid value) {
    if (this.tableRid == value) return this;
    TableRid newValue = Objects.requireNonNull(value, "tableRid");
    return new ImmutableLatitudeTableSetDescription(newValue, this.branch, this.asof, this.allowQueryingLaterThanAsOf);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link LatitudeTableSetDescription#branch() branch} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for branch
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableLatitudeTableSetDescription withBranch(String value) {
    String newValue = Objects.requireNonNull(value, "branch");
    if (this.branch.equals(newValue)) return this;
    return new ImmutableLatitudeTableSetDescription(this.tableRid, newValue, this.asof, this.allowQueryingLaterThanAsOf);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link LatitudeTableSetDescription#asof() asof} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for asof
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableLatitudeTableSetDescription withAsof(OffsetDateTime value) {
    if (this.asof == value) return this;
    OffsetDateTime newValue = Objects.requireNonNull(value, "asof");
    return new ImmutableLatitudeTableSetDescription(this.tableRid, this.branch, newValue, this.allowQueryingLaterThanAsOf);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link LatitudeTableSetDescription#allowQueryingLaterThanAsOf() allowQueryingLaterThanAsOf} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for allowQueryingLaterThanAsOf
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableLatitudeTableSetDescription withAllowQueryingLaterThanAsOf(boolean value) {
    if (this.allowQueryingLaterThanAsOf == value) return this;
    return new ImmutableLatitudeTableSetDescription(this.tableRid, this.branch, this.asof, value);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableLatitudeTableSetDescription} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) {
      return true;
    }
    return another instanceof ImmutableLatitudeTableSetDescription
        && equalTo(0, (ImmutableLatitudeTableSetDescription) another);
  }

  private boolean equalTo(int synthetic, ImmutableLatitudeTableSetDescription another) {
    return tableRid.equals(another.tableRid)
        && branch.equals(another.branch)
        && asof.equals(another.asof)
        && allowQueryingLaterThanAsOf == another.allowQueryingLaterThanAsOf;
  }

  /**
   * Computes a hash code from attributes: {@code tableRid}, {@code branch}, {@code asof}, {@code allowQueryingLaterThanAsOf}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + tableRid.hashCode();
    h += (h << 5) + branch.hashCode();
    h += (h << 5) + asof.hashCode();
    h += (h << 5) + Booleans.hashCode(allowQueryingLaterThanAsOf);
    return h;
  }

  /**
   * Prints the immutable value {@code LatitudeTableSetDescription} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("LatitudeTableSetDescription")
        .omitNullValues()
        .add("tableRid", tableRid)
        .add("branch", branch)
        .add("asof", asof)
        .add("allowQueryingLaterThanAsOf", allowQueryingLaterThanAsOf)
        .toString();
  }

  /**
   * This Json-ready data structure collects attributes declared in case class.
   * This structure is a _spec_ reference implementation.
   */
  @Deprecated
  @Generated(from = "LatitudeTableSetDescription", generator = "Immutables")
  @JsonDeserialize
  @JsonTypeInfo(use = JsonTypeInfo.Id.NONE)
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  static final class Json implements LatitudeTableSetDescription {
    @Nullable
    TableRid tableRid;
    @Nullable
    String branch;
    @Nullable
    OffsetDateTime asof;
    boolean allowQueryingLaterThanAsOf;
    boolean allowQueryingLaterThanAsOfIsSet;

    @JsonProperty("tableRid")
    public void setTableRid(TableRid tableRid) {
      this.tableRid = tableRid;
    }

    @JsonProperty("branch")
    public void setBranch(String branch) {
      this.branch = branch;
    }

    @JsonProperty("asof")
    @JsonFormat(pattern = "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ")
    public void setAsof(OffsetDateTime asof) {
      this.asof = asof;
    }

    @JsonProperty("allowQueryingLaterThanAsOf")
    public void setAllowQueryingLaterThanAsOf(boolean allowQueryingLaterThanAsOf) {
      this.allowQueryingLaterThanAsOf = allowQueryingLaterThanAsOf;
      this.allowQueryingLaterThanAsOfIsSet = true;
    }

    @Override
    public TableRid tableRid() { throw new UnsupportedOperationException(); }

    @Override
    public String branch() { throw new UnsupportedOperationException(); }

    @Override
    public OffsetDateTime asof() { throw new UnsupportedOperationException(); }

    @Override
    public boolean allowQueryingLaterThanAsOf() { throw new UnsupportedOperationException(); }

    @Override
    public Optional<OffsetDateTime> asofToQuery() { throw new UnsupportedOperationException(); }

  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableLatitudeTableSetDescription fromJson(Json json) {
    LatitudeTableSetDescription.Builder builder = new LatitudeTableSetDescription.Builder();
    if (json.tableRid != null) {
      builder.tableRid(json.tableRid);
    }
    if (json.branch != null) {
      builder.branch(json.branch);
    }
    if (json.asof != null) {
      builder.asof(json.asof);
    }
    if (json.allowQueryingLaterThanAsOfIsSet) {
      builder.allowQueryingLaterThanAsOf(json.allowQueryingLaterThanAsOf);
    }
    return builder.build();
  }

  /**
   * @return The lazily computed value of the {@code asofToQuery} attribute
   */
  @Override
  public Optional<OffsetDateTime> asofToQuery() {
    if ((lazyInitBitmap & ASOF_TO_QUERY_LAZY_INIT_BIT) == 0) {
      synchronized (this) {
        if ((lazyInitBitmap & ASOF_TO_QUERY_LAZY_INIT_BIT) == 0) {
          this.asofToQuery = Objects.requireNonNull(LatitudeTableSetDescription.super.asofToQuery(), "asofToQuery");
          lazyInitBitmap |= ASOF_TO_QUERY_LAZY_INIT_BIT;
        }
      }
    }
    return asofToQuery;
  }

  /**
   * Creates an immutable copy of a {@link LatitudeTableSetDescription} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable LatitudeTableSetDescription instance
   */
  public static ImmutableLatitudeTableSetDescription copyOf(LatitudeTableSetDescription instance) {
    if (instance instanceof ImmutableLatitudeTableSetDescription) {
      return (ImmutableLatitudeTableSetDescription) instance;
    }
    return new LatitudeTableSetDescription.Builder()
        .from(instance)
        .build();
  }

  /**
   * Builds instances of type {@link ImmutableLatitudeTableSetDescription ImmutableLatitudeTableSetDescription}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "LatitudeTableSetDescription", generator = "Immutables")
  @NotThreadSafe
  public static class Builder {
    private static final long INIT_BIT_TABLE_RID = 0x1L;
    private static final long INIT_BIT_BRANCH = 0x2L;
    private static final long INIT_BIT_ASOF = 0x4L;
    private static final long OPT_BIT_ALLOW_QUERYING_LATER_THAN_AS_OF = 0x1L;
    private long initBits = 0x7L;
    private long optBits;

    @Nullable
    private TableRid tableRid;
    @Nullable
    private String branch;
    @Nullable
    private OffsetDateTime asof;
    private boolean allowQueryingLaterThanAsOf;

    /**
     * Creates a builder for {@link ImmutableLatitudeTableSetDescription ImmutableLatitudeTableSetDescription} instances.
     */
    public Builder() {
      if (!(this instanceof LatitudeTableSetDescription.Builder)) {
        throw new UnsupportedOperationException("Use: new LatitudeTableSetDescription.Builder()");
      }
    }

    /**
     * Fill a builder with attribute values from the provided {@code LatitudeTableSetDescription} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final LatitudeTableSetDescription.Builder from(LatitudeTableSetDescription instance) {
      Objects.requireNonNull(instance, "instance");
      tableRid(instance.tableRid());
      branch(instance.branch());
      asof(instance.asof());
      allowQueryingLaterThanAsOf(instance.allowQueryingLaterThanAsOf());
      return (LatitudeTableSetDescription.Builder) this;
    }

    /**
     * Initializes the value for the {@link LatitudeTableSetDescription#tableRid() tableRid} attribute.
     * @param tableRid The value for tableRid 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("tableRid")
    @CanIgnoreReturnValue
    public final LatitudeTableSetDescription.Builder tableRid(TableRid tableRid) {
      this.tableRid = Objects.requireNonNull(tableRid, "tableRid");
      initBits &= ~INIT_BIT_TABLE_RID;
      return (LatitudeTableSetDescription.Builder) this;
    }

    /**
     * Initializes the value for the {@link LatitudeTableSetDescription#branch() branch} attribute.
     * @param branch The value for branch 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("branch")
    @CanIgnoreReturnValue
    public final LatitudeTableSetDescription.Builder branch(String branch) {
      this.branch = Objects.requireNonNull(branch, "branch");
      initBits &= ~INIT_BIT_BRANCH;
      return (LatitudeTableSetDescription.Builder) this;
    }

    /**
     * Initializes the value for the {@link LatitudeTableSetDescription#asof() asof} attribute.
     * @param asof The value for asof 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("asof")
    @JsonFormat(pattern = "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ")
    @CanIgnoreReturnValue
    public final LatitudeTableSetDescription.Builder asof(OffsetDateTime asof) {
      this.asof = Objects.requireNonNull(asof, "asof");
      initBits &= ~INIT_BIT_ASOF;
      return (LatitudeTableSetDescription.Builder) this;
    }

    /**
     * Initializes the value for the {@link LatitudeTableSetDescription#allowQueryingLaterThanAsOf() allowQueryingLaterThanAsOf} attribute.
     * <p><em>If not set, this attribute will have a default value as returned by the initializer of {@link latitude.api.description.LatitudeTableSetDescription#allowQueryingLaterThanAsOf() allowQueryingLaterThanAsOf}.</em>
     * @param allowQueryingLaterThanAsOf The value for allowQueryingLaterThanAsOf 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("allowQueryingLaterThanAsOf")
    @CanIgnoreReturnValue
    public final LatitudeTableSetDescription.Builder allowQueryingLaterThanAsOf(boolean allowQueryingLaterThanAsOf) {
      this.allowQueryingLaterThanAsOf = allowQueryingLaterThanAsOf;
      optBits |= OPT_BIT_ALLOW_QUERYING_LATER_THAN_AS_OF;
      return (LatitudeTableSetDescription.Builder) this;
    }

    /**
     * Builds a new {@link ImmutableLatitudeTableSetDescription ImmutableLatitudeTableSetDescription}.
     * @return An immutable instance of LatitudeTableSetDescription
     * @throws IllegalStateException if any required attributes are missing
     */
    public ImmutableLatitudeTableSetDescription build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableLatitudeTableSetDescription(this);
    }

    private boolean allowQueryingLaterThanAsOfIsSet() {
      return (optBits & OPT_BIT_ALLOW_QUERYING_LATER_THAN_AS_OF) != 0;
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_TABLE_RID) != 0) attributes.add("tableRid");
      if ((initBits & INIT_BIT_BRANCH) != 0) attributes.add("branch");
      if ((initBits & INIT_BIT_ASOF) != 0) attributes.add("asof");
      return "Cannot build LatitudeTableSetDescription, some of required attributes are not set " + attributes;
    }
  }
}
