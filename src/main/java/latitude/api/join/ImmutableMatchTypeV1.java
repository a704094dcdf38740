package latitude.api.join;

import java.util.ArrayList;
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

@Generated(from = "MatchTypeV1", generator = "Immutables")
@SuppressWarnings({"all"})
@ParametersAreNonnullByDefault
@CheckReturnValue
@Immutable
public final class ImmutableMatchTypeV1 extends MatchTypeV1 {
  private final TranslationMatchType type;
  private final ImmutableList<Term> terms;

  private ImmutableMatchTypeV1(TranslationMatchType type, Iterable<? extends Term> terms) {
    this.type = Objects.requireNonNull(type, "type");
    this.terms = ImmutableList.copyOf(terms);
  }

  private ImmutableMatchTypeV1(
      ImmutableMatchTypeV1 original,
      TranslationMatchType type,
      ImmutableList<Term> terms) {
    this.type = type;
    this.terms = terms;
  }

  /**
   * @return The value of the {@code type} attribute
   */
  @JsonProperty("type")
  @Override
  public TranslationMatchType type() {
    return type;
  }

  /**
   * @return The value of the {@code terms} attribute
   */
  @JsonProperty("terms")
  @Override
  public ImmutableList<Term> terms() {
    return terms;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link MatchTypeV1#type() type} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for type
   * @return A modified copy or the {@code this} object
   */
  public final ImmutableMatchTypeV1 withType(TranslationMatchType value) {
    TranslationMatchType newValue = Objects.requireNonNull(value, "type");
    if (this.type == newValue) return this;
    return new ImmutableMatchTypeV1(this, newValue, this.terms);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link MatchTypeV1#terms() terms}.
   * @param elements The elements to set
   * @return A new ImmutableMatchTypeV1 with replaced content of {@code terms} attribute
   */
  public final ImmutableMatchTypeV1 withTerms(Term... elements) {
    ImmutableList<Term> newValue = ImmutableList.copyOf(elements);
    return new ImmutableMatchTypeV1(this, this.type, newValue);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link MatchTypeV1#terms() terms}.
   * A shallow reference equality check is used on the collection to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of terms elements to set
   * @return A modified copy or the {@code this} object
   */
  public final ImmutableMatchTypeV1 withTerms(Iterable<? extends Term> elements) {
    if (this.terms == elements) return this;
    ImmutableList<Term> newValue = ImmutableList.copyOf(elements);
    return new ImmutableMatchTypeV1(this, this.type, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableMatchTypeV1} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableMatchTypeV1
        && equalTo(0, (ImmutableMatchTypeV1) another);
  }

  private boolean equalTo(int synthetic, ImmutableMatchTypeV1 another) {
    return type.equals(another.type)
        && terms.equals(another.terms);
  }

  /**
   * Computes a hash code from attributes: {@code type}, {@code terms}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + type.hashCode();
    h += (h << 5) + terms.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code MatchTypeV1} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("MatchTypeV1")
        .omitNullValues()
        .add("type", type)
        .add("terms", terms)
        .toString();
  }

  /**
   * Utility type used to correctly read immutable object from JSON representation.
   */
  @Deprecated
  @JsonDeserialize
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  @Generated(from = "MatchTypeV1", generator = "Immutables")
  static final class Json extends MatchTypeV1 {
    @Nullable TranslationMatchType type;
    @Nullable List<Term> terms = ImmutableList.of();

    @JsonProperty("type")
    public void setType(TranslationMatchType type) {
      this.type = type;
    }

    @JsonProperty("terms")
    public void setTerms(List<Term> terms) {
      this.terms = terms;
    }

    @Override
    public TranslationMatchType type() { throw new UnsupportedOperationException(); }

    @Override
    public List<Term> terms() { throw new UnsupportedOperationException(); }
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableMatchTypeV1 fromJson(Json json) {
    Builder builder = builder();
    if (json.type != null) {
      builder.type(json.type);
    }
    if (json.terms != null) {
      builder.addAllTerms(json.terms);
    }
    return builder.build();
  }

  /**
   * Construct a new immutable {@code MatchTypeV1} instance.
   * @param type The value for the {@code type} attribute
   * @param terms The value for the {@code terms} attribute
   * @return An immutable MatchTypeV1 instance
   */
  public static ImmutableMatchTypeV1 of(TranslationMatchType type, List<Term> terms) {
    return of(type, (Iterable<? extends Term>) terms);
  }

  /**
   * Construct a new immutable {@code MatchTypeV1} instance.
   * @param type The value for the {@code type} attribute
   * @param terms The value for the {@code terms} attribute
   * @return An immutable MatchTypeV1 instance
   */
  public static ImmutableMatchTypeV1 of(TranslationMatchType type, Iterable<? extends Term> terms) {
    return new ImmutableMatchTypeV1(type, terms);
  }

  /**
   * Creates an immutable copy of a {@link MatchTypeV1} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable MatchTypeV1 instance
   */
  public static ImmutableMatchTypeV1 copyOf(MatchTypeV1 instance) {
    if (instance instanceof ImmutableMatchTypeV1) {
      return (ImmutableMatchTypeV1) instance;
    }
    return ImmutableMatchTypeV1.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableMatchTypeV1 ImmutableMatchTypeV1}.
   * <pre>
   * ImmutableMatchTypeV1.builder()
   *    .type(latitude.api.join.MatchType.TranslationMatchType) // required {@link MatchTypeV1#type() type}
   *    .addTerms|addAllTerms(latitude.api.join.Term) // {@link MatchTypeV1#terms() terms} elements
   *    .build();
   * </pre>
   * @return A new ImmutableMatchTypeV1 builder
   */
  public static ImmutableMatchTypeV1.Builder builder() {
    return new ImmutableMatchTypeV1.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableMatchTypeV1 ImmutableMatchTypeV1}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "MatchTypeV1", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private static final long INIT_BIT_TYPE = 0x1L;
    private long initBits = 0x1L;

    private @Nullable TranslationMatchType type;
    private ImmutableList.Builder<Term> terms = ImmutableList.builder();

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code instance}.
     * Regular attribute values will be replaced with those from the given instance.
     * Collection elements are added, not replaced.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(MatchType instance) {
      Objects.requireNonNull(instance, "instance");
      from((short) 0, instance);
      return this;
    }

    /**
     * Fill a builder with attribute values from the provided {@code instance}.
     * Regular attribute values will be replaced with those from the given instance.
     * Collection elements are added, not replaced.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(MatchTypeV1 instance) {
      Objects.requireNonNull(instance, "instance");
      from((short) 0, instance);
      return this;
    }

    private void from(short _unused, Object object) {
      if (object instanceof MatchType) {
        MatchType instance = (MatchType) object;
        type(instance.type());
        addAllTerms(instance.terms());
      }
    }

    /**
     * Initializes the value for the {@link MatchTypeV1#type() type} attribute.
     * @param type The value for type 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("type")
    @CanIgnoreReturnValue 
    public final Builder type(TranslationMatchType type) {
      this.type = Objects.requireNonNull(type, "type");
      initBits &= ~INIT_BIT_TYPE;
      return this;
    }

    /**
     * Adds one element to {@link MatchTypeV1#terms() terms} list.
     * @param element A terms element
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addTerms(Term element) {
      this.terms.add(element);
      return this;
    }

    /**
     * Adds elements to {@link MatchTypeV1#terms() terms} list.
     * @param elements An array of terms elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addTerms(Term... elements) {
      this.terms.add(elements);
      return this;
    }


    /**
     * Sets or replaces all elements for {@link MatchTypeV1#terms() terms} list.
     * @param elements An iterable of terms elements
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("terms")
    @CanIgnoreReturnValue 
    public final Builder terms(Iterable<? extends Term> elements) {
      this.terms = ImmutableList.builder();
      return addAllTerms(elements);
    }

    /**
     * Adds elements to {@link MatchTypeV1#terms() terms} list.
     * @param elements An iterable of terms elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addAllTerms(Iterable<? extends Term> elements) {
      this.terms.addAll(elements);
      return this;
    }

    /**
     * Builds a new {@link ImmutableMatchTypeV1 ImmutableMatchTypeV1}.
     * @return An immutable instance of MatchTypeV1
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableMatchTypeV1 build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableMatchTypeV1(null, type, terms.build());
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_TYPE) != 0) attributes.add("type");
      return "Cannot build MatchTypeV1, some of required attributes are not set " + attributes;
    }
  }
}
