package latitude.api.expression;

import java.util.List;
import java.util.Objects;
import java.util.Optional;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonAutoDetect;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonCreator;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonProperty;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonTypeInfo;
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

@SuppressWarnings({"all"})
@ParametersAreNonnullByDefault
@Generated(from = "CaseExpression", generator = "Immutables")
@Immutable
@CheckReturnValue
public final class ImmutableCaseExpression extends CaseExpression {
  @Nullable
  private final Expression base;
  private final ImmutableList<Expression> whens;
  private final ImmutableList<Expression> thens;
  @Nullable
  private final Expression elze;

  private ImmutableCaseExpression(
      Optional<? extends Expression> base,
      Iterable<? extends Expression> whens,
      Iterable<? extends Expression> thens,
      Optional<? extends Expression> elze) {
    this.base = base.orElse(null);
    this.whens = ImmutableList.copyOf(whens);
    this.thens = ImmutableList.copyOf(thens);
    this.elze = elze.orElse(null);
  }

  private ImmutableCaseExpression(
      ImmutableCaseExpression original,
      @Nullable Expression base,
      ImmutableList<Expression> whens,
      ImmutableList<Expression> thens,
      @Nullable Expression elze) {
    this.base = base;
    this.whens = whens;
    this.thens = thens;
    this.elze = elze;
  }

  /**
   * @return The value of the {@code base} attribute
   */
  @JsonProperty("base")
  @Override
  public Optional<Expression> base() {
    return Optional.ofNullable(base);
  }

  /**
   * @return The value of the {@code whens} attribute
   */
  @JsonProperty("whens")
  @Override
  public ImmutableList<Expression> whens() {
    return whens;
  }

  /**
   * @return The value of the {@code thens} attribute
   */
  @JsonProperty("thens")
  @Override
  public ImmutableList<Expression> thens() {
    return thens;
  }

