package com.palantir.foundry.sql.driver.catalog;

import java.util.Objects;

import shadow.palantir.driver.com.google.errorprone.annotations.CanIgnoreReturnValue;
import shadow.palantir.driver.javax.annotation.CheckReturnValue;
import shadow.palantir.driver.javax.annotation.Nullable;
import shadow.palantir.driver.javax.annotation.ParametersAreNonnullByDefault;
import shadow.palantir.driver.javax.annotation.concurrent.Immutable;
import shadow.palantir.driver.org.immutables.value.Generated;

@Generated(from = "PatternValue.EmptyPatternValue", generator = "Immutables")
@SuppressWarnings({"all"})
@ParametersAreNonnullByDefault
@CheckReturnValue
@Immutable
public final class ImmutableEmptyPatternValue implements PatternValue.EmptyPatternValue {

    private ImmutableEmptyPatternValue(Builder builder) {}

    @Override
    public boolean equals(@Nullable Object another) {
        if (this == another) return true;
        return another instanceof ImmutableEmptyPatternValue && equalsByValue((ImmutableEmptyPatternValue) another);
    }

    private boolean equalsByValue(ImmutableEmptyPatternValue another) {
        return true;
    }

    @Override
    public int hashCode() {
        int h = -1765247798;
        return h;
    }

    @Override
    public String toString() {
        return "EmptyPatternValue{}";
    }

    public static ImmutableEmptyPatternValue copyOf(
            EmptyPatternValue instance) {
        if (instance instanceof ImmutableEmptyPatternValue) {
            return (ImmutableEmptyPatternValue) instance;
        }
        return ImmutableEmptyPatternValue.builder().from(instance).build();
    }

    public static Builder builder() {
        return new Builder();
    }

    @Generated(from = "PatternValue.EmptyPatternValue", generator = "Immutables")
    public static final class Builder {

        private Builder() {}

        @CanIgnoreReturnValue
        public final Builder from(
                EmptyPatternValue instance) {
            Objects.requireNonNull(instance, "instance");
            return this;
        }

        public ImmutableEmptyPatternValue build() {
            return new ImmutableEmptyPatternValue(this);
        }
    }
}
