package latitude.api.path;

import java.util.Objects;

import shadow.palantir.driver.com.palantir.ri.ResourceIdentifier;
import shadow.palantir.driver.javax.annotation.CheckReturnValue;
import shadow.palantir.driver.javax.annotation.Nullable;
import shadow.palantir.driver.javax.annotation.ParametersAreNonnullByDefault;
import shadow.palantir.driver.javax.annotation.concurrent.Immutable;
import shadow.palantir.driver.org.immutables.value.Generated;

@Generated(
        from = "TableRid",
        generator = "Immutables"
)
@ParametersAreNonnullByDefault
@CheckReturnValue
@Immutable
final class ImmutableTableRid extends TableRid {
   private final ResourceIdentifier rid;

   private ImmutableTableRid(ResourceIdentifier rid) {
      this.rid = Objects.requireNonNull(rid, "rid");
   }

   private ImmutableTableRid(ImmutableTableRid original, ResourceIdentifier rid) {
      this.rid = rid;
   }

   @Override
   public ResourceIdentifier getRid() {
      return this.rid;
   }

   public final ImmutableTableRid withRid(ResourceIdentifier value) {
      if (this.rid == value) {
         return this;
      } else {
         ResourceIdentifier newValue = Objects.requireNonNull(value, "rid");
         return validate(new ImmutableTableRid(this, newValue));
      }
   }

   @Override
   public boolean equals(@Nullable Object another) {
      if (this == another) {
         return true;
      } else {
         return another instanceof ImmutableTableRid && this.equalTo(0, (ImmutableTableRid)another);
      }
   }

   private boolean equalTo(int synthetic, ImmutableTableRid another) {
      return this.rid.equals(another.rid);
   }

   @Override
   public int hashCode() {
      int h = 5381;
      h += (h << 5) + this.rid.hashCode();
      return h;
   }

   public static ImmutableTableRid of(ResourceIdentifier rid) {
      return validate(new ImmutableTableRid(rid));
   }

   private static ImmutableTableRid validate(ImmutableTableRid instance) {
      instance.validate();
      return instance;
   }

   public static ImmutableTableRid copyOf(TableRid instance) {
      return instance instanceof ImmutableTableRid ? (ImmutableTableRid)instance : of(instance.getRid());
   }
}
