package latitude.api.description;

import java.util.Objects;

import latitude.api.path.RestrictedViewRid;
import latitude.api.path.RestrictedViewTransactionRid;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonAutoDetect;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonCreator;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonProperty;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonTypeInfo;
import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import shadow.palantir.driver.com.google.common.base.MoreObjects;
import shadow.palantir.driver.javax.annotation.CheckReturnValue;
import shadow.palantir.driver.javax.annotation.Nullable;
import shadow.palantir.driver.javax.annotation.ParametersAreNonnullByDefault;
import shadow.palantir.driver.javax.annotation.concurrent.Immutable;
import shadow.palantir.driver.org.immutables.value.Generated;

@Generated(from = "LatitudeRestrictedViewSetDescription", generator = "Immutables")
@SuppressWarnings({"all"})
@ParametersAreNonnullByDefault
@Immutable
@CheckReturnValue
public final class ImmutableLatitudeRestrictedViewSetDescription implements LatitudeRestrictedViewSetDescription {
  private final RestrictedViewRid restrictedViewRid;
  private final RestrictedViewTransactionRid restrictedViewTransactionRid;

  private ImmutableLatitudeRestrictedViewSetDescription(
      RestrictedViewRid restrictedViewRid,
      RestrictedViewTransactionRid restrictedViewTransactionRid) {
    this.restrictedViewRid = Objects.requireNonNull(restrictedViewRid, "restrictedViewRid");
    this.restrictedViewTransactionRid = Objects.requireNonNull(restrictedViewTransactionRid, "restrictedViewTransactionRid");
  }

  private ImmutableLatitudeRestrictedViewSetDescription(
      ImmutableLatitudeRestrictedViewSetDescription original,
      RestrictedViewRid restrictedViewRid,
      RestrictedViewTransactionRid restrictedViewTransactionRid) {
    this.restrictedViewRid = restrictedViewRid;
    this.restrictedViewTransactionRid = restrictedViewTransactionRid;
  }

  /**
   * @return The value of the {@code restrictedViewRid} attribute
   */
  @JsonProperty("restrictedViewRid")
  @Override
  public RestrictedViewRid getRestrictedViewRid() {
    return restrictedViewRid;
  }

  /**
   * @return The value of the {@code restrictedViewTransactionRid} attribute
   */
  @JsonProperty("restrictedViewTransactionRid")
  @Override
  public RestrictedViewTransactionRid getRestrictedViewTransactionRid() {
    return restrictedViewTransactionRid;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link LatitudeRestrictedViewSetDescription#getRestrictedViewRid() restrictedViewRid} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for restrictedViewRid
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableLatitudeRestrictedViewSetDescription withRestrictedViewRid(RestrictedViewRid value) {
    if (this.restrictedViewRid == value) return this;
    RestrictedViewRid newValue = Objects.requireNonNull(value, "restrictedViewRid");
    return new ImmutableLatitudeRestrictedViewSetDescription(this, newValue, this.restrictedViewTransactionRid);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link LatitudeRestrictedViewSetDescription#getRestrictedViewTransactionRid() restrictedViewTransactionRid} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for restrictedViewTransactionRid
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableLatitudeRestrictedViewSetDescription withRestrictedViewTransactionRid(RestrictedViewTransactionRid value) {
    if (this.restrictedViewTransactionRid == value) return this;
    RestrictedViewTransactionRid newValue = Objects.requireNonNull(value, "restrictedViewTransactionRid");
    return new ImmutableLatitudeRestrictedViewSetDescription(this, this.restrictedViewRid, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableLatitudeRestrictedViewSetDescription} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableLatitudeRestrictedViewSetDescription
        && equalTo(0, (ImmutableLatitudeRestrictedViewSetDescription) another);
  }

  private boolean equalTo(int synthetic, ImmutableLatitudeRestrictedViewSetDescription another) {
    return restrictedViewRid.equals(another.restrictedViewRid)
        && restrictedViewTransactionRid.equals(another.restrictedViewTransactionRid);
  }

  /**
   * Computes a hash code from attributes: {@code restrictedViewRid}, {@code restrictedViewTransactionRid}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + restrictedViewRid.hashCode();
    h += (h << 5) + restrictedViewTransactionRid.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code LatitudeRestrictedViewSetDescription} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("LatitudeRestrictedViewSetDescription")
        .omitNullValues()
        .add("restrictedViewRid", restrictedViewRid)
        .add("restrictedViewTransactionRid", restrictedViewTransactionRid)
        .toString();
  }

  /**
   * Recreates immutable object from json.
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   */
  @Deprecated
  @JsonCreator(
      mode = JsonCreator.Mode.DELEGATING
  )
  static ImmutableLatitudeRestrictedViewSetDescription fromJson(Json json) {
    ImmutableLatitudeRestrictedViewSetDescription instance = ImmutableLatitudeRestrictedViewSetDescription.of(json.restrictedViewRid, json.restrictedViewTransactionRid);
    return instance;
  }

  /**
   * Construct a new immutable {@code LatitudeRestrictedViewSetDescription} instance.
   * @param restrictedViewRid The value for the {@code restrictedViewRid} attribute
   * @param restrictedViewTransactionRid The value for the {@code restrictedViewTransactionRid} attribute
   * @return An immutable LatitudeRestrictedViewSetDescription instance
   */
  public static ImmutableLatitudeRestrictedViewSetDescription of(RestrictedViewRid restrictedViewRid, RestrictedViewTransactionRid restrictedViewTransactionRid) {
    return new ImmutableLatitudeRestrictedViewSetDescription(restrictedViewRid, restrictedViewTransactionRid);
  }

  /**
   * Creates an immutable copy of a {@link LatitudeRestrictedViewSetDescription} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable LatitudeRestrictedViewSetDescription instance
   */
  public static ImmutableLatitudeRestrictedViewSetDescription copyOf(LatitudeRestrictedViewSetDescription instance) {
    if (instance instanceof ImmutableLatitudeRestrictedViewSetDescription) {
      return (ImmutableLatitudeRestrictedViewSetDescription) instance;
    }
    return ImmutableLatitudeRestrictedViewSetDescription.of(instance.getRestrictedViewRid(), instance.getRestrictedViewTransactionRid());
  }

  /**
   * JSON Binding deserializer for {@link LatitudeRestrictedViewSetDescription}
   * @deprecated
   */
  @Deprecated
  @JsonDeserialize
  @JsonTypeInfo(
      use = JsonTypeInfo.Id.NONE
  )
  @JsonAutoDetect(
      fieldVisibility = JsonAutoDetect.Visibility.NONE
  )
  @Generated(from = "LatitudeRestrictedViewSetDescription", generator = "Immutables")
  static final class Json implements LatitudeRestrictedViewSetDescription {
    @Nullable
    RestrictedViewRid restrictedViewRid;
    @Nullable
    RestrictedViewTransactionRid restrictedViewTransactionRid;

    Json() {
    }

    @JsonProperty("restrictedViewRid") 
    public void setRestrictedViewRid(RestrictedViewRid restrictedViewRid) {
      this.restrictedViewRid = restrictedViewRid;
    }

    @JsonProperty("restrictedViewTransactionRid") 
    public void setRestrictedViewTransactionRid(RestrictedViewTransactionRid restrictedViewTransactionRid) {
      this.restrictedViewTransactionRid = restrictedViewTransactionRid;
    }

    @Override
    public RestrictedViewRid getRestrictedViewRid() { throw new UnsupportedOperationException(); }

    @Override
    public RestrictedViewTransactionRid getRestrictedViewTransactionRid() { throw new UnsupportedOperationException(); }

  }
}
