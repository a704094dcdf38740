package com.palantir.foundry.sql.jdbc;

import com.palantir.foundry.sql.driver.config.CommonDriverConfig;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

import shadow.palantir.driver.com.google.common.base.MoreObjects;
import shadow.palantir.driver.com.google.errorprone.annotations.CanIgnoreReturnValue;
import shadow.palantir.driver.javax.annotation.CheckReturnValue;
import shadow.palantir.driver.javax.annotation.Nullable;
import shadow.palantir.driver.javax.annotation.ParametersAreNonnullByDefault;
import shadow.palantir.driver.javax.annotation.concurrent.Immutable;
import shadow.palantir.driver.org.immutables.value.Generated;

/**
 * Immutable implementation of {@link JdbcConnectionStringConfig}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code new JdbcConnectionStringConfig.Builder()}.
 */
@Generated(from = "JdbcConnectionStringConfig", generator = "Immutables")
@ParametersAreNonnullByDefault
@Immutable
@CheckReturnValue
final class ImmutableJdbcConnectionStringConfig
    implements JdbcConnectionStringConfig {
  private final CommonDriverConfig common;
  private final @Nullable Path logDirectory;
  private final @Nullable Path nativeLibTempDirectory;

  private ImmutableJdbcConnectionStringConfig(CommonDriverConfig common, @Nullable Path logDirectory, @Nullable Path nativeLibTempDirectory) {
    this.common = common;
    this.logDirectory = logDirectory;
    this.nativeLibTempDirectory = nativeLibTempDirectory;
  }

  /**
   * @return The value of the {@code common} attribute
   */
  @Override
  public CommonDriverConfig common() {
    return common;
  }

  /**
   * @return The value of the {@code logDirectory} attribute
   */
  @Override
  public Optional<Path> logDirectory() {
    return Optional.ofNullable(logDirectory);
  }

  /**
   * @return The value of the {@code nativeLibTempDirectory} attribute
   */
  @Override
  public Optional<Path> nativeLibTempDirectory() {
    return Optional.ofNullable(nativeLibTempDirectory);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link JdbcConnectionStringConfig#common() common} attribute.
   * A reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for common
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableJdbcConnectionStringConfig withCommon(CommonDriverConfig value) {
    if (this.common == value) return this;
    CommonDriverConfig newValue = Objects.requireNonNull(value, "common");
    return new ImmutableJdbcConnectionStringConfig(newValue, this.logDirectory, this.nativeLibTempDirectory);
  }

  /**
   * Copy the current immutable object by setting a <em>present</em> value for the optional {@link JdbcConnectionStringConfig#logDirectory() logDirectory} attribute.
   * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
   * @param value The value for logDirectory
   * @return A modified copy of {@code this} object
   */
  public final ImmutableJdbcConnectionStringConfig withLogDirectory(Path value) {
    Path newValue = Objects.requireNonNull(value, "logDirectory");
    if (this.logDirectory == newValue) return this;
    return new ImmutableJdbcConnectionStringConfig(this.common, newValue, this.nativeLibTempDirectory);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link JdbcConnectionStringConfig#logDirectory() logDirectory} attribute.
   * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for logDirectory
   * @return A modified copy of {@code this} object
   */
  public final ImmutableJdbcConnectionStringConfig withLogDirectory(Optional<? extends Path> optional) {
    @Nullable Path value = optional.orElse(null);
    if (this.logDirectory == value) return this;
    return new ImmutableJdbcConnectionStringConfig(this.common, value, this.nativeLibTempDirectory);
  }

  /**
   * Copy the current immutable object by setting a <em>present</em> value for the optional {@link JdbcConnectionStringConfig#nativeLibTempDirectory() nativeLibTempDirectory} attribute.
   * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
   * @param value The value for nativeLibTempDirectory
   * @return A modified copy of {@code this} object
   */
  public final ImmutableJdbcConnectionStringConfig withNativeLibTempDirectory(Path value) {
    Path newValue = Objects.requireNonNull(value, "nativeLibTempDirectory");
    if (this.nativeLibTempDirectory == newValue) return this;
    return new ImmutableJdbcConnectionStringConfig(this.common, this.logDirectory, newValue);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link JdbcConnectionStringConfig#nativeLibTempDirectory() nativeLibTempDirectory} attribute.
   * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for nativeLibTempDirectory
   * @return A modified copy of {@code this} object
   */
  public final ImmutableJdbcConnectionStringConfig withNativeLibTempDirectory(Optional<? extends Path> optional) {
    @Nullable Path value = optional.orElse(null);
    if (this.nativeLibTempDirectory == value) return this;
    return new ImmutableJdbcConnectionStringConfig(this.common, this.logDirectory, value);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableJdbcConnectionStringConfig} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableJdbcConnectionStringConfig
        && equalsByValue((ImmutableJdbcConnectionStringConfig) another);
  }

  private boolean equalsByValue(ImmutableJdbcConnectionStringConfig another) {
    return common.equals(another.common)
        && Objects.equals(logDirectory, another.logDirectory)
        && Objects.equals(nativeLibTempDirectory, another.nativeLibTempDirectory);
  }

  /**
   * Computes a hash code from attributes: {@code common}, {@code logDirectory}, {@code nativeLibTempDirectory}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + common.hashCode();
    h += (h << 5) + Objects.hashCode(logDirectory);
    h += (h << 5) + Objects.hashCode(nativeLibTempDirectory);
    return h;
  }

  /**
   * Prints the immutable value {@code JdbcConnectionStringConfig} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("JdbcConnectionStringConfig")
        .omitNullValues()
        .add("common", common)
        .add("logDirectory", logDirectory)
        .add("nativeLibTempDirectory", nativeLibTempDirectory)
        .toString();
  }

  /**
   * Creates an immutable copy of a {@link JdbcConnectionStringConfig} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable JdbcConnectionStringConfig instance
   */
  public static ImmutableJdbcConnectionStringConfig copyOf(JdbcConnectionStringConfig instance) {
    if (instance instanceof ImmutableJdbcConnectionStringConfig) {
      return (ImmutableJdbcConnectionStringConfig) instance;
    }
    return new JdbcConnectionStringConfig.Builder()
        .from(instance)
        .build();
  }

  /**
   * Builds instances of type {@link ImmutableJdbcConnectionStringConfig ImmutableJdbcConnectionStringConfig}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "JdbcConnectionStringConfig", generator = "Immutables")
  public static class Builder {
    private static final long INIT_BIT_COMMON = 0x1L;
    private long initBits = 0x1L;

    private @Nullable CommonDriverConfig common;
    private @Nullable Path logDirectory;
    private @Nullable Path nativeLibTempDirectory;

    /**
     * Creates a builder for {@link ImmutableJdbcConnectionStringConfig ImmutableJdbcConnectionStringConfig}.
     * Only the subclass {@code JdbcConnectionStringConfig.Builder} may be instantiated.
     * <pre>
     * new JdbcConnectionStringConfig.Builder()
     *    .common(com.palantir.foundry.sql.driver.config.CommonDriverConfig) // required {@link JdbcConnectionStringConfig#common() common}
     *    .logDirectory(java.nio.file.Path) // optional {@link JdbcConnectionStringConfig#logDirectory() logDirectory}
     *    .nativeLibTempDirectory(java.nio.file.Path) // optional {@link JdbcConnectionStringConfig#nativeLibTempDirectory() nativeLibTempDirectory}
     *    .build();
     * </pre>
     */
    public Builder() {
      if (!(this instanceof JdbcConnectionStringConfig.Builder)) {
        throw new UnsupportedOperationException("Use: new JdbcConnectionStringConfig.Builder()");
      }
    }

    /**
     * Fill a builder with attribute values from the provided {@code JdbcConnectionStringConfig} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final JdbcConnectionStringConfig.Builder from(JdbcConnectionStringConfig instance) {
      Objects.requireNonNull(instance, "instance");
      common(instance.common());
      Optional<Path> logDirectoryOptional = instance.logDirectory();
      if (logDirectoryOptional.isPresent()) {
        logDirectory(logDirectoryOptional);
      }
      Optional<Path> nativeLibTempDirectoryOptional = instance.nativeLibTempDirectory();
      if (nativeLibTempDirectoryOptional.isPresent()) {
        nativeLibTempDirectory(nativeLibTempDirectoryOptional);
      }
      return (JdbcConnectionStringConfig.Builder) this;
    }

    /**
     * Initializes the value for the {@link JdbcConnectionStringConfig#common() common} attribute.
     * @param common The value for common 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final JdbcConnectionStringConfig.Builder common(CommonDriverConfig common) {
      this.common = Objects.requireNonNull(common, "common");
      initBits &= ~INIT_BIT_COMMON;
      return (JdbcConnectionStringConfig.Builder) this;
    }

    /**
     * Initializes the optional value {@link JdbcConnectionStringConfig#logDirectory() logDirectory} to logDirectory.
     * @param logDirectory The value for logDirectory
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final JdbcConnectionStringConfig.Builder logDirectory(Path logDirectory) {
      this.logDirectory = Objects.requireNonNull(logDirectory, "logDirectory");
      return (JdbcConnectionStringConfig.Builder) this;
    }

    /**
     * Initializes the optional value {@link JdbcConnectionStringConfig#logDirectory() logDirectory} to logDirectory.
     * @param logDirectory The value for logDirectory
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final JdbcConnectionStringConfig.Builder logDirectory(Optional<? extends Path> logDirectory) {
      this.logDirectory = logDirectory.orElse(null);
      return (JdbcConnectionStringConfig.Builder) this;
    }

    /**
     * Initializes the optional value {@link JdbcConnectionStringConfig#nativeLibTempDirectory() nativeLibTempDirectory} to nativeLibTempDirectory.
     * @param nativeLibTempDirectory The value for nativeLibTempDirectory
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final JdbcConnectionStringConfig.Builder nativeLibTempDirectory(Path nativeLibTempDirectory) {
      this.nativeLibTempDirectory = Objects.requireNonNull(nativeLibTempDirectory, "nativeLibTempDirectory");
      return (JdbcConnectionStringConfig.Builder) this;
    }

    /**
     * Initializes the optional value {@link JdbcConnectionStringConfig#nativeLibTempDirectory() nativeLibTempDirectory} to nativeLibTempDirectory.
     * @param nativeLibTempDirectory The value for nativeLibTempDirectory
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final JdbcConnectionStringConfig.Builder nativeLibTempDirectory(Optional<? extends Path> nativeLibTempDirectory) {
      this.nativeLibTempDirectory = nativeLibTempDirectory.orElse(null);
      return (JdbcConnectionStringConfig.Builder) this;
    }

    /**
     * Builds a new {@link ImmutableJdbcConnectionStringConfig ImmutableJdbcConnectionStringConfig}.
     * @return An immutable instance of JdbcConnectionStringConfig
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableJdbcConnectionStringConfig build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableJdbcConnectionStringConfig(common, logDirectory, nativeLibTempDirectory);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_COMMON) != 0) attributes.add("common");
      return "Cannot build JdbcConnectionStringConfig, some of required attributes are not set " + attributes;
    }
  }
}
