package com.palantir.foundry.sql.driver.config;

import java.net.ProxySelector;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

import shadow.palantir.driver.com.google.common.base.MoreObjects;
import shadow.palantir.driver.com.google.common.primitives.Booleans;
import shadow.palantir.driver.com.google.errorprone.annotations.CanIgnoreReturnValue;
import shadow.palantir.driver.com.palantir.conjure.java.api.config.service.BasicCredentials;
import shadow.palantir.driver.com.palantir.conjure.java.api.config.service.UserAgent;
import shadow.palantir.driver.com.palantir.conjure.java.api.config.ssl.SslConfiguration;
import shadow.palantir.driver.javax.annotation.CheckReturnValue;
import shadow.palantir.driver.javax.annotation.Nullable;
import shadow.palantir.driver.javax.annotation.ParametersAreNonnullByDefault;
import shadow.palantir.driver.javax.annotation.concurrent.Immutable;
import shadow.palantir.driver.org.immutables.value.Generated;

/**
 * {@code ImmutableNetworkClientConfig} contains immutable implementation of {@link NetworkClientConfig}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code new NetworkClientConfig.Builder()}.
 */
@Generated(from = "NetworkClientConfig", generator = "Immutables")
@ParametersAreNonnullByDefault
@CheckReturnValue
@Immutable
public final class ImmutableNetworkClientConfig implements NetworkClientConfig {
  private final String baseUrl;
  private final @Nullable SslConfiguration sslConfig;
  private final UserAgent.Agent driverAgent;
  private final @Nullable UserAgent.Agent clientAgent;
  private final @Nullable ProxySelector proxy;
  private final @Nullable BasicCredentials proxyCredentials;
  private final boolean enableProxyAutoDetect;
  private final @Nullable Duration connectTimeout;
  private final @Nullable Duration readTimeout;
  private final @Nullable Duration writeTimeout;

  private ImmutableNetworkClientConfig(
      String baseUrl,
      @Nullable SslConfiguration sslConfig,
      UserAgent.Agent driverAgent,
      @Nullable UserAgent.Agent clientAgent,
      @Nullable ProxySelector proxy,
      @Nullable BasicCredentials proxyCredentials,
      boolean enableProxyAutoDetect,
      @Nullable Duration connectTimeout,
      @Nullable Duration readTimeout,
      @Nullable Duration writeTimeout) {
    this.baseUrl = baseUrl;
    this.sslConfig = sslConfig;
    this.driverAgent = driverAgent;
    this.clientAgent = clientAgent;
    this.proxy = proxy;
    this.proxyCredentials = proxyCredentials;
    this.enableProxyAutoDetect = enableProxyAutoDetect;
    this.connectTimeout = connectTimeout;
    this.readTimeout = readTimeout;
    this.writeTimeout = writeTimeout;
  }

  /**
   * @return The value of the {@code baseUrl} attribute
   */
  @Override
  public String baseUrl() {
    return baseUrl;
  }

  /**
   * SSL/TLS configuration.
   * @return The value of the {@code sslConfig} attribute
   */
  @Override
  public Optional<SslConfiguration> sslConfig() {
    return Optional.ofNullable(sslConfig);
  }

  /**
   * @return The value of the {@code driverAgent} attribute
   */
  @Override
  public UserAgent.Agent driverAgent() {
    return driverAgent;
  }

  /**
   * @return The value of the {@code clientAgent} attribute
   */
  @Override
  public Optional<UserAgent.Agent> clientAgent() {
    return Optional.ofNullable(clientAgent);
  }

  /**
   * A ProxySelector which will be used in determining proxy configuration to use
   * while sending calls to this service.
   * @return The value of the {@code proxy} attribute
   */
  @Override
  public Optional<ProxySelector> proxy() {
    return Optional.ofNullable(proxy);
  }

  /**
   * Optional credentials for use with proxy targets requiring basic authentication.
   * @return The value of the {@code proxyCredentials} attribute
   */
  @Override
  public Optional<BasicCredentials> proxyCredentials() {
    return Optional.ofNullable(proxyCredentials);
  }

  /**
   * Toggle proxy auto-detect functionality.
   * @return The value of the {@code enableProxyAutoDetect} attribute
   */
  @Override
  public boolean enableProxyAutoDetect() {
    return enableProxyAutoDetect;
  }

