package latitude.api.results;

import java.util.List;
import java.util.Objects;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonAutoDetect;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonCreator;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonProperty;
import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import shadow.palantir.driver.com.google.common.base.MoreObjects;
import shadow.palantir.driver.com.google.common.collect.ImmutableList;
import shadow.palantir.driver.com.google.errorprone.annotations.CanIgnoreReturnValue;
import shadow.palantir.driver.javax.annotation.CheckReturnValue;
import shadow.palantir.driver.javax.annotation.Nullable;
import shadow.palantir.driver.javax.annotation.ParametersAreNonnullByDefault;
import shadow.palantir.driver.javax.annotation.concurrent.Immutable;
import shadow.palantir.driver.javax.annotation.concurrent.NotThreadSafe;
import shadow.palantir.driver.org.immutables.value.Generated;

@ParametersAreNonnullByDefault
@CheckReturnValue
@Generated(
        from = "PrimaryKeyInformationTuple",
        generator = "Immutables")
@Immutable
public final class PrimaryKeyInformation implements PrimaryKeyInformationTuple {
    private final ImmutableList<String> columnNames;
    private final ImmutableList<List<Object>> columnValues;

    private PrimaryKeyInformation(
            Iterable<String> columnNames, Iterable<? extends List<Object>> columnValues) {
        this.columnNames = ImmutableList.copyOf(columnNames);
        this.columnValues = ImmutableList.copyOf(columnValues);
    }

    private PrimaryKeyInformation(
            PrimaryKeyInformation original,
            ImmutableList<String> columnNames,
            ImmutableList<List<Object>> columnValues) {
        this.columnNames = columnNames;
        this.columnValues = columnValues;
    }

    /**
     * @return The value of the {@code columnNames} attribute
     */
    @JsonProperty("columnNames")
    @Override
    public ImmutableList<String> getColumnNames() {
        return columnNames;
    }

    /**
     * @return The value of the {@code columnValues} attribute
     */
    @JsonProperty("columnValues")
    @Override
    public ImmutableList<List<Object>> getColumnValues() {
        return columnValues;
    }

