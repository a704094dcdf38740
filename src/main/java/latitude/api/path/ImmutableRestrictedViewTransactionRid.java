package latitude.api.path;

import java.util.Objects;

import shadow.palantir.driver.com.palantir.ri.ResourceIdentifier;
import shadow.palantir.driver.javax.annotation.CheckReturnValue;
import shadow.palantir.driver.javax.annotation.Nullable;
import shadow.palantir.driver.javax.annotation.ParametersAreNonnullByDefault;
import shadow.palantir.driver.javax.annotation.concurrent.Immutable;
import shadow.palantir.driver.org.immutables.value.Generated;

@Generated(from = "RestrictedViewTransactionRid", generator = "Immutables")
@ParametersAreNonnullByDefault
@SuppressWarnings({"all"})
@CheckReturnValue
@Immutable
final class ImmutableRestrictedViewTransactionRid extends RestrictedViewTransactionRid {
  private final ResourceIdentifier rid;

  private ImmutableRestrictedViewTransactionRid(ResourceIdentifier rid) {
    this.rid = Objects.requireNonNull(rid, "rid");
  }

  private ImmutableRestrictedViewTransactionRid(ImmutableRestrictedViewTransactionRid original, ResourceIdentifier rid) {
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
   * Copy the current immutable object by setting a value for the {@link RestrictedViewTransactionRid#getRid() rid} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning
   * {@code this}.
   * @param value A new value for rid
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableRestrictedViewTransactionRid withRid(ResourceIdentifier value) {
    if (this.rid == value) return this;
    ResourceIdentifier newValue = Objects.requireNonNull(value, "rid");
    return validate(new ImmutableRestrictedViewTransactionRid(this, newValue));
  }

  /**
   * This instance is equal to all instances of {@code ImmutableRestrictedViewTransactionRid} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableRestrictedViewTransactionRid
        && equalTo(0, (ImmutableRestrictedViewTransactionRid) another);
  }

  private boolean equalTo(int synthetic, ImmutableRestrictedViewTransactionRid another) {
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
   * Construct a new immutable {@code RestrictedViewTransactionRid} instance.
   * @param rid The value for the {@code rid} attribute
   * @return An immutable RestrictedViewTransactionRid instance
   */
  public static ImmutableRestrictedViewTransactionRid of(ResourceIdentifier rid) {
    return validate(new ImmutableRestrictedViewTransactionRid(rid));
  }

  private static ImmutableRestrictedViewTransactionRid validate(ImmutableRestrictedViewTransactionRid instance) {
    instance.validate();
    return instance;
  }

  /**
   * Creates an immutable copy of a {@link RestrictedViewTransactionRid} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable RestrictedViewTransactionRid instance
   */
  public static ImmutableRestrictedViewTransactionRid copyOf(RestrictedViewTransactionRid instance) {
    if (instance instanceof ImmutableRestrictedViewTransactionRid) {
      return (ImmutableRestrictedViewTransactionRid) instance;
    }
    return ImmutableRestrictedViewTransactionRid.of(instance.getRid());
  }
}
