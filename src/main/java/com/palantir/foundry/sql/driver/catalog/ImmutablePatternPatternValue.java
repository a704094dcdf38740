package com.palantir.foundry.sql.driver.catalog;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.regex.Pattern;

import shadow.palantir.driver.com.google.common.base.MoreObjects;
import shadow.palantir.driver.com.google.errorprone.annotations.CanIgnoreReturnValue;
import shadow.palantir.driver.javax.annotation.CheckReturnValue;
import shadow.palantir.driver.javax.annotation.Nullable;
import shadow.palantir.driver.javax.annotation.ParametersAreNonnullByDefault;
import shadow.palantir.driver.javax.annotation.concurrent.Immutable;
import shadow.palantir.driver.org.immutables.value.Generated;

@Generated(from = "PatternValue.PatternPatternValue", generator = "Immutables")
@SuppressWarnings({"all"})
@ParametersAreNonnullByDefault
@CheckReturnValue
@Immutable
public final class ImmutablePatternPatternValue implements PatternValue.PatternPatternValue {
    private final String value;
    private final String escape;

    private ImmutablePatternPatternValue(String value, String escape) {
        this.value = value;
        this.escape = escape;
    }

    /**
     * @return The value of the {@code value} attribute
     */
    @Override
    public String value() {
        return value;
    }

    /**
     * @return The value of the {@code escape} attribute
     */
    @Override
    public String escape() {
        return escape;
    }

