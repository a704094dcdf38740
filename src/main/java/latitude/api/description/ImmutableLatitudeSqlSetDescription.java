package latitude.api.description;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonAutoDetect;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonCreator;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonProperty;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonTypeInfo;
import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import shadow.palantir.driver.com.google.common.base.MoreObjects;
import shadow.palantir.driver.com.google.common.collect.ImmutableMap;
import shadow.palantir.driver.com.google.errorprone.annotations.CanIgnoreReturnValue;
import shadow.palantir.driver.javax.annotation.CheckReturnValue;
import shadow.palantir.driver.javax.annotation.Nullable;
import shadow.palantir.driver.javax.annotation.ParametersAreNonnullByDefault;
import shadow.palantir.driver.javax.annotation.concurrent.Immutable;
import shadow.palantir.driver.javax.annotation.concurrent.NotThreadSafe;
import shadow.palantir.driver.org.immutables.value.Generated;

@Generated(from = "LatitudeSqlSetDescription", generator = "Immutables")
@ParametersAreNonnullByDefault
@CheckReturnValue
@Immutable
public final class ImmutableLatitudeSqlSetDescription implements LatitudeSqlSetDescription {
  private final ImmutableMap<String, LatitudeSetDescription> parentsByParam;
  private final String sqlQuery;

  private ImmutableLatitudeSqlSetDescription(
      ImmutableMap<String, LatitudeSetDescription> parentsByParam,
      String sqlQuery) {
    this.parentsByParam = parentsByParam;
    this.sqlQuery = sqlQuery;
  }

  /**
   * @return The value of the {@code parentsByParam} attribute
   */
  @JsonProperty("parentsByParam")
  @Override
  public ImmutableMap<String, LatitudeSetDescription> parentsByParam() {
    return parentsByParam;
  }

  /**
   * @return The value of the {@code sqlQuery} attribute
   */
  @JsonProperty("sqlQuery")
  @Override
  public String sqlQuery() {
    return sqlQuery;
  }

  /**
   * Copy the current immutable object by replacing the {@link LatitudeSqlSetDescription#parentsByParam() parentsByParam} map with the specified map.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param entries The entries to be added to the parentsByParam map
   * @return A modified copy of {@code this} object
   */
  public final ImmutableLatitudeSqlSetDescription withParentsByParam(Map<String, ? extends LatitudeSetDescription> entries) {
    if (this.parentsByParam == entries) return this;
    ImmutableMap<String, LatitudeSetDescription> newValue = ImmutableMap.copyOf(entries);
    return validate(new ImmutableLatitudeSqlSetDescription(newValue, this.sqlQuery));
  }