    /**
     * Copy the current immutable object by setting a value for the {@link PrimaryKeyInformationTuple#getColumnNames() columnNames} attribute.
     *
     * @param value A new value for columnNames
     * @return A modified copy of the {@code this} object
     */
    public final PrimaryKeyInformation withColumnNames(String... value) {
        ImmutableList<String> newValue = ImmutableList.copyOf(value);
        return new PrimaryKeyInformation(this, newValue, this.columnValues);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link PrimaryKeyInformationTuple#getColumnNames() columnNames} attribute.
     * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
     *
     * @param elements An iterable of columnNames elements to set
     * @return A modified copy of {@code this} object
     */
    public final PrimaryKeyInformation withColumnNames(Iterable<String> elements) {
        if (this.columnNames == elements) return this;
        ImmutableList<String> newValue = ImmutableList.copyOf(elements);
        return new PrimaryKeyInformation(this, newValue, this.columnValues);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link PrimaryKeyInformationTuple#getColumnValues() columnValues} attribute.
     *
     * @param value A new value for columnValues
     * @return A modified copy of the {@code this} object
     */
    @SafeVarargs @SuppressWarnings("varargs")
    public final PrimaryKeyInformation withColumnValues(List<Object>... value) {
        ImmutableList<List<Object>> newValue = ImmutableList.copyOf(value);
        return new PrimaryKeyInformation(this, this.columnNames, newValue);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link PrimaryKeyInformationTuple#getColumnValues() columnValues} attribute.
     * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
     *
     * @param elements An iterable of columnValues elements to set
     * @return A modified copy of {@code this} object
     */
    public final PrimaryKeyInformation withColumnValues(
            Iterable<? extends List<Object>> elements) {
        if (this.columnValues == elements) return this;
        ImmutableList<List<Object>> newValue = ImmutableList.copyOf(elements);
        return new PrimaryKeyInformation(this, this.columnNames, newValue);
    }

    /**
     * This instance is equal to all instances of {@code PrimaryKeyInformation} that have equal attribute values.
     *
     * @return {@code true} if {@code this} is equal to {@code another} instance
     */
    @Override
    public boolean equals(@Nullable Object another) {
        if (this == another) return true;
        return another instanceof PrimaryKeyInformation
                && equalTo(0, (PrimaryKeyInformation) another);
    }

    private boolean equalTo(int synthetic, PrimaryKeyInformation another) {
        return columnNames.equals(another.columnNames) && columnValues.equals(another.columnValues);
    }

    /**
     * Computes a hash code from attributes: {@code columnNames}, {@code columnValues}.
     *
     * @return hashCode value
     */
    @Override
    public int hashCode() {
        int h = 5381;
        h += (h << 5) + columnNames.hashCode();
        h += (h << 5) + columnValues.hashCode();
        return h;
    }

    /**
     * Prints the immutable value {@code PrimaryKeyInformation} with attribute values.
     *
     * @return A string representation of the value
     */
    @Override
    public String toString() {
        return MoreObjects.toStringHelper("PrimaryKeyInformation")
                .omitNullValues()
                .add("columnNames", columnNames)
                .add("columnValues", columnValues)
                .toString();
    }

    /** Utility type used to correctly read immutable object from JSON representation. */
    @Deprecated
    @JsonDeserialize
    @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
    @Generated(
            from = "PrimaryKeyInformationTuple",
            generator = "Immutables")
    static final class Json implements PrimaryKeyInformationTuple {
        @Nullable
        List<String> columnNames = ImmutableList.of();

        @Nullable
        List<List<Object>> columnValues = ImmutableList.of();

        @JsonProperty("columnNames")
        public void setColumnNames(List<String> columnNames) {
            this.columnNames = columnNames;
        }

        @JsonProperty("columnValues")
        public void setColumnValues(List<List<Object>> columnValues) {
            this.columnValues = columnValues;
        }

        @Override
        public List<String> getColumnNames() {
            throw new UnsupportedOperationException();
        }

        @Override
        public List<List<Object>> getColumnValues() {
            throw new UnsupportedOperationException();
        }
    }

    /**
     * @param json A JSON-bind instance
     * @return A immutable instance
     */
    @Deprecated
    @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
    static PrimaryKeyInformation fromJson(Json json) {
        PrimaryKeyInformation.Builder builder = PrimaryKeyInformation.builder();
        if (json.columnNames != null) {
            builder.addAllColumnNames(json.columnNames);
        }
        if (json.columnValues != null) {
            builder.addAllColumnValues(json.columnValues);
        }
        return builder.build();
    }

    /**
     * Construct a new immutable {@code PrimaryKeyInformation} instance.
     *
     * @param columnNames The value for the {@code columnNames} attribute
     * @param columnValues The value for the {@code columnValues} attribute
     * @return An immutable PrimaryKeyInformation instance
     */
    public static PrimaryKeyInformation of(
            List<String> columnNames, List<List<Object>> columnValues) {
        return of((Iterable<String>) columnNames, (Iterable<? extends List<Object>>) columnValues);
    }

    /**
     * Construct a new immutable {@code PrimaryKeyInformation} instance.
     *
     * @param columnNames An iterable of columnNames elements to set
     * @param columnValues An iterable of columnValues elements to set
     * @return An immutable PrimaryKeyInformation instance
     */
    public static PrimaryKeyInformation of(
            Iterable<String> columnNames, Iterable<? extends List<Object>> columnValues) {
        return new PrimaryKeyInformation(columnNames, columnValues);
    }

    /**
     * Creates an immutable copy of a {@link PrimaryKeyInformationTuple} value.
     * Uses accessors to get values to initialize the new immutable instance.
     * If an instance is already immutable, it is returned as is.
     *
     * @param instance The instance to copy
     * @return A copied immutable PrimaryKeyInformation instance
     */
    public static PrimaryKeyInformation copyOf(PrimaryKeyInformationTuple instance) {
        if (instance instanceof PrimaryKeyInformation) {
            return (PrimaryKeyInformation) instance;
        }
        return PrimaryKeyInformation.builder().from(instance).build();
    }

    /**
     * Creates a builder for {@link PrimaryKeyInformation PrimaryKeyInformation}.
     * <pre>
     * PrimaryKeyInformation.builder()
     *    .addColumnNames|addAllColumnNames(java.lang.String) // {@link PrimaryKeyInformationTuple#getColumnNames() columnNames} elements
     *    .addColumnValues|addAllColumnValues(java.util.List<java.lang.Object>) // {@link PrimaryKeyInformationTuple#getColumnValues() columnValues} elements
     *    .build();
     * </pre>
     *
     * @return A new PrimaryKeyInformation builder
     */
    public static PrimaryKeyInformation.Builder builder() {
        return new PrimaryKeyInformation.Builder();
    }

    /**
     * Builds instances of type {@link PrimaryKeyInformation PrimaryKeyInformation}.
     * Initialize attributes and then invoke the {@link #build()} method to create an
     * immutable instance.
     * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
     * but instead used immediately to create instances.</em>
     */
    @Generated(
            from = "PrimaryKeyInformationTuple",
            generator = "Immutables")
    @NotThreadSafe
    public static final class Builder {
        private ImmutableList.Builder<String> columnNames = ImmutableList.builder();
        private ImmutableList.Builder<List<Object>> columnValues = ImmutableList.builder();

        private Builder() {}

        /**
         * Fill a builder with attribute values from the provided {@code PrimaryKeyInformationTuple} instance.
         *
         * @param instance The instance from which to copy values
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final PrimaryKeyInformation.Builder from(PrimaryKeyInformationTuple instance) {
            Objects.requireNonNull(instance, "instance");
            addAllColumnNames(instance.getColumnNames());
            addAllColumnValues(instance.getColumnValues());
            return this;
        }

        /**
         * Adds one element to {@link PrimaryKeyInformationTuple#getColumnNames() columnNames} list.
         *
         * @param element A columnNames element
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final PrimaryKeyInformation.Builder addColumnNames(String element) {
            this.columnNames.add(element);
            return this;
        }

        /**
         * Adds elements to {@link PrimaryKeyInformationTuple#getColumnNames() columnNames} list.
         *
         * @param elements An array of columnNames elements
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final PrimaryKeyInformation.Builder addColumnNames(String... elements) {
            this.columnNames.add(elements);
            return this;
        }

        /**
         * Sets or replaces all elements for {@link PrimaryKeyInformationTuple#getColumnNames() columnNames} list.
         *
         * @param elements An iterable of columnNames elements
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("columnNames")
        @CanIgnoreReturnValue
        public final PrimaryKeyInformation.Builder columnNames(Iterable<String> elements) {
            this.columnNames = ImmutableList.builder();
            return addAllColumnNames(elements);
        }

        /**
         * Adds elements to {@link PrimaryKeyInformationTuple#getColumnNames() columnNames} list.
         *
         * @param elements An iterable of columnNames elements
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final PrimaryKeyInformation.Builder addAllColumnNames(Iterable<String> elements) {
            this.columnNames.addAll(elements);
            return this;
        }

        /**
         * Adds one element to {@link PrimaryKeyInformationTuple#getColumnValues() columnValues} list.
         *
         * @param element A columnValues element
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final PrimaryKeyInformation.Builder addColumnValues(List<Object> element) {
            this.columnValues.add(element);
            return this;
        }

        /**
         * Adds elements to {@link PrimaryKeyInformationTuple#getColumnValues() columnValues} list.
         *
         * @param elements An array of columnValues elements
         * @return {@code this} builder for use in a chained invocation
         */
        @SafeVarargs @SuppressWarnings("varargs")
        @CanIgnoreReturnValue
        public final PrimaryKeyInformation.Builder addColumnValues(List<Object>... elements) {
            this.columnValues.add(elements);
            return this;
        }

        /**
         * Sets or replaces all elements for {@link PrimaryKeyInformationTuple#getColumnValues() columnValues} list.
         *
         * @param elements An iterable of columnValues elements
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("columnValues")
        @CanIgnoreReturnValue
        public final PrimaryKeyInformation.Builder columnValues(
                Iterable<? extends List<Object>> elements) {
            this.columnValues = ImmutableList.builder();
            return addAllColumnValues(elements);
        }

        /**
         * Adds elements to {@link PrimaryKeyInformationTuple#getColumnValues() columnValues} list.
         *
         * @param elements An iterable of columnValues elements
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final PrimaryKeyInformation.Builder addAllColumnValues(
                Iterable<? extends List<Object>> elements) {
            this.columnValues.addAll(elements);
            return this;
        }

        /**
         * Builds a new {@link PrimaryKeyInformation PrimaryKeyInformation}.
         *
         * @return An immutable instance of PrimaryKeyInformation
         */
        public PrimaryKeyInformation build() {
            return new PrimaryKeyInformation(
                    null, columnNames.build(), columnValues.build());
        }
    }
}