    /**
     * Copy the current immutable object by setting a value for the {@link PatternValue.PatternPatternValue#value() value} attribute.
     * An equals check used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for value
     * @return A modified copy of the {@code this} object
     */
    public final ImmutablePatternPatternValue withValue(String value) {
        String newValue = Objects.requireNonNull(value, "value");
        if (this.value.equals(newValue)) return this;
        return new ImmutablePatternPatternValue(newValue, this.escape);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link PatternValue.PatternPatternValue#escape() escape} attribute.
     * An equals check used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for escape
     * @return A modified copy of the {@code this} object
     */
    public final ImmutablePatternPatternValue withEscape(String value) {
        String newValue = Objects.requireNonNull(value, "escape");
        if (this.escape.equals(newValue)) return this;
        return new ImmutablePatternPatternValue(this.value, newValue);
    }

    /**
     * This instance is equal to all instances of {@code ImmutablePatternPatternValue} that have equal attribute values.
     * @return {@code true} if {@code this} is equal to {@code another} instance
     */
    @Override
    public boolean equals(@Nullable Object another) {
        if (this == another) return true;
        return another instanceof ImmutablePatternPatternValue && equalsByValue((ImmutablePatternPatternValue) another);
    }

    private boolean equalsByValue(ImmutablePatternPatternValue another) {
        return value.equals(another.value)
            && escape.equals(another.escape);
    }

    private transient volatile long lazyInitBitmap;
    private static final long AS_API_LAZY_INIT_BIT = 0x1L;
    private transient Optional<String> asApi;
    private static final long AS_REGEX_LAZY_INIT_BIT = 0x2L;
    private transient Pattern asRegex;

    /**
     * {@inheritDoc}
     */
    @Override
    public Optional<String> asApi() {
        if ((lazyInitBitmap & AS_API_LAZY_INIT_BIT) == 0) {
            synchronized (this) {
                if ((lazyInitBitmap & AS_API_LAZY_INIT_BIT) == 0) {
                    this.asApi = Objects.requireNonNull(PatternPatternValue.super.asApi(), "asApi");
                    lazyInitBitmap |= AS_API_LAZY_INIT_BIT;
                }
            }
        }
        return asApi;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Pattern asRegex() {
        if ((lazyInitBitmap & AS_REGEX_LAZY_INIT_BIT) == 0) {
            synchronized (this) {
                if ((lazyInitBitmap & AS_REGEX_LAZY_INIT_BIT) == 0) {
                    this.asRegex = Objects.requireNonNull(PatternPatternValue.super.asRegex(), "asRegex");
                    lazyInitBitmap |= AS_REGEX_LAZY_INIT_BIT;
                }
            }
        }
        return asRegex;
    }

    /**
     * Computes a hash code from attributes: {@code value}, {@code escape}.
     * @return hashCode value
     */
    @Override
    public int hashCode() {
        int h = 5381;
        h += (h << 5) + value.hashCode();
        h += (h << 5) + escape.hashCode();
        return h;
    }

    /**
     * Prints the immutable value {@code PatternPatternValue} with attribute values.
     * @return A string representation of the value
     */
    @Override
    public String toString() {
        return MoreObjects.toStringHelper("PatternPatternValue")
                .omitNullValues()
                .add("value", value)
                .add("escape", escape)
                .toString();
    }

    /**
     * Creates an immutable copy of a {@link PatternPatternValue} value.
     * Uses accessors to get values to initialize the new immutable instance.
     * If an instance is already immutable, it is returned as is.
     * @param instance The instance to copy
     * @return A copied immutable PatternPatternValue instance
     */
    public static ImmutablePatternPatternValue copyOf(
            PatternPatternValue instance) {
        if (instance instanceof ImmutablePatternPatternValue) {
            return (ImmutablePatternPatternValue) instance;
        }
        return ImmutablePatternPatternValue.builder()
                .from(instance)
                .build();
    }

    /**
     * Creates a builder for {@link ImmutablePatternPatternValue ImmutablePatternPatternValue}.
     * <pre>
     * ImmutablePatternPatternValue.builder()
     *    .value(String) // required {@link PatternValue.PatternPatternValue#value() value}
     *    .escape(String) // required {@link PatternValue.PatternPatternValue#escape() escape}
     *    .build();
     * </pre>
     * @return A new ImmutablePatternPatternValue builder
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Builds instances of type {@link ImmutablePatternPatternValue ImmutablePatternPatternValue}.
     * Initialize attributes and then invoke the {@link #build()} method to create an
     * immutable instance.
     * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
     * but instead used immediately to create instances.</em>
     */
    @Generated(from = "PatternValue.PatternPatternValue", generator = "Immutables")
    public static final class Builder {
        private static final long INIT_BIT_VALUE = 0x1L;
        private static final long INIT_BIT_ESCAPE = 0x2L;
        private long initBits = 0x3L;

        private @Nullable String value;
        private @Nullable String escape;

        private Builder() {}

        /**
         * Fill a builder with attribute values from the provided {@code PatternPatternValue} instance.
         * Regular attribute values will be replaced with those from the given instance.
         * @param instance The instance from which to copy values
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final Builder from(PatternPatternValue instance) {
            Objects.requireNonNull(instance, "instance");
            value(instance.value());
            escape(instance.escape());
            return this;
        }

        /**
         * Initializes the value for the {@link PatternValue.PatternPatternValue#value() value} attribute.
         * @param value The value for value 
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final Builder value(String value) {
            this.value = Objects.requireNonNull(value, "value");
            initBits &= ~INIT_BIT_VALUE;
            return this;
        }

        /**
         * Initializes the value for the {@link PatternValue.PatternPatternValue#escape() escape} attribute.
         * @param escape The value for escape 
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final Builder escape(String escape) {
            this.escape = Objects.requireNonNull(escape, "escape");
            initBits &= ~INIT_BIT_ESCAPE;
            return this;
        }

        /**
         * Builds a new {@link ImmutablePatternPatternValue ImmutablePatternPatternValue}.
         * @return An immutable instance of PatternPatternValue
         * @throws java.lang.IllegalStateException if any required attributes are missing
         */
        public ImmutablePatternPatternValue build() {
            if (initBits != 0) {
                throw new IllegalStateException(formatRequiredAttributesMessage());
            }
            return new ImmutablePatternPatternValue(value, escape);
        }

        private String formatRequiredAttributesMessage() {
            List<String> attributes = new ArrayList<>();
            if ((initBits & INIT_BIT_VALUE) != 0) attributes.add("value");
            if ((initBits & INIT_BIT_ESCAPE) != 0) attributes.add("escape");
            return "Cannot build PatternPatternValue, some of required attributes are not set " + attributes;
        }
    }
}