  /**
   * Timeout for connect.
   * @return The value of the {@code connectTimeout} attribute
   */
  @Override
  public Optional<Duration> connectTimeout() {
    return Optional.ofNullable(connectTimeout);
  }

  /**
   * Timeout for reads.
   * @return The value of the {@code readTimeout} attribute
   */
  @Override
  public Optional<Duration> readTimeout() {
    return Optional.ofNullable(readTimeout);
  }

  /**
   * Timeout for writes.
   * @return The value of the {@code writeTimeout} attribute
   */
  @Override
  public Optional<Duration> writeTimeout() {
    return Optional.ofNullable(writeTimeout);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link NetworkClientConfig#baseUrl() baseUrl} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for baseUrl
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableNetworkClientConfig withBaseUrl(String value) {
    String newValue = Objects.requireNonNull(value, "baseUrl");
    if (this.baseUrl.equals(newValue)) return this;
    return new ImmutableNetworkClientConfig(
        newValue,
        this.sslConfig,
        this.driverAgent,
        this.clientAgent,
        this.proxy,
        this.proxyCredentials,
        this.enableProxyAutoDetect,
        this.connectTimeout,
        this.readTimeout,
        this.writeTimeout);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link NetworkClientConfig#sslConfig() sslConfig} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for sslConfig
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableNetworkClientConfig withSslConfig(SslConfiguration value) {
    SslConfiguration newValue = Objects.requireNonNull(value, "sslConfig");
    if (this.sslConfig == newValue) return this;
    return new ImmutableNetworkClientConfig(
        this.baseUrl,
        newValue,
        this.driverAgent,
        this.clientAgent,
        this.proxy,
        this.proxyCredentials,
        this.enableProxyAutoDetect,
        this.connectTimeout,
        this.readTimeout,
        this.writeTimeout);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link NetworkClientConfig#sslConfig() sslConfig} attribute.
   * A shallow reference equality check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for sslConfig
   * @return A modified copy of {@code this} object
   */
  public final ImmutableNetworkClientConfig withSslConfig(Optional<? extends SslConfiguration> optional) {
    @Nullable SslConfiguration value = optional.orElse(null);
    if (this.sslConfig == value) return this;
    return new ImmutableNetworkClientConfig(
        this.baseUrl,
        value,
        this.driverAgent,
        this.clientAgent,
        this.proxy,
        this.proxyCredentials,
        this.enableProxyAutoDetect,
        this.connectTimeout,
        this.readTimeout,
        this.writeTimeout);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link NetworkClientConfig#driverAgent() driverAgent} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for driverAgent
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableNetworkClientConfig withDriverAgent(UserAgent.Agent value) {
    if (this.driverAgent == value) return this;
    UserAgent.Agent newValue = Objects.requireNonNull(value, "driverAgent");
    return new ImmutableNetworkClientConfig(
        this.baseUrl,
        this.sslConfig,
        newValue,
        this.clientAgent,
        this.proxy,
        this.proxyCredentials,
        this.enableProxyAutoDetect,
        this.connectTimeout,
        this.readTimeout,
        this.writeTimeout);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link NetworkClientConfig#clientAgent() clientAgent} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for clientAgent
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableNetworkClientConfig withClientAgent(UserAgent.Agent value) {
    UserAgent.Agent newValue = Objects.requireNonNull(value, "clientAgent");
    if (this.clientAgent == newValue) return this;
    return new ImmutableNetworkClientConfig(
        this.baseUrl,
        this.sslConfig,
        this.driverAgent,
        newValue,
        this.proxy,
        this.proxyCredentials,
        this.enableProxyAutoDetect,
        this.connectTimeout,
        this.readTimeout,
        this.writeTimeout);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link NetworkClientConfig#clientAgent() clientAgent} attribute.
   * A shallow reference equality check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for clientAgent
   * @return A modified copy of {@code this} object
   */
  public final ImmutableNetworkClientConfig withClientAgent(Optional<? extends UserAgent.Agent> optional) {
    @Nullable UserAgent.Agent value = optional.orElse(null);
    if (this.clientAgent == value) return this;
    return new ImmutableNetworkClientConfig(
        this.baseUrl,
        this.sslConfig,
        this.driverAgent,
        value,
        this.proxy,
        this.proxyCredentials,
        this.enableProxyAutoDetect,
        this.connectTimeout,
        this.readTimeout,
        this.writeTimeout);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link NetworkClientConfig#proxy() proxy} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for proxy
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableNetworkClientConfig withProxy(ProxySelector value) {
    ProxySelector newValue = Objects.requireNonNull(value, "proxy");
    if (this.proxy == newValue) return this;
    return new ImmutableNetworkClientConfig(
        this.baseUrl,
        this.sslConfig,
        this.driverAgent,
        this.clientAgent,
        newValue,
        this.proxyCredentials,
        this.enableProxyAutoDetect,
        this.connectTimeout,
        this.readTimeout,
        this.writeTimeout);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link NetworkClientConfig#proxy() proxy} attribute.
   * A shallow reference equality check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for proxy
   * @return A modified copy of {@code this} object
   */
  public final ImmutableNetworkClientConfig withProxy(Optional<? extends ProxySelector> optional) {
    @Nullable ProxySelector value = optional.orElse(null);
    if (this.proxy == value) return this;
    return new ImmutableNetworkClientConfig(
        this.baseUrl,
        this.sslConfig,
        this.driverAgent,
        this.clientAgent,
        value,
        this.proxyCredentials,
        this.enableProxyAutoDetect,
        this.connectTimeout,
        this.readTimeout,
        this.writeTimeout);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link NetworkClientConfig#proxyCredentials() proxyCredentials} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for proxyCredentials
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableNetworkClientConfig withProxyCredentials(BasicCredentials value) {
    BasicCredentials newValue = Objects.requireNonNull(value, "proxyCredentials");
    if (this.proxyCredentials == newValue) return this;
    return new ImmutableNetworkClientConfig(
        this.baseUrl,
        this.sslConfig,
        this.driverAgent,
        this.clientAgent,
        this.proxy,
        newValue,
        this.enableProxyAutoDetect,
        this.connectTimeout,
        this.readTimeout,
        this.writeTimeout);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link NetworkClientConfig#proxyCredentials() proxyCredentials} attribute.
   * A shallow reference equality check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for proxyCredentials
   * @return A modified copy of {@code this} object
   */
  public final ImmutableNetworkClientConfig withProxyCredentials(Optional<? extends BasicCredentials> optional) {
    @Nullable BasicCredentials value = optional.orElse(null);
    if (this.proxyCredentials == value) return this;
    return new ImmutableNetworkClientConfig(
        this.baseUrl,
        this.sslConfig,
        this.driverAgent,
        this.clientAgent,
        this.proxy,
        value,
        this.enableProxyAutoDetect,
        this.connectTimeout,
        this.readTimeout,
        this.writeTimeout);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link NetworkClientConfig#enableProxyAutoDetect() enableProxyAutoDetect} attribute.
   * A value strict bits equality used to compare primitive boolean values.
   * @param value A new value for enableProxyAutoDetect
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableNetworkClientConfig withEnableProxyAutoDetect(boolean value) {
    if (this.enableProxyAutoDetect == value) return this;
    return new ImmutableNetworkClientConfig(
        this.baseUrl,
        this.sslConfig,
        this.driverAgent,
        this.clientAgent,
        this.proxy,
        this.proxyCredentials,
        value,
        this.connectTimeout,
        this.readTimeout,
        this.writeTimeout);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link NetworkClientConfig#connectTimeout() connectTimeout} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for connectTimeout
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableNetworkClientConfig withConnectTimeout(Duration value) {
    Duration newValue = Objects.requireNonNull(value, "connectTimeout");
    if (this.connectTimeout == newValue) return this;
    return new ImmutableNetworkClientConfig(
        this.baseUrl,
        this.sslConfig,
        this.driverAgent,
        this.clientAgent,
        this.proxy,
        this.proxyCredentials,
        this.enableProxyAutoDetect,
        newValue,
        this.readTimeout,
        this.writeTimeout);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link NetworkClientConfig#connectTimeout() connectTimeout} attribute.
   * A shallow reference equality check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for connectTimeout
   * @return A modified copy of {@code this} object
   */
  public final ImmutableNetworkClientConfig withConnectTimeout(Optional<? extends Duration> optional) {
    @Nullable Duration value = optional.orElse(null);
    if (this.connectTimeout == value) return this;
    return new ImmutableNetworkClientConfig(
        this.baseUrl,
        this.sslConfig,
        this.driverAgent,
        this.clientAgent,
        this.proxy,
        this.proxyCredentials,
        this.enableProxyAutoDetect,
        value,
        this.readTimeout,
        this.writeTimeout);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link NetworkClientConfig#readTimeout() readTimeout} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for readTimeout
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableNetworkClientConfig withReadTimeout(Duration value) {
    Duration newValue = Objects.requireNonNull(value, "readTimeout");
    if (this.readTimeout == newValue) return this;
    return new ImmutableNetworkClientConfig(
        this.baseUrl,
        this.sslConfig,
        this.driverAgent,
        this.clientAgent,
        this.proxy,
        this.proxyCredentials,
        this.enableProxyAutoDetect,
        this.connectTimeout,
        newValue,
        this.writeTimeout);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link NetworkClientConfig#readTimeout() readTimeout} attribute.
   * A shallow reference equality check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for readTimeout
   * @return A modified copy of {@code this} object
   */
  public final ImmutableNetworkClientConfig withReadTimeout(Optional<? extends Duration> optional) {
    @Nullable Duration value = optional.orElse(null);
    if (this.readTimeout == value) return this;
    return new ImmutableNetworkClientConfig(
        this.baseUrl,
        this.sslConfig,
        this.driverAgent,
        this.clientAgent,
        this.proxy,
        this.proxyCredentials,
        this.enableProxyAutoDetect,
        this.connectTimeout,
        value,
        this.writeTimeout);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link NetworkClientConfig#writeTimeout() writeTimeout} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for writeTimeout
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableNetworkClientConfig withWriteTimeout(Duration value) {
    Duration newValue = Objects.requireNonNull(value, "writeTimeout");
    if (this.writeTimeout == newValue) return this;
    return new ImmutableNetworkClientConfig(
        this.baseUrl,
        this.sslConfig,
        this.driverAgent,
        this.clientAgent,
        this.proxy,
        this.proxyCredentials,
        this.enableProxyAutoDetect,
        this.connectTimeout,
        this.readTimeout,
        newValue);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link NetworkClientConfig#writeTimeout() writeTimeout} attribute.
   * A shallow reference equality check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for writeTimeout
   * @return A modified copy of {@code this} object
   */
  public final ImmutableNetworkClientConfig withWriteTimeout(Optional<? extends Duration> optional) {
    @Nullable Duration value = optional.orElse(null);
    if (this.writeTimeout == value) return this;
    return new ImmutableNetworkClientConfig(
        this.baseUrl,
        this.sslConfig,
        this.driverAgent,
        this.clientAgent,
        this.proxy,
        this.proxyCredentials,
        this.enableProxyAutoDetect,
        this.connectTimeout,
        this.readTimeout,
        value);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableNetworkClientConfig} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableNetworkClientConfig
        && equalsByValue((ImmutableNetworkClientConfig) another);
  }

  private boolean equalsByValue(ImmutableNetworkClientConfig another) {
    return baseUrl.equals(another.baseUrl)
        && Objects.equals(sslConfig, another.sslConfig)
        && driverAgent.equals(another.driverAgent)
        && Objects.equals(clientAgent, another.clientAgent)
        && Objects.equals(proxy, another.proxy)
        && Objects.equals(proxyCredentials, another.proxyCredentials)
        && enableProxyAutoDetect == another.enableProxyAutoDetect
        && Objects.equals(connectTimeout, another.connectTimeout)
        && Objects.equals(readTimeout, another.readTimeout)
        && Objects.equals(writeTimeout, another.writeTimeout);
  }

  /**
   * Computes a hash code from attributes: {@code baseUrl}, {@code sslConfig}, {@code driverAgent}, {@code clientAgent}, {@code proxy}, {@code proxyCredentials}, {@code enableProxyAutoDetect}, {@code connectTimeout}, {@code readTimeout}, {@code writeTimeout}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + baseUrl.hashCode();
    h += (h << 5) + Objects.hashCode(sslConfig);
    h += (h << 5) + driverAgent.hashCode();
    h += (h << 5) + Objects.hashCode(clientAgent);
    h += (h << 5) + Objects.hashCode(proxy);
    h += (h << 5) + Objects.hashCode(proxyCredentials);
    h += (h << 5) + Booleans.hashCode(enableProxyAutoDetect);
    h += (h << 5) + Objects.hashCode(connectTimeout);
    h += (h << 5) + Objects.hashCode(readTimeout);
    h += (h << 5) + Objects.hashCode(writeTimeout);
    return h;
  }

  /**
   * Prints the immutable value {@code NetworkClientConfig} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("NetworkClientConfig")
        .omitNullValues()
        .add("baseUrl", baseUrl)
        .add("sslConfig", sslConfig)
        .add("driverAgent", driverAgent)
        .add("clientAgent", clientAgent)
        .add("proxy", proxy)
        .add("proxyCredentials", proxyCredentials)
        .add("enableProxyAutoDetect", enableProxyAutoDetect)
        .add("connectTimeout", connectTimeout)
        .add("readTimeout", readTimeout)
        .add("writeTimeout", writeTimeout)
        .toString();
  }

  /**
   * Creates an immutable copy of a {@link NetworkClientConfig} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable NetworkClientConfig instance
   */
  public static ImmutableNetworkClientConfig copyOf(NetworkClientConfig instance) {
    if (instance instanceof ImmutableNetworkClientConfig) {
      return (ImmutableNetworkClientConfig) instance;
    }
    return new NetworkClientConfig.Builder()
        .from(instance)
        .build();
  }

  /**
   * Builds instances of type {@link NetworkClientConfig NetworkClientConfig}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "NetworkClientConfig", generator = "Immutables")
  public static class Builder {
    private static final long INIT_BIT_BASE_URL = 0x1L;
    private static final long INIT_BIT_DRIVER_AGENT = 0x2L;
    private static final long INIT_BIT_ENABLE_PROXY_AUTO_DETECT = 0x4L;
    private long initBits = 0x7L;

    private @Nullable String baseUrl;
    private @Nullable SslConfiguration sslConfig;
    private @Nullable UserAgent.Agent driverAgent;
    private @Nullable UserAgent.Agent clientAgent;
    private @Nullable ProxySelector proxy;
    private @Nullable BasicCredentials proxyCredentials;
    private boolean enableProxyAutoDetect;
    private @Nullable Duration connectTimeout;
    private @Nullable Duration readTimeout;
    private @Nullable Duration writeTimeout;

    /**
     * Creates a builder for {@link NetworkClientConfig NetworkClientConfig} instances.
     * Only usable through the subclass {@code NetworkClientConfig.Builder}:
     * <pre>
     * {@code
     * NetworkClientConfig.Builder builder = new NetworkClientConfig.Builder();
     * }
     * </pre>
     */
    public Builder() {
      if (!(this instanceof NetworkClientConfig.Builder)) {
        throw new UnsupportedOperationException("Use: new NetworkClientConfig.Builder()");
      }
    }

    /**
     * Fill a builder with attribute values from the provided {@code NetworkClientConfig} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final NetworkClientConfig.Builder from(NetworkClientConfig instance) {
      Objects.requireNonNull(instance, "instance");
      baseUrl(instance.baseUrl());
      Optional<SslConfiguration> sslConfigOptional = instance.sslConfig();
      if (sslConfigOptional.isPresent()) {
        sslConfig(sslConfigOptional);
      }
      driverAgent(instance.driverAgent());
      Optional<UserAgent.Agent> clientAgentOptional = instance.clientAgent();
      if (clientAgentOptional.isPresent()) {
        clientAgent(clientAgentOptional);
      }
      Optional<ProxySelector> proxyOptional = instance.proxy();
      if (proxyOptional.isPresent()) {
        proxy(proxyOptional);
      }
      Optional<BasicCredentials> proxyCredentialsOptional = instance.proxyCredentials();
      if (proxyCredentialsOptional.isPresent()) {
        proxyCredentials(proxyCredentialsOptional);
      }
      enableProxyAutoDetect(instance.enableProxyAutoDetect());
      Optional<Duration> connectTimeoutOptional = instance.connectTimeout();
      if (connectTimeoutOptional.isPresent()) {
        connectTimeout(connectTimeoutOptional);
      }
      Optional<Duration> readTimeoutOptional = instance.readTimeout();
      if (readTimeoutOptional.isPresent()) {
        readTimeout(readTimeoutOptional);
      }
      Optional<Duration> writeTimeoutOptional = instance.writeTimeout();
      if (writeTimeoutOptional.isPresent()) {
        writeTimeout(writeTimeoutOptional);
      }
      return (NetworkClientConfig.Builder) this;
    }

    /**
     * Initializes the value for the {@link NetworkClientConfig#baseUrl() baseUrl} attribute.
     * @param baseUrl The value for baseUrl 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final NetworkClientConfig.Builder baseUrl(String baseUrl) {
      this.baseUrl = Objects.requireNonNull(baseUrl, "baseUrl");
      initBits &= ~INIT_BIT_BASE_URL;
      return (NetworkClientConfig.Builder) this;
    }

    /**
     * Initializes the optional value {@link NetworkClientConfig#sslConfig() sslConfig} to sslConfig.
     * @param sslConfig The value for sslConfig
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final NetworkClientConfig.Builder sslConfig(SslConfiguration sslConfig) {
      this.sslConfig = Objects.requireNonNull(sslConfig, "sslConfig");
      return (NetworkClientConfig.Builder) this;
    }

    /**
     * Initializes the optional value {@link NetworkClientConfig#sslConfig() sslConfig} to sslConfig.
     * @param sslConfig The value for sslConfig
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final NetworkClientConfig.Builder sslConfig(Optional<? extends SslConfiguration> sslConfig) {
      this.sslConfig = sslConfig.orElse(null);
      return (NetworkClientConfig.Builder) this;
    }

    /**
     * Initializes the value for the {@link NetworkClientConfig#driverAgent() driverAgent} attribute.
     * @param driverAgent The value for driverAgent 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final NetworkClientConfig.Builder driverAgent(UserAgent.Agent driverAgent) {
      this.driverAgent = Objects.requireNonNull(driverAgent, "driverAgent");
      initBits &= ~INIT_BIT_DRIVER_AGENT;
      return (NetworkClientConfig.Builder) this;
    }

    /**
     * Initializes the optional value {@link NetworkClientConfig#clientAgent() clientAgent} to clientAgent.
     * @param clientAgent The value for clientAgent
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final NetworkClientConfig.Builder clientAgent(UserAgent.Agent clientAgent) {
      this.clientAgent = Objects.requireNonNull(clientAgent, "clientAgent");
      return (NetworkClientConfig.Builder) this;
    }

    /**
     * Initializes the optional value {@link NetworkClientConfig#clientAgent() clientAgent} to clientAgent.
     * @param clientAgent The value for clientAgent
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final NetworkClientConfig.Builder clientAgent(Optional<? extends UserAgent.Agent> clientAgent) {
      this.clientAgent = clientAgent.orElse(null);
      return (NetworkClientConfig.Builder) this;
    }

    /**
     * Initializes the optional value {@link NetworkClientConfig#proxy() proxy} to proxy.
     * @param proxy The value for proxy
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final NetworkClientConfig.Builder proxy(ProxySelector proxy) {
      this.proxy = Objects.requireNonNull(proxy, "proxy");
      return (NetworkClientConfig.Builder) this;
    }

    /**
     * Initializes the optional value {@link NetworkClientConfig#proxy() proxy} to proxy.
     * @param proxy The value for proxy
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final NetworkClientConfig.Builder proxy(Optional<? extends ProxySelector> proxy) {
      this.proxy = proxy.orElse(null);
      return (NetworkClientConfig.Builder) this;
    }

    /**
     * Initializes the optional value {@link NetworkClientConfig#proxyCredentials() proxyCredentials} to proxyCredentials.
     * @param proxyCredentials The value for proxyCredentials
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final NetworkClientConfig.Builder proxyCredentials(BasicCredentials proxyCredentials) {
      this.proxyCredentials = Objects.requireNonNull(proxyCredentials, "proxyCredentials");
      return (NetworkClientConfig.Builder) this;
    }

    /**
     * Initializes the optional value {@link NetworkClientConfig#proxyCredentials() proxyCredentials} to proxyCredentials.
     * @param proxyCredentials The value for proxyCredentials
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final NetworkClientConfig.Builder proxyCredentials(Optional<? extends BasicCredentials> proxyCredentials) {
      this.proxyCredentials = proxyCredentials.orElse(null);
      return (NetworkClientConfig.Builder) this;
    }

    /**
     * Initializes the value for the {@link NetworkClientConfig#enableProxyAutoDetect() enableProxyAutoDetect} attribute.
     * @param enableProxyAutoDetect The value for enableProxyAutoDetect 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final NetworkClientConfig.Builder enableProxyAutoDetect(boolean enableProxyAutoDetect) {
      this.enableProxyAutoDetect = enableProxyAutoDetect;
      initBits &= ~INIT_BIT_ENABLE_PROXY_AUTO_DETECT;
      return (NetworkClientConfig.Builder) this;
    }

    /**
     * Initializes the optional value {@link NetworkClientConfig#connectTimeout() connectTimeout} to connectTimeout.
     * @param connectTimeout The value for connectTimeout
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final NetworkClientConfig.Builder connectTimeout(Duration connectTimeout) {
      this.connectTimeout = Objects.requireNonNull(connectTimeout, "connectTimeout");
      return (NetworkClientConfig.Builder) this;
    }

    /**
     * Initializes the optional value {@link NetworkClientConfig#connectTimeout() connectTimeout} to connectTimeout.
     * @param connectTimeout The value for connectTimeout
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final NetworkClientConfig.Builder connectTimeout(Optional<? extends Duration> connectTimeout) {
      this.connectTimeout = connectTimeout.orElse(null);
      return (NetworkClientConfig.Builder) this;
    }

    /**
     * Initializes the optional value {@link NetworkClientConfig#readTimeout() readTimeout} to readTimeout.
     * @param readTimeout The value for readTimeout
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final NetworkClientConfig.Builder readTimeout(Duration readTimeout) {
      this.readTimeout = Objects.requireNonNull(readTimeout, "readTimeout");
      return (NetworkClientConfig.Builder) this;
    }

    /**
     * Initializes the optional value {@link NetworkClientConfig#readTimeout() readTimeout} to readTimeout.
     * @param readTimeout The value for readTimeout
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final NetworkClientConfig.Builder readTimeout(Optional<? extends Duration> readTimeout) {
      this.readTimeout = readTimeout.orElse(null);
      return (NetworkClientConfig.Builder) this;
    }

    /**
     * Initializes the optional value {@link NetworkClientConfig#writeTimeout() writeTimeout} to writeTimeout.
     * @param writeTimeout The value for writeTimeout
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final NetworkClientConfig.Builder writeTimeout(Duration writeTimeout) {
      this.writeTimeout = Objects.requireNonNull(writeTimeout, "writeTimeout");
      return (NetworkClientConfig.Builder) this;
    }

    /**
     * Initializes the optional value {@link NetworkClientConfig#writeTimeout() writeTimeout} to writeTimeout.
     * @param writeTimeout The value for writeTimeout
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final NetworkClientConfig.Builder writeTimeout(Optional<? extends Duration> writeTimeout) {
      this.writeTimeout = writeTimeout.orElse(null);
      return (NetworkClientConfig.Builder) this;
    }

    /**
     * Builds a new {@link ImmutableNetworkClientConfig ImmutableNetworkClientConfig}.
     * @return An immutable instance of NetworkClientConfig
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableNetworkClientConfig build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableNetworkClientConfig(
          baseUrl,
          sslConfig,
          driverAgent,
          clientAgent,
          proxy,
          proxyCredentials,
          enableProxyAutoDetect,
          connectTimeout,
          readTimeout,
          writeTimeout);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_BASE_URL) != 0) attributes.add("baseUrl");
      if ((initBits & INIT_BIT_DRIVER_AGENT) != 0) attributes.add("driverAgent");
      if ((initBits & INIT_BIT_ENABLE_PROXY_AUTO_DETECT) != 0) attributes.add("enableProxyAutoDetect");
      return "Cannot build NetworkClientConfig, some of required attributes are not set " + attributes;
    }
  }
}
