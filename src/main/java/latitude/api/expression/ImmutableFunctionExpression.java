package latitude.api.expression;

import java.util.ArrayList;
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

/**
 * Represents a function invocation expression.
 */
@ParametersAreNonnullByDefault
@Generated(from = "FunctionExpression", generator = "Immutables")
@CheckReturnValue
@Immutable
public final class ImmutableFunctionExpression extends FunctionExpression {
  private final FunctionDefinition function;
  private final ImmutableList<Expression> arguments;
  private final @Nullable FunctionWindow window;

  private ImmutableFunctionExpression(
      FunctionDefinition function,
      Iterable<? extends Expression> arguments,
      Optional<? extends FunctionWindow> window) {
    this.function = Objects.requireNonNull(function, "function");
    this.arguments = ImmutableList.copyOf(arguments);
    this.window = window.orElse(null);
  }

  private ImmutableFunctionExpression(
      ImmutableFunctionExpression original,
      FunctionDefinition function,
      ImmutableList<Expression> arguments,
      @Nullable FunctionWindow window) {
    this.function = function;
    this.arguments = arguments;
    this.window = window;
  }

  /**
   * The definition of the function being invoked.
   */
  @JsonProperty("function")
  @Override
  public FunctionDefinition function() {
    return function;
  }

  /**
   * The arguments to the function.
   */
  @JsonProperty("arguments")
  @Override
  public ImmutableList<Expression> arguments() {
    return arguments;
  }

