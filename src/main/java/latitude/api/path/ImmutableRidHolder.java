package latitude.api.path;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonAutoDetect;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonCreator;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonProperty;
import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import shadow.palantir.driver.com.google.errorprone.annotations.CanIgnoreReturnValue;
import shadow.palantir.driver.com.palantir.ri.ResourceIdentifier;
import shadow.palantir.driver.javax.annotation.CheckReturnValue;
import shadow.palantir.driver.javax.annotation.Nullable;
import shadow.palantir.driver.javax.annotation.ParametersAreNonnullByDefault;
import shadow.palantir.driver.javax.annotation.concurrent.Immutable;
import shadow.palantir.driver.javax.annotation.concurrent.NotThreadSafe;
import shadow.palantir.driver.org.immutables.value.Generated;

@Generated(from = "RidWrapperDeserializer.RidHolder", generator = "Immutables")
@ParametersAreNonnullByDefault
@SuppressWarnings({"all"})
@CheckReturnValue
@Immutable
final class ImmutableRidHolder extends RidWrapperDeserializer.RidHolder {
  private final ResourceIdentifier rid;

  private ImmutableRidHolder(ResourceIdentifier rid) {
    this.rid = Objects.requireNonNull(rid, "rid");
  }

  private ImmutableRidHolder(ImmutableRidHolder original, ResourceIdentifier rid) {
    this.rid = rid;
  }

  /**
   * @return The value of the {@code rid} attribute
   */
  @JsonProperty("rid")
  @Override
  public ResourceIdentifier getRid() {
    return rid;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link RidWrapperDeserializer.RidHolder#getRid() rid} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning
   * {@code this}.
   * @param value A new value for rid
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableRidHolder withRid(ResourceIdentifier value) {
    if (this.rid == value) return this;
    ResourceIdentifier newValue = Objects.requireNonNull(value, "rid");
    return new ImmutableRidHolder(this, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableRidHolder} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableRidHolder
        && equalTo(0, (ImmutableRidHolder) another);
  }

  private boolean equalTo(int synthetic, ImmutableRidHolder another) {
    return rid.equals(another.rid);
  }

  /**
   * Computes a hash code from attributes: {@code rid}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + rid.hashCode();
    return h;
  }

  /**
   * Utility type used to correctly read immutable object from JSON representation.
   * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonDeserialize
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  @Generated(from = "RidWrapperDeserializer.RidHolder", generator = "Immutables")
  static final class Json extends RidWrapperDeserializer.RidHolder {
    @Nullable ResourceIdentifier rid;
    @JsonProperty("rid")
    public void setRid(ResourceIdentifier rid) {
      this.rid = rid;
    }
    @Override
    public ResourceIdentifier getRid() { throw new UnsupportedOperationException(); }
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableRidHolder fromJson(Json json) {
    ImmutableRidHolder.Builder builder = ImmutableRidHolder.builder();
    if (json.rid != null) {
      builder.rid(json.rid);
    }
    return builder.build();
  }

  /**
   * Construct a new immutable {@code RidHolder} instance.
   * @param rid The value for the {@code rid} attribute
   * @return An immutable RidHolder instance
   */
  public static ImmutableRidHolder of(ResourceIdentifier rid) {
    return new ImmutableRidHolder(rid);
  }

  /**
   * Creates an immutable copy of a {@link RidWrapperDeserializer.RidHolder} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable RidHolder instance
   */
  public static ImmutableRidHolder copyOf(RidWrapperDeserializer.RidHolder instance) {
    if (instance instanceof ImmutableRidHolder) {
      return (ImmutableRidHolder) instance;
    }
    return ImmutableRidHolder.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableRidHolder ImmutableRidHolder}.
   * <pre>
   * ImmutableRidHolder.builder()
   *    .rid(shadow.palantir.driver.com.palantir.ri.ResourceIdentifier) // required rid
   *    .build();
   * </pre>
   * @return A new ImmutableRidHolder builder
   */
  public static ImmutableRidHolder.Builder builder() {
    return new ImmutableRidHolder.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableRidHolder ImmutableRidHolder}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "RidWrapperDeserializer.RidHolder", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private static final long INIT_BIT_RID = 0x1L;
    private long initBits = 0x1L;

    private  @Nullable ResourceIdentifier rid;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code RidWrapper} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder from(RidWrapper instance) {
      Objects.requireNonNull(instance, "instance");
      from((short) 0, instance);
      return this;
    }

    /**
     * Fill a builder with attribute values from the provided {@code RidHolder} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder from(RidWrapperDeserializer.RidHolder instance) {
      Objects.requireNonNull(instance, "instance");
      from((short) 0, instance);
      return this;
    }

    private void from(short _unused, Object object) {
      if (object instanceof RidWrapper) {
        RidWrapper instance = (RidWrapper) object;
        rid(instance.getRid());
      }
    }

    /**
     * Initializes the value for the {@link RidWrapperDeserializer.RidHolder#getRid() rid} attribute.
     * @param rid The value for rid 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("rid")
    @CanIgnoreReturnValue
    public final Builder rid(ResourceIdentifier rid) {
      this.rid = Objects.requireNonNull(rid, "rid");
      initBits &= ~INIT_BIT_RID;
      return this;
    }

    /**
     * Builds a new {@link ImmutableRidHolder ImmutableRidHolder}.
     * @return An immutable instance of RidHolder
     * @throws IllegalStateException if any required attributes are missing
     */
    public ImmutableRidHolder build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableRidHolder(null, rid);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_RID) != 0) attributes.add("rid");
      return "Cannot build RidHolder, some of required attributes are not set " + attributes;
    }
  }
}