  /**
   * Copy the current immutable object by setting a value for the {@link LatitudeSqlSetDescription#sqlQuery() sqlQuery} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for sqlQuery
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableLatitudeSqlSetDescription withSqlQuery(String value) {
    String newValue = Objects.requireNonNull(value, "sqlQuery");
    if (this.sqlQuery.equals(newValue)) return this;
    return validate(new ImmutableLatitudeSqlSetDescription(this.parentsByParam, newValue));
  }

  /**
   * This instance is equal to all instances of {@code ImmutableLatitudeSqlSetDescription} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) {
      return true;
    }
    return another instanceof ImmutableLatitudeSqlSetDescription
        && equalTo(0, (ImmutableLatitudeSqlSetDescription) another);
  }

  private boolean equalTo(int synthetic, ImmutableLatitudeSqlSetDescription another) {
    return parentsByParam.equals(another.parentsByParam)
        && sqlQuery.equals(another.sqlQuery);
  }

  /**
   * Computes a hash code from attributes: {@code parentsByParam}, {@code sqlQuery}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + parentsByParam.hashCode();
    h += (h << 5) + sqlQuery.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code LatitudeSqlSetDescription} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("LatitudeSqlSetDescription")
        .omitNullValues()
        .add("parentsByParam", parentsByParam)
        .add("sqlQuery", sqlQuery)
        .toString();
  }

  /**
   * This Json-ready data structure collects attributes declared in case class.
   * This structure is a _spec_ reference implementation.
   */
  @Deprecated
  @Generated(from = "LatitudeSqlSetDescription", generator = "Immutables")
  @JsonDeserialize
  @JsonTypeInfo(use = JsonTypeInfo.Id.NONE)
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  static final class Json implements LatitudeSqlSetDescription {
    @Nullable
    Map<String, LatitudeSetDescription> parentsByParam = ImmutableMap.of();
    @Nullable
    String sqlQuery;

    @JsonProperty("parentsByParam")
    public void setParentsByParam(Map<String, LatitudeSetDescription> parentsByParam) {
      this.parentsByParam = parentsByParam;
    }

    @JsonProperty("sqlQuery")
    public void setSqlQuery(String sqlQuery) {
      this.sqlQuery = sqlQuery;
    }

    @Override
    public Map<String, LatitudeSetDescription> parentsByParam() { throw new UnsupportedOperationException(); }

    @Override
    public String sqlQuery() { throw new UnsupportedOperationException(); }

  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableLatitudeSqlSetDescription fromJson(Json json) {
    LatitudeSqlSetDescription.Builder builder = new LatitudeSqlSetDescription.Builder();
    if (json.parentsByParam != null) {
      builder.putAllParentsByParam(json.parentsByParam);
    }
    if (json.sqlQuery != null) {
      builder.sqlQuery(json.sqlQuery);
    }
    return builder.build();
  }

  private static ImmutableLatitudeSqlSetDescription validate(ImmutableLatitudeSqlSetDescription instance) {
    instance.check();
    return instance;
  }

  /**
   * Creates an immutable copy of a {@link LatitudeSqlSetDescription} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable LatitudeSqlSetDescription instance
   */
  public static ImmutableLatitudeSqlSetDescription copyOf(LatitudeSqlSetDescription instance) {
    if (instance instanceof ImmutableLatitudeSqlSetDescription) {
      return (ImmutableLatitudeSqlSetDescription) instance;
    }
    return new LatitudeSqlSetDescription.Builder()
        .from(instance)
        .build();
  }

  /**
   * Builds instances of type {@link ImmutableLatitudeSqlSetDescription ImmutableLatitudeSqlSetDescription}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "LatitudeSqlSetDescription", generator = "Immutables")
  @NotThreadSafe
  public static class Builder {
    private static final long INIT_BIT_SQL_QUERY = 0x1L;
    private long initBits = 0x1L;

    private ImmutableMap.Builder<String, LatitudeSetDescription> parentsByParam = ImmutableMap.builder();
    @Nullable
    private String sqlQuery;

    /**
     * Creates a builder for {@link ImmutableLatitudeSqlSetDescription ImmutableLatitudeSqlSetDescription} instances.
     */
    public Builder() {
      if (!(this instanceof LatitudeSqlSetDescription.Builder)) {
        throw new UnsupportedOperationException("Use: new LatitudeSqlSetDescription.Builder()");
      }
    }

    /**
     * Fill a builder with attribute values from the provided {@code LatitudeSqlSetDescription} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Collection elements and entries will be added, not replaced.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final LatitudeSqlSetDescription.Builder from(LatitudeSqlSetDescription instance) {
      Objects.requireNonNull(instance, "instance");
      putAllParentsByParam(instance.parentsByParam());
      sqlQuery(instance.sqlQuery());
      return (LatitudeSqlSetDescription.Builder) this;
    }

    /**
     * Put one entry to the {@link LatitudeSqlSetDescription#parentsByParam() parentsByParam} map.
     * @param key The key in the parentsByParam map
     * @param value The associated value in the parentsByParam map
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final LatitudeSqlSetDescription.Builder putParentsByParam(String key, LatitudeSetDescription value) {
      this.parentsByParam.put(key, value);
      return (LatitudeSqlSetDescription.Builder) this;
    }

    /**
     * Put one entry to the {@link LatitudeSqlSetDescription#parentsByParam() parentsByParam} map. Nulls are not permitted
     * @param entry The key and value entry
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final LatitudeSqlSetDescription.Builder putParentsByParam(Map.Entry<String, ? extends LatitudeSetDescription> entry) {
      this.parentsByParam.put(entry);
      return (LatitudeSqlSetDescription.Builder) this;
    }

    /**
     * Sets or replaces all mappings from the specified map as entries for the {@link LatitudeSqlSetDescription#parentsByParam() parentsByParam} map.
     * @param entries The entries that will be used to replace the map
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("parentsByParam")
    @CanIgnoreReturnValue
    public final LatitudeSqlSetDescription.Builder parentsByParam(Map<String, ? extends LatitudeSetDescription> entries) {
      this.parentsByParam = ImmutableMap.builder();
      return putAllParentsByParam(entries);
    }

    /**
     * Put all mappings from the specified map as entries to {@link LatitudeSqlSetDescription#parentsByParam() parentsByParam} map.
     * @param entries The map from which entries will be put
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final LatitudeSqlSetDescription.Builder putAllParentsByParam(Map<String, ? extends LatitudeSetDescription> entries) {
      this.parentsByParam.putAll(entries);
      return (LatitudeSqlSetDescription.Builder) this;
    }

    /**
     * Initializes the value for the {@link LatitudeSqlSetDescription#sqlQuery() sqlQuery} attribute.
     * @param sqlQuery The value for sqlQuery 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("sqlQuery")
    @CanIgnoreReturnValue
    public final LatitudeSqlSetDescription.Builder sqlQuery(String sqlQuery) {
      this.sqlQuery = Objects.requireNonNull(sqlQuery, "sqlQuery");
      initBits &= ~INIT_BIT_SQL_QUERY;
      return (LatitudeSqlSetDescription.Builder) this;
    }

    /**
     * Builds a new {@link ImmutableLatitudeSqlSetDescription ImmutableLatitudeSqlSetDescription}.
     * @return An immutable instance of LatitudeSqlSetDescription
     * @throws IllegalStateException if any required attributes are missing
     */
    public ImmutableLatitudeSqlSetDescription build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return ImmutableLatitudeSqlSetDescription.validate(new ImmutableLatitudeSqlSetDescription(
          parentsByParam.build(),
          sqlQuery));
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_SQL_QUERY) != 0) attributes.add("sqlQuery");
      return "Cannot build LatitudeSqlSetDescription, some of required attributes are not set " + attributes;
    }
  }
}