  /**
   * Options for {@code OVER()} clause.
   */
  @JsonProperty("window")
  @Override
  public Optional<FunctionWindow> window() {
    return Optional.ofNullable(window);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link FunctionExpression#function() function} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for function
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableFunctionExpression withFunction(FunctionDefinition value) {
    FunctionDefinition newValue = Objects.requireNonNull(value, "function");
    if (this.function == newValue) return this;
    return validate(new ImmutableFunctionExpression(this, newValue, this.arguments, this.window));
  }

  /**
   * Copy the current immutable object by replacing the {@link FunctionExpression#arguments() arguments} attribute.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableFunctionExpression withArguments(Expression... elements) {
    ImmutableList<Expression> newValue = ImmutableList.copyOf(elements);
    return validate(new ImmutableFunctionExpression(this, this.function, newValue, this.window));
  }

  /**
   * Copy the current immutable object by replacing the {@link FunctionExpression#arguments() arguments} attribute.
   * An equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of arguments elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableFunctionExpression withArguments(Iterable<? extends Expression> elements) {
    if (this.arguments == elements) return this;
    ImmutableList<Expression> newValue = ImmutableList.copyOf(elements);
    return validate(new ImmutableFunctionExpression(this, this.function, newValue, this.window));
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link FunctionExpression#window() window} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value The value for window
   * @return A modified copy of {@code this} object
   */
  public final ImmutableFunctionExpression withWindow(FunctionWindow value) {
    FunctionWindow newValue = Objects.requireNonNull(value, "window");
    if (this.window == newValue) return this;
    return validate(new ImmutableFunctionExpression(this, this.function, this.arguments, newValue));
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link FunctionExpression#window() window} attribute.
   * An equality check is used to prevent copying of the same value by returning {@code this}.
   * @param optional A value for window
   * @return A modified copy of {@code this} object
   */
  public final ImmutableFunctionExpression withWindow(Optional<? extends FunctionWindow> optional) {
    @Nullable FunctionWindow value = optional.orElse(null);
    if (this.window == value) return this;
    return validate(new ImmutableFunctionExpression(this, this.function, this.arguments, value));
  }

  /**
   * This instance is equal to all instances of {@code ImmutableFunctionExpression} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableFunctionExpression
        && equalTo(0, (ImmutableFunctionExpression) another);
  }

  private boolean equalTo(int synthetic, ImmutableFunctionExpression another) {
    return function.equals(another.function)
        && arguments.equals(another.arguments)
        && Objects.equals(window, another.window);
  }

  /**
   * Computes a hash code from attributes: {@code function}, {@code arguments}, {@code window}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + function.hashCode();
    h += (h << 5) + arguments.hashCode();
    h += (h << 5) + Objects.hashCode(window);
    return h;
  }

  /**
   * Prints the immutable value {@code FunctionExpression} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("FunctionExpression")
        .omitNullValues()
        .add("function", function)
        .add("arguments", arguments)
        .add("window", window)
        .toString();
  }

  @Deprecated
  @JsonDeserialize
  @JsonTypeInfo(use = JsonTypeInfo.Id.NONE)
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  @Generated(from = "FunctionExpression", generator = "Immutables")
  static final class Json extends FunctionExpression {
    @Nullable FunctionDefinition function;
    @Nullable List<Expression> arguments = ImmutableList.of();
    @Nullable Optional<FunctionWindow> window = Optional.empty();

    @JsonProperty("function")
    public void setFunction(FunctionDefinition function) {
      this.function = function;
    }

    @JsonProperty("arguments")
    public void setArguments(List<Expression> arguments) {
      this.arguments = arguments;
    }

    @JsonProperty("window")
    public void setWindow(Optional<FunctionWindow> window) {
      this.window = window;
    }

    @Override
    public FunctionDefinition function() { throw new UnsupportedOperationException(); }

    @Override
    public List<Expression> arguments() { throw new UnsupportedOperationException(); }

    @Override
    public Optional<FunctionWindow> window() { throw new UnsupportedOperationException(); }
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableFunctionExpression fromJson(Json json) {
    FunctionExpression.Builder builder = new FunctionExpression.Builder();
    if (json.function != null) {
      builder.function(json.function);
    }
    if (json.arguments != null) {
      builder.addAllArguments(json.arguments);
    }
    if (json.window != null) {
      builder.window(json.window);
    }
    return builder.build();
  }

  /**
   * Construct an immutable {@code FunctionExpression} instance.
   * @param function The value for the {@code function} attribute
   * @param arguments The value for the {@code arguments} attribute
   * @param window The value for the {@code window} attribute
   * @return An immutable FunctionExpression instance
   */
  public static ImmutableFunctionExpression of(FunctionDefinition function, List<Expression> arguments, Optional<FunctionWindow> window) {
    return of(function, (Iterable<? extends Expression>) arguments, window);
  }

  /**
   * Construct an immutable {@code FunctionExpression} instance.
   * @param function The value for the {@code function} attribute
   * @param arguments The value for the {@code arguments} attribute
   * @param window The value for the {@code window} attribute
   * @return An immutable FunctionExpression instance
   */
  public static ImmutableFunctionExpression of(FunctionDefinition function, Iterable<? extends Expression> arguments, Optional<? extends FunctionWindow> window) {
    return validate(new ImmutableFunctionExpression(function, arguments, window));
  }

  private static ImmutableFunctionExpression validate(ImmutableFunctionExpression instance) {
    instance.check();
    return instance;
  }

  /**
   * Creates an immutable copy of a {@link FunctionExpression} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable FunctionExpression instance
   */
  public static ImmutableFunctionExpression copyOf(FunctionExpression instance) {
    if (instance instanceof ImmutableFunctionExpression) {
      return (ImmutableFunctionExpression) instance;
    }
    return new FunctionExpression.Builder()
        .from(instance)
        .build();
  }

  /**
   * Builds instances of type {@link ImmutableFunctionExpression ImmutableFunctionExpression}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "FunctionExpression", generator = "Immutables")
  @NotThreadSafe
  public static class Builder {
    private static final long INIT_BIT_FUNCTION = 0x1L;
    private long initBits = 0x1L;

    private @Nullable FunctionDefinition function;
    private ImmutableList.Builder<Expression> arguments = ImmutableList.builder();
    private @Nullable FunctionWindow window;

    /**
     * Creates a builder for {@link ImmutableFunctionExpression ImmutableFunctionExpression}.
     * <pre>
     * new FunctionExpression.Builder()
     *    .function(latitude.api.expression.FunctionDefinition) // required {@link FunctionExpression#function() function}
     *    .addArguments|addAllArguments(latitude.api.expression.Expression) // {@link FunctionExpression#arguments() arguments} elements
     *    .window(latitude.api.expression.FunctionWindow) // optional {@link FunctionExpression#window() window}
     *    .build();
     * </pre>
     */
    public Builder() {
      if (!(this instanceof FunctionExpression.Builder)) throw new UnsupportedOperationException("Use: new FunctionExpression.Builder()");
    }

    /**
     * Fill a builder with attribute values from the provided {@code FunctionExpression} instance.
     * Regular attribute values will be replace with those from the given instance.
     * Absent optional values will not replace present values.
     * Collection elements and entries will be added, not replaced.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final FunctionExpression.Builder from(FunctionExpression instance) {
      Objects.requireNonNull(instance, "instance");
      function(instance.function());
      addAllArguments(instance.arguments());
      Optional<FunctionWindow> windowOptional = instance.window();
      if (windowOptional.isPresent()) {
        window(windowOptional);
      }
      return (FunctionExpression.Builder) this;
    }

    /**
     * Initializes the value for the {@link FunctionExpression#function() function} attribute.
     * @param function The value for function 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("function")
    @CanIgnoreReturnValue 
    public final FunctionExpression.Builder function(FunctionDefinition function) {
      this.function = Objects.requireNonNull(function, "function");
      initBits &= ~INIT_BIT_FUNCTION;
      return (FunctionExpression.Builder) this;
    }

    /**
     * Adds one element to {@link FunctionExpression#arguments() arguments} list.
     * @param element A arguments element
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final FunctionExpression.Builder addArguments(Expression element) {
      arguments.add(element);
      return (FunctionExpression.Builder) this;
    }

    /**
     * Adds elements to {@link FunctionExpression#arguments() arguments} list.
     * @param elements An array of arguments elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final FunctionExpression.Builder addArguments(Expression... elements) {
      arguments.add(elements);
      return (FunctionExpression.Builder) this;
    }


    /**
     * Sets or replaces all elements for {@link FunctionExpression#arguments() arguments} list.
     * @param elements An iterable of arguments elements
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("arguments")
    @CanIgnoreReturnValue 
    public final FunctionExpression.Builder arguments(Iterable<? extends Expression> elements) {
      this.arguments = ImmutableList.builder();
      return addAllArguments(elements);
    }

    /**
     * Adds elements to {@link FunctionExpression#arguments() arguments} list.
     * @param elements An iterable of arguments elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final FunctionExpression.Builder addAllArguments(Iterable<? extends Expression> elements) {
      this.arguments.addAll(elements);
      return (FunctionExpression.Builder) this;
    }

    /**
     * Initializes the optional value {@link FunctionExpression#window() window} to window.
     * @param window The value for window
     * @return {@code this} builder for chained invocation
     */
    @CanIgnoreReturnValue 
    public final FunctionExpression.Builder window(FunctionWindow window) {
      this.window = Objects.requireNonNull(window, "window");
      return (FunctionExpression.Builder) this;
    }

    /**
     * Initializes the optional value {@link FunctionExpression#window() window} to window.
     * @param window The value for window
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("window")
    @CanIgnoreReturnValue 
    public final FunctionExpression.Builder window(Optional<? extends FunctionWindow> window) {
      this.window = window.orElse(null);
      return (FunctionExpression.Builder) this;
    }

    /**
     * Builds a new {@link ImmutableFunctionExpression ImmutableFunctionExpression}.
     * @return An immutable instance of FunctionExpression
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableFunctionExpression build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return ImmutableFunctionExpression.validate(new ImmutableFunctionExpression(
          null,
          function,
          arguments.build(),
          window));
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_FUNCTION) != 0) attributes.add("function");
      return "Cannot build FunctionExpression, some of required attributes are not set " + attributes;
    }
  }
}