  /**
   * @return The value of the {@code elze} attribute
   */
  @JsonProperty("elze")
  @Override
  public Optional<Expression> elze() {
    return Optional.ofNullable(elze);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link CaseExpression#base() base} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for base
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableCaseExpression withBase(Expression value) {
    Expression newValue = Objects.requireNonNull(value, "base");
    if (this.base == newValue) return this;
    return validate(new ImmutableCaseExpression(this, newValue, this.whens, this.thens, this.elze));
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link CaseExpression#base() base} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param optional A value for base
   * @return A modified copy of {@code this} object
   */
  public final ImmutableCaseExpression withBase(Optional<? extends Expression> optional) {
    Expression value = optional.orElse(null);
    if (this.base == value) return this;
    return validate(new ImmutableCaseExpression(this, value, this.whens, this.thens, this.elze));
  }

  /**
   * Copy the current immutable object by replacing the {@link CaseExpression#whens() whens} attribute with the specified elements.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableCaseExpression withWhens(Expression... elements) {
    ImmutableList<Expression> newValue = ImmutableList.copyOf(elements);
    return validate(new ImmutableCaseExpression(this, this.base, newValue, this.thens, this.elze));
  }

  /**
   * Copy the current immutable object by replacing the {@link CaseExpression#whens() whens} attribute with the specified elements.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of whens elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableCaseExpression withWhens(Iterable<? extends Expression> elements) {
    if (this.whens == elements) return this;
    ImmutableList<Expression> newValue = ImmutableList.copyOf(elements);
    return validate(new ImmutableCaseExpression(this, this.base, newValue, this.thens, this.elze));
  }

  /**
   * Copy the current immutable object by replacing the {@link CaseExpression#thens() thens} attribute with the specified elements.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableCaseExpression withThens(Expression... elements) {
    ImmutableList<Expression> newValue = ImmutableList.copyOf(elements);
    return validate(new ImmutableCaseExpression(this, this.base, this.whens, newValue, this.elze));
  }

  /**
   * Copy the current immutable object by replacing the {@link CaseExpression#thens() thens} attribute with the specified elements.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of thens elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableCaseExpression withThens(Iterable<? extends Expression> elements) {
    if (this.thens == elements) return this;
    ImmutableList<Expression> newValue = ImmutableList.copyOf(elements);
    return validate(new ImmutableCaseExpression(this, this.base, this.whens, newValue, this.elze));
  }

  /**
   * Copy the current immutable object by setting a value for the {@link CaseExpression#elze() elze} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for elze
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableCaseExpression withElze(Expression value) {
    Expression newValue = Objects.requireNonNull(value, "elze");
    if (this.elze == newValue) return this;
    return validate(new ImmutableCaseExpression(this, this.base, this.whens, this.thens, newValue));
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link CaseExpression#elze() elze} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param optional A value for elze
   * @return A modified copy of {@code this} object
   */
  public final ImmutableCaseExpression withElze(Optional<? extends Expression> optional) {
    Expression value = optional.orElse(null);
    if (this.elze == value) return this;
    return validate(new ImmutableCaseExpression(this, this.base, this.whens, this.thens, value));
  }

  /**
   * This instance is equal to all instances of {@code ImmutableCaseExpression} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableCaseExpression
        && equalTo(0, (ImmutableCaseExpression) another);
  }

  private boolean equalTo(int synthetic, ImmutableCaseExpression another) {
    return Objects.equals(base, another.base)
        && whens.equals(another.whens)
        && thens.equals(another.thens)
        && Objects.equals(elze, another.elze);
  }

  /**
   * Computes a hash code from attributes: {@code base}, {@code whens}, {@code thens}, {@code elze}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + Objects.hashCode(base);
    h += (h << 5) + whens.hashCode();
    h += (h << 5) + thens.hashCode();
    h += (h << 5) + Objects.hashCode(elze);
    return h;
  }

  /**
   * Prints the immutable value {@code CaseExpression} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("CaseExpression")
        .omitNullValues()
        .add("base", base)
        .add("whens", whens)
        .add("thens", thens)
        .add("elze", elze)
        .toString();
  }

  @Deprecated
  @JsonDeserialize
  @JsonTypeInfo(use=JsonTypeInfo.Id.NONE)
  @JsonAutoDetect(fieldVisibility=JsonAutoDetect.Visibility.NONE)
  @Generated(from = "CaseExpression", generator = "Immutables")
  static final class Json extends CaseExpression {
    @Nullable Optional<Expression> base = Optional.empty();
    @Nullable List<Expression> whens = ImmutableList.of();
    @Nullable List<Expression> thens = ImmutableList.of();
    @Nullable Optional<Expression> elze = Optional.empty();
    @JsonProperty("base")
    public void setBase(Optional<Expression> base) {
      this.base = base;
    }

    @JsonProperty("whens")
    public void setWhens(List<Expression> whens) {
      this.whens = whens;
    }

    @JsonProperty("thens")
    public void setThens(List<Expression> thens) {
      this.thens = thens;
    }

    @JsonProperty("elze")
    public void setElze(Optional<Expression> elze) {
      this.elze = elze;
    }

    @Override
    public Optional<Expression> base() { throw new UnsupportedOperationException(); }
    @Override
    public List<Expression> whens() { throw new UnsupportedOperationException(); }
    @Override
    public List<Expression> thens() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<Expression> elze() { throw new UnsupportedOperationException(); }
  }

  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableCaseExpression fromJson(Json json) {
    CaseExpression.Builder builder = new CaseExpression.Builder();
    if (json.base != null) {
      builder.base(json.base);
    }
    if (json.whens != null) {
      builder.addAllWhens(json.whens);
    }
    if (json.thens != null) {
      builder.addAllThens(json.thens);
    }
    if (json.elze != null) {
      builder.elze(json.elze);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link CaseExpression} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * <p><em>This method is meant to be used with caution. It may not be best to use it
   * everywhere; consider using factory method such as {@code factoryMethod.createNew(... attributes ... )}.</em>
   * @param instance non-null instance of CaseExpression
   * @return An immutable copy
   */
  public static ImmutableCaseExpression copyOf(CaseExpression instance) {
    if (instance instanceof ImmutableCaseExpression) {
      return (ImmutableCaseExpression) instance;
    }
    return new CaseExpression.Builder()
        .from(instance)
        .build();
  }

  /**
   * Construct a new immutable {@code CaseExpression} instance.
   * @param base The value for the {@code base} attribute
   * @param whens The value for the {@code whens} attribute
   * @param thens The value for the {@code thens} attribute
   * @param elze The value for the {@code elze} attribute
   * @return An immutable CaseExpression instance
   */
  public static ImmutableCaseExpression of(Optional<Expression> base, List<Expression> whens, List<Expression> thens, Optional<Expression> elze) {
    return of((Optional<? extends Expression>) base, (Iterable<? extends Expression>) whens, (Iterable<? extends Expression>) thens, (Optional<? extends Expression>) elze);
  }

  /**
   * Construct a new immutable {@code CaseExpression} instance.
   * @param base The value for the {@code base} attribute
   * @param whens The value for the {@code whens} attribute
   * @param thens The value for the {@code thens} attribute
   * @param elze The value for the {@code elze} attribute
   * @return An immutable CaseExpression instance
   */
  public static ImmutableCaseExpression of(Optional<? extends Expression> base, Iterable<? extends Expression> whens, Iterable<? extends Expression> thens, Optional<? extends Expression> elze) {
    return validate(new ImmutableCaseExpression(base, whens, thens, elze));
  }

  private static ImmutableCaseExpression validate(ImmutableCaseExpression instance) {
    instance.check();
    return instance;
  }

  /**
   * Builds instances of type {@link ImmutableCaseExpression ImmutableCaseExpression}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "CaseExpression", generator = "Immutables")
  @NotThreadSafe
  public static class Builder {
    @Nullable private Expression base;
    private ImmutableList.Builder<Expression> whens = ImmutableList.builder();
    private ImmutableList.Builder<Expression> thens = ImmutableList.builder();
    @Nullable private Expression elze;

    public Builder() {
      if (!(this instanceof CaseExpression.Builder)) throw new UnsupportedOperationException("Use: new CaseExpression.Builder()");
    }

    /**
     * Fill a builder with attribute values from the provided {@code CaseExpression} instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final CaseExpression.Builder from(CaseExpression instance) {
      Objects.requireNonNull(instance, "instance");
      Optional<Expression> baseOptional = instance.base();
      if (baseOptional.isPresent()) {
        base(baseOptional);
      }
      addAllWhens(instance.whens());
      addAllThens(instance.thens());
      Optional<Expression> elzeOptional = instance.elze();
      if (elzeOptional.isPresent()) {
        elze(elzeOptional);
      }
      return (CaseExpression.Builder) this;
    }

    /**
     * Initializes the value for the {@link CaseExpression#base() base} attribute.
     * @param base The value for base
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final CaseExpression.Builder base(Expression base) {
      this.base = Objects.requireNonNull(base, "base");
      return (CaseExpression.Builder) this;
    }

    /**
     * Initializes the optional value {@link CaseExpression#base() base} to base.
     * @param base The value for base
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("base")
    @CanIgnoreReturnValue
    public final CaseExpression.Builder base(Optional<? extends Expression> base) {
      this.base = base.orElse(null);
      return (CaseExpression.Builder) this;
    }

    /**
     * Adds one element to {@link CaseExpression#whens() whens} list.
     * @param element A whens element
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final CaseExpression.Builder addWhens(Expression element) {
      this.whens.add(element);
      return (CaseExpression.Builder) this;
    }

    /**
     * Adds elements to {@link CaseExpression#whens() whens} list.
     * @param elements An array of whens elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final CaseExpression.Builder addWhens(Expression... elements) {
      this.whens.add(elements);
      return (CaseExpression.Builder) this;
    }


    /**
     * Sets or replaces all elements for {@link CaseExpression#whens() whens} list.
     * @param elements An iterable of whens elements
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("whens")
    @CanIgnoreReturnValue
    public final CaseExpression.Builder whens(Iterable<? extends Expression> elements) {
      this.whens = ImmutableList.builder();
      return addAllWhens(elements);
    }

    /**
     * Adds elements to {@link CaseExpression#whens() whens} list.
     * @param elements An iterable of whens elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final CaseExpression.Builder addAllWhens(Iterable<? extends Expression> elements) {
      this.whens.addAll(elements);
      return (CaseExpression.Builder) this;
    }

    /**
     * Adds one element to {@link CaseExpression#thens() thens} list.
     * @param element A thens element
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final CaseExpression.Builder addThens(Expression element) {
      this.thens.add(element);
      return (CaseExpression.Builder) this;
    }

    /**
     * Adds elements to {@link CaseExpression#thens() thens} list.
     * @param elements An array of thens elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final CaseExpression.Builder addThens(Expression... elements) {
      this.thens.add(elements);
      return (CaseExpression.Builder) this;
    }


    /**
     * Sets or replaces all elements for {@link CaseExpression#thens() thens} list.
     * @param elements An iterable of thens elements
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("thens")
    @CanIgnoreReturnValue
    public final CaseExpression.Builder thens(Iterable<? extends Expression> elements) {
      this.thens = ImmutableList.builder();
      return addAllThens(elements);
    }

    /**
     * Adds elements to {@link CaseExpression#thens() thens} list.
     * @param elements An iterable of thens elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final CaseExpression.Builder addAllThens(Iterable<? extends Expression> elements) {
      this.thens.addAll(elements);
      return (CaseExpression.Builder) this;
    }

    /**
     * Initializes the value for the {@link CaseExpression#elze() elze} attribute.
     * @param elze The value for elze
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final CaseExpression.Builder elze(Expression elze) {
      this.elze = Objects.requireNonNull(elze, "elze");
      return (CaseExpression.Builder) this;
    }

    /**
     * Initializes the optional value {@link CaseExpression#elze() elze} to elze.
     * @param elze The value for elze
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("elze")
    @CanIgnoreReturnValue
    public final CaseExpression.Builder elze(Optional<? extends Expression> elze) {
      this.elze = elze.orElse(null);
      return (CaseExpression.Builder) this;
    }

    /**
     * Builds a new {@link ImmutableCaseExpression ImmutableCaseExpression}.
     * @return An immutable instance of CaseExpression
     */
    public ImmutableCaseExpression build() {
      return ImmutableCaseExpression.validate(new ImmutableCaseExpression(null, base, whens.build(), thens.build(), elze));
    }
  }
}
