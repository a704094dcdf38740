package latitude.api.path;

import java.util.Objects;

import shadow.palantir.driver.com.palantir.ri.ResourceIdentifier;
import shadow.palantir.driver.javax.annotation.CheckReturnValue;
import shadow.palantir.driver.javax.annotation.Nullable;
import shadow.palantir.driver.javax.annotation.ParametersAreNonnullByDefault;
import shadow.palantir.driver.javax.annotation.concurrent.Immutable;
import shadow.palantir.driver.org.immutables.value.Generated;

@Generated(from = "RestrictedViewRid", generator = "Immutables")
@ParametersAreNonnullByDefault
@SuppressWarnings({"all"})
@CheckReturnValue
@Immutable
final class ImmutableRestrictedViewRid extends RestrictedViewRid {
  private final ResourceIdentifier rid;

  private ImmutableRestrictedViewRid(ResourceIdentifier rid) {
    this.rid = Objects.requireNonNull(rid, "rid");
  }

  private ImmutableRestrictedViewRid(ImmutableRestrictedViewRid original, ResourceIdentifier rid) {
    this.rid = rid;
  }

  /**
   * @return The value of the {@code rid} attribute
   */
  @Override
  public ResourceIdentifier getRid() {
    return rid;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link RestrictedViewRid#getRid() rid} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning
   * {@code this}.
   * @param value A new value for rid
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableRestrictedViewRid withRid(ResourceIdentifier value) {
    if (this.rid == value) return this;
    ResourceIdentifier newValue = Objects.requireNonNull(value, "rid");
    return validate(new ImmutableRestrictedViewRid(this, newValue));
  }

  /**
   * This instance is equal to all instances of {@code ImmutableRestrictedViewRid} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableRestrictedViewRid
        && equalTo(0, (ImmutableRestrictedViewRid) another);
  }

  private boolean equalTo(int synthetic, ImmutableRestrictedViewRid another) {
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
   * Construct a new immutable {@code RestrictedViewRid} instance.
   * @param rid The value for the {@code rid} attribute
   * @return An immutable RestrictedViewRid instance
   */
  public static ImmutableRestrictedViewRid of(ResourceIdentifier rid) {
    return validate(new ImmutableRestrictedViewRid(rid));
  }

  private static ImmutableRestrictedViewRid validate(ImmutableRestrictedViewRid instance) {
    instance.validate();
    return instance;
  }

  /**
   * Creates an immutable copy of a {@link RestrictedViewRid} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable RestrictedViewRid instance
   */
  public static ImmutableRestrictedViewRid copyOf(RestrictedViewRid instance) {
    if (instance instanceof ImmutableRestrictedViewRid) {
      return (ImmutableRestrictedViewRid) instance;
    }
    return ImmutableRestrictedViewRid.of(instance.getRid());
  }
}
