package latitude.api;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonCreator;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonProperty;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonValue;
import shadow.palantir.driver.com.google.errorprone.annotations.CanIgnoreReturnValue;
import shadow.palantir.driver.javax.annotation.CheckReturnValue;
import shadow.palantir.driver.javax.annotation.Nullable;
import shadow.palantir.driver.javax.annotation.ParametersAreNonnullByDefault;
import shadow.palantir.driver.javax.annotation.concurrent.Immutable;
import shadow.palantir.driver.javax.annotation.concurrent.NotThreadSafe;
import shadow.palantir.driver.org.immutables.value.Generated;

@Generated(
    from = "UserId",
    generator = "Immutables"
)
@ParametersAreNonnullByDefault
@CheckReturnValue
@Immutable
final class ImmutableUserId extends UserId {
   private final String userId;

   private ImmutableUserId(String userId) {
      this.userId = (String)Objects.requireNonNull(userId, "userId");
   }

   private ImmutableUserId(ImmutableUserId original, String userId) {
      this.userId = userId;
   }

   @JsonProperty("userId")
   @JsonValue
   public String userId() {
      return this.userId;
   }

   public final ImmutableUserId withUserId(String value) {
      String newValue = (String)Objects.requireNonNull(value, "userId");
      return this.userId.equals(newValue) ? this : new ImmutableUserId(this, newValue);
   }

   public boolean equals(@Nullable Object another) {
      if (this == another) {
         return true;
      } else {
         return another instanceof ImmutableUserId && this.equalTo(0, (ImmutableUserId)another);
      }
   }

   private boolean equalTo(int synthetic, ImmutableUserId another) {
      return this.userId.equals(another.userId);
   }

   public int hashCode() {
      int h = 5381;
      h += (h << 5) + this.userId.hashCode();
      return h;
   }

   @Deprecated
   @JsonCreator(
       mode = JsonCreator.Mode.DELEGATING
   )
   static ImmutableUserId fromJson(String jsonValue) {
      Builder builder = builder();
      builder.userId(jsonValue);
      return builder.build();
   }

   public static ImmutableUserId of(String userId) {
      return new ImmutableUserId(userId);
   }

   public static ImmutableUserId copyOf(UserId instance) {
      return instance instanceof ImmutableUserId ? (ImmutableUserId)instance : builder().from(instance).build();
   }

   public static Builder builder() {
      return new Builder();
   }

   @Generated(
       from = "UserId",
       generator = "Immutables"
   )
   @NotThreadSafe
   public static final class Builder {
      private static final long INIT_BIT_USER_ID = 1L;
      private long initBits = 1L;
      @Nullable
      private String userId;

      private Builder() {
      }

      @CanIgnoreReturnValue
      public final Builder from(UserId instance) {
         Objects.requireNonNull(instance, "instance");
         this.userId(instance.userId());
         return this;
      }

      @JsonProperty("userId")
      @CanIgnoreReturnValue
      public final Builder userId(String userId) {
         this.userId = (String)Objects.requireNonNull(userId, "userId");
         this.initBits &= -2L;
         return this;
      }

      public ImmutableUserId build() {
         if (this.initBits != 0L) {
            throw new IllegalStateException(this.formatRequiredAttributesMessage());
         } else {
            return new ImmutableUserId((ImmutableUserId)null, this.userId);
         }
      }

      private String formatRequiredAttributesMessage() {
         List<String> attributes = new ArrayList();
         if ((this.initBits & 1L) != 0L) {
            attributes.add("userId");
         }

         return "Cannot build UserId, some of required attributes are not set " + attributes;
      }
   }
}
