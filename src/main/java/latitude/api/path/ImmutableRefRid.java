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

@Generated(from = "RefRid", generator = "Immutables")
@ParametersAreNonnullByDefault
@SuppressWarnings({"all"})
@CheckReturnValue
@Immutable
final class ImmutableRefRid extends RefRid {
  private final ResourceIdentifier rid;

  private ImmutableRefRid(ResourceIdentifier rid) {
    this.rid = Objects.requireNonNull(rid, "rid");
  }

  private ImmutableRefRid(ImmutableRefRid original, ResourceIdentifier rid) {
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
   * Copy the current immutable object by setting a value for the {@link RefRid#getRid() rid} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning
   * {@code this}.
   * @param value A new value for rid
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableRefRid withRid(ResourceIdentifier value) {
    if (this.rid == value) return this;
    ResourceIdentifier newValue = Objects.requireNonNull(value, "rid");
    return validate(new ImmutableRefRid(this, newValue));
  }

  /**
   * This instance is equal to all instances of {@code ImmutableRefRid} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableRefRid
        && equalTo(0, (ImmutableRefRid) another);
  }

  private boolean equalTo(int synthetic, ImmutableRefRid another) {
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
  @Generated(from = "RefRid", generator = "Immutables")
  static final class Json extends RefRid {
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
  static ImmutableRefRid fromJson(Json json) {
    ImmutableRefRid.Builder builder = ImmutableRefRid.builder();
    if (json.rid != null) {
      builder.rid(json.rid);
    }
    return builder.build();
  }

  /**
   * Construct a new immutable {@code RefRid} instance.
   * @param rid The value for the {@code rid} attribute
   * @return An immutable RefRid instance
   */
  public static ImmutableRefRid of(ResourceIdentifier rid) {
    return validate(new ImmutableRefRid(rid));
  }

  private static ImmutableRefRid validate(ImmutableRefRid instance) {
    instance.validate();
    return instance;
  }

  /**
   * Creates an immutable copy of a {@link RefRid} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable RefRid instance
   */
  public static ImmutableRefRid copyOf(RefRid instance) {
    if (instance instanceof ImmutableRefRid) {
      return (ImmutableRefRid) instance;
    }
    return ImmutableRefRid.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableRefRid ImmutableRefRid}.
   * <pre>
   * ImmutableRefRid.builder()
   *    .rid(shadow.palantir.driver.com.palantir.ri.ResourceIdentifier) // required rid
   *    .build();
   * </pre>
   * @return A new ImmutableRefRid builder
   */
  public static ImmutableRefRid.Builder builder() {
    return new ImmutableRefRid.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableRefRid ImmutableRefRid}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "RefRid", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private static final long INIT_BIT_RID = 0x1L;
    private long initBits = 0x1L;

    private  @Nullable ResourceIdentifier rid;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code RefRid} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder from(RefRid instance) {
      Objects.requireNonNull(instance, "instance");
      from((short) 0, instance);
      return this;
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

    private void from(short _unused, Object object) {
      long bits = 0;
      if (object instanceof RefRid) {
        RefRid instance = (RefRid) object;
        if ((bits & 0x1L) == 0) {
          rid(instance.getRid());
          bits |= 0x1L;
        }
      }
      if (object instanceof RidWrapper) {
        RidWrapper instance = (RidWrapper) object;
        if ((bits & 0x1L) == 0) {
          rid(instance.getRid());
          bits |= 0x1L;
        }
      }
    }

    /**
     * Initializes the value for the {@link RefRid#getRid() rid} attribute.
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
     * Builds a new {@link ImmutableRefRid ImmutableRefRid}.
     * @return An immutable instance of RefRid
     * @throws IllegalStateException if any required attributes are missing
     */
    public ImmutableRefRid build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return ImmutableRefRid.validate(new ImmutableRefRid(null, rid));
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_RID) != 0) attributes.add("rid");
      return "Cannot build RefRid, some of required attributes are not set " + attributes;
    }
  }
}
