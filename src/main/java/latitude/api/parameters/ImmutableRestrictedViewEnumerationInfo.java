package latitude.api.parameters;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import latitude.api.path.RestrictedViewRid;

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

@Generated(from = "RestrictedViewEnumerationInfo", generator = "Immutables")
@SuppressWarnings({"all"})
@ParametersAreNonnullByDefault
@CheckReturnValue
@Immutable
final class ImmutableRestrictedViewEnumerationInfo
    implements RestrictedViewEnumerationInfo {
  private final RestrictedViewRid restrictedViewRid;
  private final String column;

  private ImmutableRestrictedViewEnumerationInfo(
      RestrictedViewRid restrictedViewRid,
      String column) {
    this.restrictedViewRid = Objects.requireNonNull(restrictedViewRid, "restrictedViewRid");
    this.column = Objects.requireNonNull(column, "column");
  }

  private ImmutableRestrictedViewEnumerationInfo(
      ImmutableRestrictedViewEnumerationInfo original,
      RestrictedViewRid restrictedViewRid,
      String column) {
    this.restrictedViewRid = restrictedViewRid;
    this.column = column;
  }

  /**
   * @return The value of the {@code restrictedViewRid} attribute
   */
  @JsonProperty("restrictedViewRid")
  @Override
  public RestrictedViewRid restrictedViewRid() {
    return restrictedViewRid;
  }

  /**
   * @return The value of the {@code column} attribute
   */
  @JsonProperty("column")
  @Override
  public String column() {
    return column;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link RestrictedViewEnumerationInfo#restrictedViewRid() restrictedViewRid} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for restrictedViewRid
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableRestrictedViewEnumerationInfo withRestrictedViewRid(RestrictedViewRid value) {
    if (this.restrictedViewRid == value) return this;
    RestrictedViewRid newValue = Objects.requireNonNull(value, "restrictedViewRid");
    return new ImmutableRestrictedViewEnumerationInfo(this, newValue, this.column);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link RestrictedViewEnumerationInfo#column() column} attribute.
   * An equals check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for column
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableRestrictedViewEnumerationInfo withColumn(String value) {
    String newValue = Objects.requireNonNull(value, "column");
    if (this.column.equals(newValue)) return this;
    return new ImmutableRestrictedViewEnumerationInfo(this, this.restrictedViewRid, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableRestrictedViewEnumerationInfo} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableRestrictedViewEnumerationInfo
        && equalTo(0, (ImmutableRestrictedViewEnumerationInfo) another);
  }

  private boolean equalTo(int synthetic, ImmutableRestrictedViewEnumerationInfo another) {
    return restrictedViewRid.equals(another.restrictedViewRid)
        && column.equals(another.column);
  }

  /**
   * Computes a hash code from attributes: {@code restrictedViewRid}, {@code column}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + restrictedViewRid.hashCode();
    h += (h << 5) + column.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code RestrictedViewEnumerationInfo} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return "RestrictedViewEnumerationInfo{"
        + "restrictedViewRid=" + restrictedViewRid
        + ", column=" + column
        + "}";
  }

  @Deprecated
  @Generated(from = "RestrictedViewEnumerationInfo", generator = "Immutables")
  @SuppressWarnings("all")
  @JsonDeserialize
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  static final class Json implements RestrictedViewEnumerationInfo {
    @Nullable RestrictedViewRid restrictedViewRid;
    @Nullable String column;
    @JsonProperty("restrictedViewRid")
    public void setRestrictedViewRid(RestrictedViewRid restrictedViewRid) {
      this.restrictedViewRid = restrictedViewRid;
    }
    @JsonProperty("column")
    public void setColumn(String column) {
      this.column = column;
    }
    @Override
    public RestrictedViewRid restrictedViewRid() { throw new UnsupportedOperationException(); } // Should not be called on deserialized instance
    @Override
    public String column() { throw new UnsupportedOperationException(); } // Should not be called on deserialized instance
  }

  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableRestrictedViewEnumerationInfo fromJson(Json json) {
    RestrictedViewEnumerationInfo.Builder builder = new RestrictedViewEnumerationInfo.Builder();
    if (json.restrictedViewRid != null) {
      builder.restrictedViewRid(json.restrictedViewRid);
    }
    if (json.column != null) {
      builder.column(json.column);
    }
    return builder.build();
  }

  /**
   * Construct a new immutable {@code RestrictedViewEnumerationInfo} instance.
  * @param restrictedViewRid The value for the {@code restrictedViewRid} attribute
  * @param column The value for the {@code column} attribute
   * @return An immutable RestrictedViewEnumerationInfo instance
   */
  public static ImmutableRestrictedViewEnumerationInfo of(RestrictedViewRid restrictedViewRid, String column) {
    return new ImmutableRestrictedViewEnumerationInfo(restrictedViewRid, column);
  }

  /**
   * Creates an immutable copy of a {@link RestrictedViewEnumerationInfo} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable RestrictedViewEnumerationInfo instance
   */
  public static ImmutableRestrictedViewEnumerationInfo copyOf(RestrictedViewEnumerationInfo instance) {
    if (instance instanceof ImmutableRestrictedViewEnumerationInfo) {
      return (ImmutableRestrictedViewEnumerationInfo) instance;
    }
    return new RestrictedViewEnumerationInfo.Builder()
        .from(instance)
        .build();
  }

  /**
   * Builds instances of type {@link ImmutableRestrictedViewEnumerationInfo ImmutableRestrictedViewEnumerationInfo}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "RestrictedViewEnumerationInfo", generator = "Immutables")
  @NotThreadSafe
  public static class Builder {
    private static final long INIT_BIT_RESTRICTED_VIEW_RID = 0x1L;
    private static final long INIT_BIT_COLUMN = 0x2L;
    private long initBits = 0x3L;

    private @Nullable RestrictedViewRid restrictedViewRid;
    private @Nullable String column;

    public Builder() {
      if (!(this instanceof RestrictedViewEnumerationInfo.Builder)) {
        throw new UnsupportedOperationException("Use: new RestrictedViewEnumerationInfo.Builder()");
      }
    }

    /**
     * Fill a builder with attribute values from the provided {@code RestrictedViewEnumerationInfo} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final RestrictedViewEnumerationInfo.Builder from(RestrictedViewEnumerationInfo instance) {
      Objects.requireNonNull(instance, "instance");
      restrictedViewRid(instance.restrictedViewRid());
      column(instance.column());
      return (RestrictedViewEnumerationInfo.Builder) this;
    }

    /**
     * Initializes the value for the {@link RestrictedViewEnumerationInfo#restrictedViewRid() restrictedViewRid} attribute.
     * @param restrictedViewRid The value for restrictedViewRid 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("restrictedViewRid")
    @CanIgnoreReturnValue
    public final RestrictedViewEnumerationInfo.Builder restrictedViewRid(RestrictedViewRid restrictedViewRid) {
      this.restrictedViewRid = Objects.requireNonNull(restrictedViewRid, "restrictedViewRid");
      initBits &= ~INIT_BIT_RESTRICTED_VIEW_RID;
      return (RestrictedViewEnumerationInfo.Builder) this;
    }

    /**
     * Initializes the value for the {@link RestrictedViewEnumerationInfo#column() column} attribute.
     * @param column The value for column 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("column")
    @CanIgnoreReturnValue
    public final RestrictedViewEnumerationInfo.Builder column(String column) {
      this.column = Objects.requireNonNull(column, "column");
      initBits &= ~INIT_BIT_COLUMN;
      return (RestrictedViewEnumerationInfo.Builder) this;
    }

    /**
     * Builds a new {@link ImmutableRestrictedViewEnumerationInfo ImmutableRestrictedViewEnumerationInfo}.
     * @return An immutable instance of RestrictedViewEnumerationInfo
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableRestrictedViewEnumerationInfo build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableRestrictedViewEnumerationInfo(null, restrictedViewRid, column);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_RESTRICTED_VIEW_RID) != 0) attributes.add("restrictedViewRid");
      if ((initBits & INIT_BIT_COLUMN) != 0) attributes.add("column");
      return "Cannot build RestrictedViewEnumerationInfo, some of required attributes are not set " + attributes;
    }
  }
}
