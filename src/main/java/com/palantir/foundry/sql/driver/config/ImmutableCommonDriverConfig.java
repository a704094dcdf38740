package com.palantir.foundry.sql.driver.config;

import com.palantir.foundry.sql.driver.auth.AuthMethod;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

import shadow.palantir.driver.com.google.common.base.MoreObjects;
import shadow.palantir.driver.com.google.common.primitives.Booleans;
import shadow.palantir.driver.com.google.errorprone.annotations.CanIgnoreReturnValue;
import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.CatalogMode;
import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.SerializationProtocol;
import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.SqlDialect;
import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.types.Branch;
import shadow.palantir.driver.com.palantir.humanreadabletypes.HumanReadableByteCount;
import shadow.palantir.driver.javax.annotation.CheckReturnValue;
import shadow.palantir.driver.javax.annotation.Nullable;
import shadow.palantir.driver.javax.annotation.ParametersAreNonnullByDefault;
import shadow.palantir.driver.javax.annotation.concurrent.Immutable;
import shadow.palantir.driver.org.immutables.value.Generated;

/**
 * Immutable implementation of {@link CommonDriverConfig}.
 */
@CheckReturnValue
@Generated(from = "CommonDriverConfig", generator = "Immutables")
@ParametersAreNonnullByDefault
@Immutable
public final class ImmutableCommonDriverConfig
    extends CommonDriverConfig {
  private final AuthMethod authMethod;
  private final SqlDialect sqlDialect;
  private final SerializationProtocol serializationProtocol;
  private final NetworkClientConfig networkClientConfig;
  private final @Nullable String restrictedTable;
  private final @Nullable String restrictedDataset;
  private final @Nullable String catalog;
  private final @Nullable String schema;
  private final @Nullable Branch branch;
  private final @Nullable CatalogMode catalogMode;
  private final @Nullable Duration failOnReadDelay;
  private final boolean reversedCatalogSchema;
  private final boolean schemasOnly;
  private final boolean enableKeyMetadata;
  private final boolean enableStatementTracing;
  private final boolean reloadableStreams;
  private final boolean enableV2QueryApi;
  private final boolean enableV2QueryApiCompression;
  private final @Nullable Integer numStreamsToBuffer;
  private final @Nullable HumanReadableByteCount maxStreamSizeMbToBuffer;
  private final boolean retryStreamsOnError;
  private final transient ClientApp clientApp;
  private static final byte STAGE_INITIALIZING = -1;
  private static final byte STAGE_UNINITIALIZED = 0;
  private static final byte STAGE_INITIALIZED = 1;

  private ImmutableCommonDriverConfig(ImmutableCommonDriverConfig.Builder builder) {
    this.authMethod = builder.authMethod;
    this.sqlDialect = builder.sqlDialect;
    this.serializationProtocol = builder.serializationProtocol;
    this.networkClientConfig = builder.networkClientConfig;
    this.restrictedTable = builder.restrictedTable;
    this.restrictedDataset = builder.restrictedDataset;
    this.catalog = builder.catalog;
    this.schema = builder.schema;
    this.branch = builder.branch;
    this.catalogMode = builder.catalogMode;
    this.failOnReadDelay = builder.failOnReadDelay;
    this.numStreamsToBuffer = builder.numStreamsToBuffer;
    this.maxStreamSizeMbToBuffer = builder.maxStreamSizeMbToBuffer;
    if (builder.reversedCatalogSchemaIsSet()) {
      initShim.reversedCatalogSchema(builder.reversedCatalogSchema);
    }
    if (builder.schemasOnlyIsSet()) {
      initShim.schemasOnly(builder.schemasOnly);
    }
    if (builder.enableKeyMetadataIsSet()) {
      initShim.enableKeyMetadata(builder.enableKeyMetadata);
    }
    if (builder.enableStatementTracingIsSet()) {
      initShim.enableStatementTracing(builder.enableStatementTracing);
    }
    if (builder.reloadableStreamsIsSet()) {
      initShim.reloadableStreams(builder.reloadableStreams);
    }
    if (builder.enableV2QueryApiIsSet()) {
      initShim.enableV2QueryApi(builder.enableV2QueryApi);
    }
    if (builder.enableV2QueryApiCompressionIsSet()) {
      initShim.enableV2QueryApiCompression(builder.enableV2QueryApiCompression);
    }
    if (builder.retryStreamsOnErrorIsSet()) {
      initShim.retryStreamsOnError(builder.retryStreamsOnError);
    }
    this.reversedCatalogSchema = initShim.reversedCatalogSchema();
    this.schemasOnly = initShim.schemasOnly();
    this.enableKeyMetadata = initShim.enableKeyMetadata();
    this.enableStatementTracing = initShim.enableStatementTracing();
    this.reloadableStreams = initShim.reloadableStreams();
    this.enableV2QueryApi = initShim.enableV2QueryApi();
    this.enableV2QueryApiCompression = initShim.enableV2QueryApiCompression();
    this.retryStreamsOnError = initShim.retryStreamsOnError();
    this.clientApp = initShim.clientApp();
    this.initShim = null;
  }

  private ImmutableCommonDriverConfig(
      AuthMethod authMethod,
      SqlDialect sqlDialect,
      SerializationProtocol serializationProtocol,
      NetworkClientConfig networkClientConfig,
      @Nullable String restrictedTable,
      @Nullable String restrictedDataset,
      @Nullable String catalog,
      @Nullable String schema,
      @Nullable Branch branch,
      @Nullable CatalogMode catalogMode,
      @Nullable Duration failOnReadDelay,
      boolean reversedCatalogSchema,
      boolean schemasOnly,
      boolean enableKeyMetadata,
      boolean enableStatementTracing,
      boolean reloadableStreams,
      boolean enableV2QueryApi,
      boolean enableV2QueryApiCompression,
      @Nullable Integer numStreamsToBuffer,
      @Nullable HumanReadableByteCount maxStreamSizeMbToBuffer,
      boolean retryStreamsOnError) {
    this.authMethod = authMethod;
    this.sqlDialect = sqlDialect;
    this.serializationProtocol = serializationProtocol;
    this.networkClientConfig = networkClientConfig;
    this.restrictedTable = restrictedTable;
    this.restrictedDataset = restrictedDataset;
    this.catalog = catalog;
    this.schema = schema;
    this.branch = branch;
    this.catalogMode = catalogMode;
    this.failOnReadDelay = failOnReadDelay;
    this.initShim.reversedCatalogSchema(reversedCatalogSchema);
    this.initShim.schemasOnly(schemasOnly);
    this.initShim.enableKeyMetadata(enableKeyMetadata);
    this.initShim.enableStatementTracing(enableStatementTracing);
    this.initShim.reloadableStreams(reloadableStreams);
    this.initShim.enableV2QueryApi(enableV2QueryApi);
    this.initShim.enableV2QueryApiCompression(enableV2QueryApiCompression);
    this.numStreamsToBuffer = numStreamsToBuffer;
    this.maxStreamSizeMbToBuffer = maxStreamSizeMbToBuffer;
    this.initShim.retryStreamsOnError(retryStreamsOnError);
    this.reversedCatalogSchema = this.initShim.reversedCatalogSchema();
    this.schemasOnly = this.initShim.schemasOnly();
    this.enableKeyMetadata = this.initShim.enableKeyMetadata();
    this.enableStatementTracing = this.initShim.enableStatementTracing();
    this.reloadableStreams = this.initShim.reloadableStreams();
    this.enableV2QueryApi = this.initShim.enableV2QueryApi();
    this.enableV2QueryApiCompression = this.initShim.enableV2QueryApiCompression();
    this.retryStreamsOnError = this.initShim.retryStreamsOnError();
    this.clientApp = this.initShim.clientApp();
    this.initShim = null;
  }

  private transient volatile InitShim initShim = new InitShim();

  @Generated(from = "CommonDriverConfig", generator = "Immutables")
  private final class InitShim {
    private byte reversedCatalogSchemaBuildStage = STAGE_UNINITIALIZED;
    private boolean reversedCatalogSchema;

    boolean reversedCatalogSchema() {
      if (reversedCatalogSchemaBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (reversedCatalogSchemaBuildStage == STAGE_UNINITIALIZED) {
        reversedCatalogSchemaBuildStage = STAGE_INITIALIZING;
        boolean reversedCatalogSchemaInitialize = ImmutableCommonDriverConfig.super.reversedCatalogSchema();
        this.reversedCatalogSchema = reversedCatalogSchemaInitialize;
        reversedCatalogSchemaBuildStage = STAGE_INITIALIZED;
      }
      return this.reversedCatalogSchema;
    }

    void reversedCatalogSchema(boolean reversedCatalogSchema) {
      this.reversedCatalogSchema = reversedCatalogSchema;
      reversedCatalogSchemaBuildStage = STAGE_INITIALIZED;
    }

    private byte schemasOnlyBuildStage = STAGE_UNINITIALIZED;
    private boolean schemasOnly;

    boolean schemasOnly() {
      if (schemasOnlyBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (schemasOnlyBuildStage == STAGE_UNINITIALIZED) {
        schemasOnlyBuildStage = STAGE_INITIALIZING;
        boolean schemasOnlyInitialize = ImmutableCommonDriverConfig.super.schemasOnly();
        this.schemasOnly = schemasOnlyInitialize;
        schemasOnlyBuildStage = STAGE_INITIALIZED;
      }
      return this.schemasOnly;
    }

    void schemasOnly(boolean schemasOnly) {
      this.schemasOnly = schemasOnly;
      schemasOnlyBuildStage = STAGE_INITIALIZED;
    }

    private byte enableKeyMetadataBuildStage = STAGE_UNINITIALIZED;
    private boolean enableKeyMetadata;

    boolean enableKeyMetadata() {
      if (enableKeyMetadataBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (enableKeyMetadataBuildStage == STAGE_UNINITIALIZED) {
        enableKeyMetadataBuildStage = STAGE_INITIALIZING;
        boolean enableKeyMetadataInitialize = ImmutableCommonDriverConfig.super.enableKeyMetadata();
        this.enableKeyMetadata = enableKeyMetadataInitialize;
        enableKeyMetadataBuildStage = STAGE_INITIALIZED;
      }
      return this.enableKeyMetadata;
    }

    void enableKeyMetadata(boolean enableKeyMetadata) {
      this.enableKeyMetadata = enableKeyMetadata;
      enableKeyMetadataBuildStage = STAGE_INITIALIZED;
    }

    private byte enableStatementTracingBuildStage = STAGE_UNINITIALIZED;
    private boolean enableStatementTracing;

    boolean enableStatementTracing() {
      if (enableStatementTracingBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (enableStatementTracingBuildStage == STAGE_UNINITIALIZED) {
        enableStatementTracingBuildStage = STAGE_INITIALIZING;
        boolean enableStatementTracingInitialize = ImmutableCommonDriverConfig.super.enableStatementTracing();
        this.enableStatementTracing = enableStatementTracingInitialize;
        enableStatementTracingBuildStage = STAGE_INITIALIZED;
      }
      return this.enableStatementTracing;
    }

    void enableStatementTracing(boolean enableStatementTracing) {
      this.enableStatementTracing = enableStatementTracing;
      enableStatementTracingBuildStage = STAGE_INITIALIZED;
    }

    private byte reloadableStreamsBuildStage = STAGE_UNINITIALIZED;
    private boolean reloadableStreams;

    boolean reloadableStreams() {
      if (reloadableStreamsBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (reloadableStreamsBuildStage == STAGE_UNINITIALIZED) {
        reloadableStreamsBuildStage = STAGE_INITIALIZING;
        boolean reloadableStreamsInitialize = ImmutableCommonDriverConfig.super.reloadableStreams();
        this.reloadableStreams = reloadableStreamsInitialize;
        reloadableStreamsBuildStage = STAGE_INITIALIZED;
      }
      return this.reloadableStreams;
    }

    void reloadableStreams(boolean reloadableStreams) {
      this.reloadableStreams = reloadableStreams;
      reloadableStreamsBuildStage = STAGE_INITIALIZED;
    }

    private byte enableV2QueryApiBuildStage = STAGE_UNINITIALIZED;
    private boolean enableV2QueryApi;

    boolean enableV2QueryApi() {
      if (enableV2QueryApiBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (enableV2QueryApiBuildStage == STAGE_UNINITIALIZED) {
        enableV2QueryApiBuildStage = STAGE_INITIALIZING;
        boolean enableV2QueryApiInitialize = ImmutableCommonDriverConfig.super.enableV2QueryApi();
        this.enableV2QueryApi = enableV2QueryApiInitialize;
        enableV2QueryApiBuildStage = STAGE_INITIALIZED;
      }
      return this.enableV2QueryApi;
    }

    void enableV2QueryApi(boolean enableV2QueryApi) {
      this.enableV2QueryApi = enableV2QueryApi;
      enableV2QueryApiBuildStage = STAGE_INITIALIZED;
    }

    private byte enableV2QueryApiCompressionBuildStage = STAGE_UNINITIALIZED;
    private boolean enableV2QueryApiCompression;

    boolean enableV2QueryApiCompression() {
      if (enableV2QueryApiCompressionBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (enableV2QueryApiCompressionBuildStage == STAGE_UNINITIALIZED) {
        enableV2QueryApiCompressionBuildStage = STAGE_INITIALIZING;
        boolean enableV2QueryApiCompressionInitialize = ImmutableCommonDriverConfig.super.enableV2QueryApiCompression();
        this.enableV2QueryApiCompression = enableV2QueryApiCompressionInitialize;
        enableV2QueryApiCompressionBuildStage = STAGE_INITIALIZED;
      }
      return this.enableV2QueryApiCompression;
    }

    void enableV2QueryApiCompression(boolean enableV2QueryApiCompression) {
      this.enableV2QueryApiCompression = enableV2QueryApiCompression;
      enableV2QueryApiCompressionBuildStage = STAGE_INITIALIZED;
    }

    private byte retryStreamsOnErrorBuildStage = STAGE_UNINITIALIZED;
    private boolean retryStreamsOnError;

    boolean retryStreamsOnError() {
      if (retryStreamsOnErrorBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (retryStreamsOnErrorBuildStage == STAGE_UNINITIALIZED) {
        retryStreamsOnErrorBuildStage = STAGE_INITIALIZING;
        boolean retryStreamsOnErrorInitialize = ImmutableCommonDriverConfig.super.retryStreamsOnError();
        this.retryStreamsOnError = retryStreamsOnErrorInitialize;
        retryStreamsOnErrorBuildStage = STAGE_INITIALIZED;
      }
      return this.retryStreamsOnError;
    }

    void retryStreamsOnError(boolean retryStreamsOnError) {
      this.retryStreamsOnError = retryStreamsOnError;
      retryStreamsOnErrorBuildStage = STAGE_INITIALIZED;
    }

    private byte clientAppBuildStage = STAGE_UNINITIALIZED;
    private ClientApp clientApp;

    ClientApp clientApp() {
      if (clientAppBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (clientAppBuildStage == STAGE_UNINITIALIZED) {
        clientAppBuildStage = STAGE_INITIALIZING;
        ClientApp clientAppInitialize = Objects.requireNonNull(ImmutableCommonDriverConfig.super.clientApp(), "clientApp");
        this.clientApp = clientAppInitialize;
        clientAppBuildStage = STAGE_INITIALIZED;
      }
      return this.clientApp;
    }

    private String formatInitCycleMessage() {
      List<String> attributes = new ArrayList<>();
      if (reversedCatalogSchemaBuildStage == STAGE_INITIALIZING) attributes.add("reversedCatalogSchema");
      if (schemasOnlyBuildStage == STAGE_INITIALIZING) attributes.add("schemasOnly");
      if (enableKeyMetadataBuildStage == STAGE_INITIALIZING) attributes.add("enableKeyMetadata");
      if (enableStatementTracingBuildStage == STAGE_INITIALIZING) attributes.add("enableStatementTracing");
      if (reloadableStreamsBuildStage == STAGE_INITIALIZING) attributes.add("reloadableStreams");
      if (enableV2QueryApiBuildStage == STAGE_INITIALIZING) attributes.add("enableV2QueryApi");
      if (enableV2QueryApiCompressionBuildStage == STAGE_INITIALIZING) attributes.add("enableV2QueryApiCompression");
      if (retryStreamsOnErrorBuildStage == STAGE_INITIALIZING) attributes.add("retryStreamsOnError");
      if (clientAppBuildStage == STAGE_INITIALIZING) attributes.add("clientApp");
      return "Cannot build CommonDriverConfig, attribute initializers form cycle " + attributes;
    }
  }

  /**
   * @return the {@link AuthMethod} in use by the driver
   */
  @Override
  public AuthMethod authMethod() {
    return authMethod;
  }

  /**
   * @return the {@link SqlDialect} this driver connects to
   */
  @Override
  public SqlDialect sqlDialect() {
    return sqlDialect;
  }

  /**
   * @return protocol for serialization and deserialization for data results
   */
  @Override
  public SerializationProtocol serializationProtocol() {
    return serializationProtocol;
  }

  @Override
  public NetworkClientConfig networkClientConfig() {
    return networkClientConfig;
  }

  /**
   * @return table name the driver is restricted to
   */
  @Override
  public Optional<String> restrictedTable() {
    return Optional.ofNullable(restrictedTable);
  }

  /**
   * @return dataset RID the driver is restricted to
   */
  @Override
  public Optional<String> restrictedDataset() {
    return Optional.ofNullable(restrictedDataset);
  }

  @Override
  public Optional<String> catalog() {
    return Optional.ofNullable(catalog);
  }

  @Override
  public Optional<String> schema() {
    return Optional.ofNullable(schema);
  }

  @Override
  public Optional<Branch> branch() {
    return Optional.ofNullable(branch);
  }

  /**
   * @return mode of querying Foundry
   */
  @Override
  public Optional<CatalogMode> catalogMode() {
    return Optional.ofNullable(catalogMode);
  }

  /**
   * @return fail queries that read stale data of this duration or more
   */
  @Override
  public Optional<Duration> failOnReadDelay() {
    return Optional.ofNullable(failOnReadDelay);
  }

  @Override
  public boolean reversedCatalogSchema() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.reversedCatalogSchema()
        : this.reversedCatalogSchema;
  }

  @Override
  public boolean schemasOnly() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.schemasOnly()
        : this.schemasOnly;
  }

  @Override
  public boolean enableKeyMetadata() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.enableKeyMetadata()
        : this.enableKeyMetadata;
  }

  @Override
  public boolean enableStatementTracing() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.enableStatementTracing()
        : this.enableStatementTracing;
  }

  @Override
  public boolean reloadableStreams() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.reloadableStreams()
        : this.reloadableStreams;
  }

  /**
   * @return if true, run queries via the V2 endpoint
   */
  @Override
  public boolean enableV2QueryApi() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.enableV2QueryApi()
        : this.enableV2QueryApi;
  }

  @Override
  public boolean enableV2QueryApiCompression() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.enableV2QueryApiCompression()
        : this.enableV2QueryApiCompression;
  }

  @Override
  public Optional<Integer> numStreamsToBuffer() {
    return Optional.ofNullable(numStreamsToBuffer);
  }

  @Override
  public Optional<HumanReadableByteCount> maxStreamSizeMbToBuffer() {
    return Optional.ofNullable(maxStreamSizeMbToBuffer);
  }

  @Override
  public boolean retryStreamsOnError() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.retryStreamsOnError()
        : this.retryStreamsOnError;
  }

  /**
   * @return required client application name and version
   */
  @Override
  public ClientApp clientApp() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.clientApp()
        : this.clientApp;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link CommonDriverConfig#authMethod() authMethod} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for authMethod
   * @return A modified copy or the {@code this} object
   */
  public final ImmutableCommonDriverConfig withAuthMethod(AuthMethod value) {
    if (this.authMethod == value) return this;
    AuthMethod newValue = Objects.requireNonNull(value, "authMethod");
    return validate(new ImmutableCommonDriverConfig(
        newValue,
        this.sqlDialect,
        this.serializationProtocol,
        this.networkClientConfig,
        this.restrictedTable,
        this.restrictedDataset,
        this.catalog,
        this.schema,
        this.branch,
        this.catalogMode,
        this.failOnReadDelay,
        this.reversedCatalogSchema,
        this.schemasOnly,
        this.enableKeyMetadata,
        this.enableStatementTracing,
        this.reloadableStreams,
        this.enableV2QueryApi,
        this.enableV2QueryApiCompression,
        this.numStreamsToBuffer,
        this.maxStreamSizeMbToBuffer,
        this.retryStreamsOnError));
  }

  /**
   * Copy the current immutable object by setting a value for the {@link CommonDriverConfig#sqlDialect() sqlDialect} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for sqlDialect
   * @return A modified copy or the {@code this} object
   */
  public final ImmutableCommonDriverConfig withSqlDialect(SqlDialect value) {
    if (this.sqlDialect == value) return this;
    SqlDialect newValue = Objects.requireNonNull(value, "sqlDialect");
    return validate(new ImmutableCommonDriverConfig(
        this.authMethod,
        newValue,
        this.serializationProtocol,
        this.networkClientConfig,
        this.restrictedTable,
        this.restrictedDataset,
        this.catalog,
        this.schema,
        this.branch,
        this.catalogMode,
        this.failOnReadDelay,
        this.reversedCatalogSchema,
        this.schemasOnly,
        this.enableKeyMetadata,
        this.enableStatementTracing,
        this.reloadableStreams,
        this.enableV2QueryApi,
        this.enableV2QueryApiCompression,
        this.numStreamsToBuffer,
        this.maxStreamSizeMbToBuffer,
        this.retryStreamsOnError));
  }

  /**
   * Copy the current immutable object by setting a value for the {@link CommonDriverConfig#serializationProtocol() serializationProtocol} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for serializationProtocol
   * @return A modified copy or the {@code this} object
   */
  public final ImmutableCommonDriverConfig withSerializationProtocol(SerializationProtocol value) {
    if (this.serializationProtocol == value) return this;
    SerializationProtocol newValue = Objects.requireNonNull(value, "serializationProtocol");
    return validate(new ImmutableCommonDriverConfig(
        this.authMethod,
        this.sqlDialect,
        newValue,
        this.networkClientConfig,
        this.restrictedTable,
        this.restrictedDataset,
        this.catalog,
        this.schema,
        this.branch,
        this.catalogMode,
        this.failOnReadDelay,
        this.reversedCatalogSchema,
        this.schemasOnly,
        this.enableKeyMetadata,
        this.enableStatementTracing,
        this.reloadableStreams,
        this.enableV2QueryApi,
        this.enableV2QueryApiCompression,
        this.numStreamsToBuffer,
        this.maxStreamSizeMbToBuffer,
        this.retryStreamsOnError));
  }

  /**
   * Copy the current immutable object by setting a value for the {@link CommonDriverConfig#networkClientConfig() networkClientConfig} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for networkClientConfig
   * @return A modified copy or the {@code this} object
   */
  public final ImmutableCommonDriverConfig withNetworkClientConfig(NetworkClientConfig value) {
    if (this.networkClientConfig == value) return this;
    NetworkClientConfig newValue = Objects.requireNonNull(value, "networkClientConfig");
    return validate(new ImmutableCommonDriverConfig(
        this.authMethod,
        this.sqlDialect,
        this.serializationProtocol,
        newValue,
        this.restrictedTable,
        this.restrictedDataset,
        this.catalog,
        this.schema,
        this.branch,
        this.catalogMode,
        this.failOnReadDelay,
        this.reversedCatalogSchema,
        this.schemasOnly,
        this.enableKeyMetadata,
        this.enableStatementTracing,
        this.reloadableStreams,
        this.enableV2QueryApi,
        this.enableV2QueryApiCompression,
        this.numStreamsToBuffer,
        this.maxStreamSizeMbToBuffer,
        this.retryStreamsOnError));
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link CommonDriverConfig#restrictedTable() restrictedTable} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value The value for restrictedTable
   * @return A modified copy of {@code this} object
   */
  public final ImmutableCommonDriverConfig withRestrictedTable(String value) {
    String newValue = Objects.requireNonNull(value, "restrictedTable");
    if (Objects.equals(this.restrictedTable, newValue)) return this;
    return validate(new ImmutableCommonDriverConfig(
        this.authMethod,
        this.sqlDialect,
        this.serializationProtocol,
        this.networkClientConfig,
        newValue,
        this.restrictedDataset,
        this.catalog,
        this.schema,
        this.branch,
        this.catalogMode,
        this.failOnReadDelay,
        this.reversedCatalogSchema,
        this.schemasOnly,
        this.enableKeyMetadata,
        this.enableStatementTracing,
        this.reloadableStreams,
        this.enableV2QueryApi,
        this.enableV2QueryApiCompression,
        this.numStreamsToBuffer,
        this.maxStreamSizeMbToBuffer,
        this.retryStreamsOnError));
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link CommonDriverConfig#restrictedTable() restrictedTable} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param optional A value for restrictedTable
   * @return A modified copy of {@code this} object
   */
  public final ImmutableCommonDriverConfig withRestrictedTable(Optional<String> optional) {
    String value = optional.orElse(null);
    if (Objects.equals(this.restrictedTable, value)) return this;
    return validate(new ImmutableCommonDriverConfig(
        this.authMethod,
        this.sqlDialect,
        this.serializationProtocol,
        this.networkClientConfig,
        value,
        this.restrictedDataset,
        this.catalog,
        this.schema,
        this.branch,
        this.catalogMode,
        this.failOnReadDelay,
        this.reversedCatalogSchema,
        this.schemasOnly,
        this.enableKeyMetadata,
        this.enableStatementTracing,
        this.reloadableStreams,
        this.enableV2QueryApi,
        this.enableV2QueryApiCompression,
        this.numStreamsToBuffer,
        this.maxStreamSizeMbToBuffer,
        this.retryStreamsOnError));
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link CommonDriverConfig#restrictedDataset() restrictedDataset} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value The value for restrictedDataset
   * @return A modified copy of {@code this} object
   */
  public final ImmutableCommonDriverConfig withRestrictedDataset(String value) {
    String newValue = Objects.requireNonNull(value, "restrictedDataset");
    if (Objects.equals(this.restrictedDataset, newValue)) return this;
    return validate(new ImmutableCommonDriverConfig(
        this.authMethod,
        this.sqlDialect,
        this.serializationProtocol,
        this.networkClientConfig,
        this.restrictedTable,
        newValue,
        this.catalog,
        this.schema,
        this.branch,
        this.catalogMode,
        this.failOnReadDelay,
        this.reversedCatalogSchema,
        this.schemasOnly,
        this.enableKeyMetadata,
        this.enableStatementTracing,
        this.reloadableStreams,
        this.enableV2QueryApi,
        this.enableV2QueryApiCompression,
        this.numStreamsToBuffer,
        this.maxStreamSizeMbToBuffer,
        this.retryStreamsOnError));
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link CommonDriverConfig#restrictedDataset() restrictedDataset} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param optional A value for restrictedDataset
   * @return A modified copy of {@code this} object
   */
  public final ImmutableCommonDriverConfig withRestrictedDataset(Optional<String> optional) {
    String value = optional.orElse(null);
    if (Objects.equals(this.restrictedDataset, value)) return this;
    return validate(new ImmutableCommonDriverConfig(
        this.authMethod,
        this.sqlDialect,
        this.serializationProtocol,
        this.networkClientConfig,
        this.restrictedTable,
        value,
        this.catalog,
        this.schema,
        this.branch,
        this.catalogMode,
        this.failOnReadDelay,
        this.reversedCatalogSchema,
        this.schemasOnly,
        this.enableKeyMetadata,
        this.enableStatementTracing,
        this.reloadableStreams,
        this.enableV2QueryApi,
        this.enableV2QueryApiCompression,
        this.numStreamsToBuffer,
        this.maxStreamSizeMbToBuffer,
        this.retryStreamsOnError));
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link CommonDriverConfig#catalog() catalog} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value The value for catalog
   * @return A modified copy of {@code this} object
   */
  public final ImmutableCommonDriverConfig withCatalog(String value) {
    String newValue = Objects.requireNonNull(value, "catalog");
    if (Objects.equals(this.catalog, newValue)) return this;
    return validate(new ImmutableCommonDriverConfig(
        this.authMethod,
        this.sqlDialect,
        this.serializationProtocol,
        this.networkClientConfig,
        this.restrictedTable,
        this.restrictedDataset,
        newValue,
        this.schema,
        this.branch,
        this.catalogMode,
        this.failOnReadDelay,
        this.reversedCatalogSchema,
        this.schemasOnly,
        this.enableKeyMetadata,
        this.enableStatementTracing,
        this.reloadableStreams,
        this.enableV2QueryApi,
        this.enableV2QueryApiCompression,
        this.numStreamsToBuffer,
        this.maxStreamSizeMbToBuffer,
        this.retryStreamsOnError));
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link CommonDriverConfig#catalog() catalog} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param optional A value for catalog
   * @return A modified copy of {@code this} object
   */
  public final ImmutableCommonDriverConfig withCatalog(Optional<String> optional) {
    String value = optional.orElse(null);
    if (Objects.equals(this.catalog, value)) return this;
    return validate(new ImmutableCommonDriverConfig(
        this.authMethod,
        this.sqlDialect,
        this.serializationProtocol,
        this.networkClientConfig,
        this.restrictedTable,
        this.restrictedDataset,
        value,
        this.schema,
        this.branch,
        this.catalogMode,
        this.failOnReadDelay,
        this.reversedCatalogSchema,
        this.schemasOnly,
        this.enableKeyMetadata,
        this.enableStatementTracing,
        this.reloadableStreams,
        this.enableV2QueryApi,
        this.enableV2QueryApiCompression,
        this.numStreamsToBuffer,
        this.maxStreamSizeMbToBuffer,
        this.retryStreamsOnError));
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link CommonDriverConfig#schema() schema} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value The value for schema
   * @return A modified copy of {@code this} object
   */
  public final ImmutableCommonDriverConfig withSchema(String value) {
    String newValue = Objects.requireNonNull(value, "schema");
    if (Objects.equals(this.schema, newValue)) return this;
    return validate(new ImmutableCommonDriverConfig(
        this.authMethod,
        this.sqlDialect,
        this.serializationProtocol,
        this.networkClientConfig,
        this.restrictedTable,
        this.restrictedDataset,
        this.catalog,
        newValue,
        this.branch,
        this.catalogMode,
        this.failOnReadDelay,
        this.reversedCatalogSchema,
        this.schemasOnly,
        this.enableKeyMetadata,
        this.enableStatementTracing,
        this.reloadableStreams,
        this.enableV2QueryApi,
        this.enableV2QueryApiCompression,
        this.numStreamsToBuffer,
        this.maxStreamSizeMbToBuffer,
        this.retryStreamsOnError));
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link CommonDriverConfig#schema() schema} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param optional A value for schema
   * @return A modified copy of {@code this} object
   */
  public final ImmutableCommonDriverConfig withSchema(Optional<String> optional) {
    String value = optional.orElse(null);
    if (Objects.equals(this.schema, value)) return this;
    return validate(new ImmutableCommonDriverConfig(
        this.authMethod,
        this.sqlDialect,
        this.serializationProtocol,
        this.networkClientConfig,
        this.restrictedTable,
        this.restrictedDataset,
        this.catalog,
        value,
        this.branch,
        this.catalogMode,
        this.failOnReadDelay,
        this.reversedCatalogSchema,
        this.schemasOnly,
        this.enableKeyMetadata,
        this.enableStatementTracing,
        this.reloadableStreams,
        this.enableV2QueryApi,
        this.enableV2QueryApiCompression,
        this.numStreamsToBuffer,
        this.maxStreamSizeMbToBuffer,
        this.retryStreamsOnError));
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link CommonDriverConfig#branch() branch} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value The value for branch
   * @return A modified copy of {@code this} object
   */
  public final ImmutableCommonDriverConfig withBranch(Branch value) {
    Branch newValue = Objects.requireNonNull(value, "branch");
    if (this.branch == newValue) return this;
    return validate(new ImmutableCommonDriverConfig(
        this.authMethod,
        this.sqlDialect,
        this.serializationProtocol,
        this.networkClientConfig,
        this.restrictedTable,
        this.restrictedDataset,
        this.catalog,
        this.schema,
        newValue,
        this.catalogMode,
        this.failOnReadDelay,
        this.reversedCatalogSchema,
        this.schemasOnly,
        this.enableKeyMetadata,
        this.enableStatementTracing,
        this.reloadableStreams,
        this.enableV2QueryApi,
        this.enableV2QueryApiCompression,
        this.numStreamsToBuffer,
        this.maxStreamSizeMbToBuffer,
        this.retryStreamsOnError));
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link CommonDriverConfig#branch() branch} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param optional A value for branch
   * @return A modified copy of {@code this} object
   */
  public final ImmutableCommonDriverConfig withBranch(Optional<? extends Branch> optional) {
    Branch value = optional.orElse(null);
    if (this.branch == value) return this;
    return validate(new ImmutableCommonDriverConfig(
        this.authMethod,
        this.sqlDialect,
        this.serializationProtocol,
        this.networkClientConfig,
        this.restrictedTable,
        this.restrictedDataset,
        this.catalog,
        this.schema,
        value,
        this.catalogMode,
        this.failOnReadDelay,
        this.reversedCatalogSchema,
        this.schemasOnly,
        this.enableKeyMetadata,
        this.enableStatementTracing,
        this.reloadableStreams,
        this.enableV2QueryApi,
        this.enableV2QueryApiCompression,
        this.numStreamsToBuffer,
        this.maxStreamSizeMbToBuffer,
        this.retryStreamsOnError));
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link CommonDriverConfig#catalogMode() catalogMode} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value The value for catalogMode
   * @return A modified copy of {@code this} object
   */
  public final ImmutableCommonDriverConfig withCatalogMode(CatalogMode value) {
    CatalogMode newValue = Objects.requireNonNull(value, "catalogMode");
    if (this.catalogMode == newValue) return this;
    return validate(new ImmutableCommonDriverConfig(
        this.authMethod,
        this.sqlDialect,
        this.serializationProtocol,
        this.networkClientConfig,
        this.restrictedTable,
        this.restrictedDataset,
        this.catalog,
        this.schema,
        this.branch,
        newValue,
        this.failOnReadDelay,
        this.reversedCatalogSchema,
        this.schemasOnly,
        this.enableKeyMetadata,
        this.enableStatementTracing,
        this.reloadableStreams,
        this.enableV2QueryApi,
        this.enableV2QueryApiCompression,
        this.numStreamsToBuffer,
        this.maxStreamSizeMbToBuffer,
        this.retryStreamsOnError));
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link CommonDriverConfig#catalogMode() catalogMode} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param optional A value for catalogMode
   * @return A modified copy of {@code this} object
   */
  public final ImmutableCommonDriverConfig withCatalogMode(Optional<? extends CatalogMode> optional) {
    CatalogMode value = optional.orElse(null);
    if (this.catalogMode == value) return this;
    return validate(new ImmutableCommonDriverConfig(
        this.authMethod,
        this.sqlDialect,
        this.serializationProtocol,
        this.networkClientConfig,
        this.restrictedTable,
        this.restrictedDataset,
        this.catalog,
        this.schema,
        this.branch,
        value,
        this.failOnReadDelay,
        this.reversedCatalogSchema,
        this.schemasOnly,
        this.enableKeyMetadata,
        this.enableStatementTracing,
        this.reloadableStreams,
        this.enableV2QueryApi,
        this.enableV2QueryApiCompression,
        this.numStreamsToBuffer,
        this.maxStreamSizeMbToBuffer,
        this.retryStreamsOnError));
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link CommonDriverConfig#failOnReadDelay() failOnReadDelay} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value The value for failOnReadDelay
   * @return A modified copy of {@code this} object
   */
  public final ImmutableCommonDriverConfig withFailOnReadDelay(Duration value) {
    Duration newValue = Objects.requireNonNull(value, "failOnReadDelay");
    if (this.failOnReadDelay == newValue) return this;
    return validate(new ImmutableCommonDriverConfig(
        this.authMethod,
        this.sqlDialect,
        this.serializationProtocol,
        this.networkClientConfig,
        this.restrictedTable,
        this.restrictedDataset,
        this.catalog,
        this.schema,
        this.branch,
        this.catalogMode,
        newValue,
        this.reversedCatalogSchema,
        this.schemasOnly,
        this.enableKeyMetadata,
        this.enableStatementTracing,
        this.reloadableStreams,
        this.enableV2QueryApi,
        this.enableV2QueryApiCompression,
        this.numStreamsToBuffer,
        this.maxStreamSizeMbToBuffer,
        this.retryStreamsOnError));
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link CommonDriverConfig#failOnReadDelay() failOnReadDelay} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param optional A value for failOnReadDelay
   * @return A modified copy of {@code this} object
   */
  public final ImmutableCommonDriverConfig withFailOnReadDelay(Optional<? extends Duration> optional) {
    Duration value = optional.orElse(null);
    if (this.failOnReadDelay == value) return this;
    return validate(new ImmutableCommonDriverConfig(
        this.authMethod,
        this.sqlDialect,
        this.serializationProtocol,
        this.networkClientConfig,
        this.restrictedTable,
        this.restrictedDataset,
        this.catalog,
        this.schema,
        this.branch,
        this.catalogMode,
        value,
        this.reversedCatalogSchema,
        this.schemasOnly,
        this.enableKeyMetadata,
        this.enableStatementTracing,
        this.reloadableStreams,
        this.enableV2QueryApi,
        this.enableV2QueryApiCompression,
        this.numStreamsToBuffer,
        this.maxStreamSizeMbToBuffer,
        this.retryStreamsOnError));
  }

  /**
   * Copy the current immutable object by setting a value for the {@link CommonDriverConfig#reversedCatalogSchema() reversedCatalogSchema} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for reversedCatalogSchema
   * @return A modified copy or the {@code this} object
   */
  public final ImmutableCommonDriverConfig withReversedCatalogSchema(boolean value) {
    if (this.reversedCatalogSchema == value) return this;
    return validate(new ImmutableCommonDriverConfig(
        this.authMethod,
        this.sqlDialect,
        this.serializationProtocol,
        this.networkClientConfig,
        this.restrictedTable,
        this.restrictedDataset,
        this.catalog,
        this.schema,
        this.branch,
        this.catalogMode,
        this.failOnReadDelay,
        value,
        this.schemasOnly,
        this.enableKeyMetadata,
        this.enableStatementTracing,
        this.reloadableStreams,
        this.enableV2QueryApi,
        this.enableV2QueryApiCompression,
        this.numStreamsToBuffer,
        this.maxStreamSizeMbToBuffer,
        this.retryStreamsOnError));
  }

  /**
   * Copy the current immutable object by setting a value for the {@link CommonDriverConfig#schemasOnly() schemasOnly} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for schemasOnly
   * @return A modified copy or the {@code this} object
   */
  public final ImmutableCommonDriverConfig withSchemasOnly(boolean value) {
    if (this.schemasOnly == value) return this;
    return validate(new ImmutableCommonDriverConfig(
        this.authMethod,
        this.sqlDialect,
        this.serializationProtocol,
        this.networkClientConfig,
        this.restrictedTable,
        this.restrictedDataset,
        this.catalog,
        this.schema,
        this.branch,
        this.catalogMode,
        this.failOnReadDelay,
        this.reversedCatalogSchema,
        value,
        this.enableKeyMetadata,
        this.enableStatementTracing,
        this.reloadableStreams,
        this.enableV2QueryApi,
        this.enableV2QueryApiCompression,
        this.numStreamsToBuffer,
        this.maxStreamSizeMbToBuffer,
        this.retryStreamsOnError));
  }

  /**
   * Copy the current immutable object by setting a value for the {@link CommonDriverConfig#enableKeyMetadata() enableKeyMetadata} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for enableKeyMetadata
   * @return A modified copy or the {@code this} object
   */
  public final ImmutableCommonDriverConfig withEnableKeyMetadata(boolean value) {
    if (this.enableKeyMetadata == value) return this;
    return validate(new ImmutableCommonDriverConfig(
        this.authMethod,
        this.sqlDialect,
        this.serializationProtocol,
        this.networkClientConfig,
        this.restrictedTable,
        this.restrictedDataset,
        this.catalog,
        this.schema,
        this.branch,
        this.catalogMode,
        this.failOnReadDelay,
        this.reversedCatalogSchema,
        this.schemasOnly,
        value,
        this.enableStatementTracing,
        this.reloadableStreams,
        this.enableV2QueryApi,
        this.enableV2QueryApiCompression,
        this.numStreamsToBuffer,
        this.maxStreamSizeMbToBuffer,
        this.retryStreamsOnError));
  }

  /**
   * Copy the current immutable object by setting a value for the {@link CommonDriverConfig#enableStatementTracing() enableStatementTracing} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for enableStatementTracing
   * @return A modified copy or the {@code this} object
   */
  public final ImmutableCommonDriverConfig withEnableStatementTracing(boolean value) {
    if (this.enableStatementTracing == value) return this;
    return validate(new ImmutableCommonDriverConfig(
        this.authMethod,
        this.sqlDialect,
        this.serializationProtocol,
        this.networkClientConfig,
        this.restrictedTable,
        this.restrictedDataset,
        this.catalog,
        this.schema,
        this.branch,
        this.catalogMode,
        this.failOnReadDelay,
        this.reversedCatalogSchema,
        this.schemasOnly,
        this.enableKeyMetadata,
        value,
        this.reloadableStreams,
        this.enableV2QueryApi,
        this.enableV2QueryApiCompression,
        this.numStreamsToBuffer,
        this.maxStreamSizeMbToBuffer,
        this.retryStreamsOnError));
  }

  /**
   * Copy the current immutable object by setting a value for the {@link CommonDriverConfig#reloadableStreams() reloadableStreams} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for reloadableStreams
   * @return A modified copy or the {@code this} object
   */
  public final ImmutableCommonDriverConfig withReloadableStreams(boolean value) {
    if (this.reloadableStreams == value) return this;
    return validate(new ImmutableCommonDriverConfig(
        this.authMethod,
        this.sqlDialect,
        this.serializationProtocol,
        this.networkClientConfig,
        this.restrictedTable,
        this.restrictedDataset,
        this.catalog,
        this.schema,
        this.branch,
        this.catalogMode,
        this.failOnReadDelay,
        this.reversedCatalogSchema,
        this.schemasOnly,
        this.enableKeyMetadata,
        this.enableStatementTracing,
        value,
        this.enableV2QueryApi,
        this.enableV2QueryApiCompression,
        this.numStreamsToBuffer,
        this.maxStreamSizeMbToBuffer,
        this.retryStreamsOnError));
  }

  /**
   * Copy the current immutable object by setting a value for the {@link CommonDriverConfig#enableV2QueryApi() enableV2QueryApi} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for enableV2QueryApi
   * @return A modified copy or the {@code this} object
   */
  public final ImmutableCommonDriverConfig withEnableV2QueryApi(boolean value) {
    if (this.enableV2QueryApi == value) return this;
    return validate(new ImmutableCommonDriverConfig(
        this.authMethod,
        this.sqlDialect,
        this.serializationProtocol,
        this.networkClientConfig,
        this.restrictedTable,
        this.restrictedDataset,
        this.catalog,
        this.schema,
        this.branch,
        this.catalogMode,
        this.failOnReadDelay,
        this.reversedCatalogSchema,
        this.schemasOnly,
        this.enableKeyMetadata,
        this.enableStatementTracing,
        this.reloadableStreams,
        value,
        this.enableV2QueryApiCompression,
        this.numStreamsToBuffer,
        this.maxStreamSizeMbToBuffer,
        this.retryStreamsOnError));
  }

  /**
   * Copy the current immutable object by setting a value for the {@link CommonDriverConfig#enableV2QueryApiCompression() enableV2QueryApiCompression} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for enableV2QueryApiCompression
   * @return A modified copy or the {@code this} object
   */
  public final ImmutableCommonDriverConfig withEnableV2QueryApiCompression(boolean value) {
    if (this.enableV2QueryApiCompression == value) return this;
    return validate(new ImmutableCommonDriverConfig(
        this.authMethod,
        this.sqlDialect,
        this.serializationProtocol,
        this.networkClientConfig,
        this.restrictedTable,
        this.restrictedDataset,
        this.catalog,
        this.schema,
        this.branch,
        this.catalogMode,
        this.failOnReadDelay,
        this.reversedCatalogSchema,
        this.schemasOnly,
        this.enableKeyMetadata,
        this.enableStatementTracing,
        this.reloadableStreams,
        this.enableV2QueryApi,
        value,
        this.numStreamsToBuffer,
        this.maxStreamSizeMbToBuffer,
        this.retryStreamsOnError));
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link CommonDriverConfig#numStreamsToBuffer() numStreamsToBuffer} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value The value for numStreamsToBuffer
   * @return A modified copy of {@code this} object
   */
  public final ImmutableCommonDriverConfig withNumStreamsToBuffer(int value) {
    Integer newValue = value;
    if (Objects.equals(this.numStreamsToBuffer, newValue)) return this;
    return validate(new ImmutableCommonDriverConfig(
        this.authMethod,
        this.sqlDialect,
        this.serializationProtocol,
        this.networkClientConfig,
        this.restrictedTable,
        this.restrictedDataset,
        this.catalog,
        this.schema,
        this.branch,
        this.catalogMode,
        this.failOnReadDelay,
        this.reversedCatalogSchema,
        this.schemasOnly,
        this.enableKeyMetadata,
        this.enableStatementTracing,
        this.reloadableStreams,
        this.enableV2QueryApi,
        this.enableV2QueryApiCompression,
        newValue,
        this.maxStreamSizeMbToBuffer,
        this.retryStreamsOnError));
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link CommonDriverConfig#numStreamsToBuffer() numStreamsToBuffer} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param optional A value for numStreamsToBuffer
   * @return A modified copy of {@code this} object
   */
  public final ImmutableCommonDriverConfig withNumStreamsToBuffer(Optional<Integer> optional) {
    Integer value = optional.orElse(null);
    if (Objects.equals(this.numStreamsToBuffer, value)) return this;
    return validate(new ImmutableCommonDriverConfig(
        this.authMethod,
        this.sqlDialect,
        this.serializationProtocol,
        this.networkClientConfig,
        this.restrictedTable,
        this.restrictedDataset,
        this.catalog,
        this.schema,
        this.branch,
        this.catalogMode,
        this.failOnReadDelay,
        this.reversedCatalogSchema,
        this.schemasOnly,
        this.enableKeyMetadata,
        this.enableStatementTracing,
        this.reloadableStreams,
        this.enableV2QueryApi,
        this.enableV2QueryApiCompression,
        value,
        this.maxStreamSizeMbToBuffer,
        this.retryStreamsOnError));
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link CommonDriverConfig#maxStreamSizeMbToBuffer() maxStreamSizeMbToBuffer} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value The value for maxStreamSizeMbToBuffer
   * @return A modified copy of {@code this} object
   */
  public final ImmutableCommonDriverConfig withMaxStreamSizeMbToBuffer(HumanReadableByteCount value) {
    HumanReadableByteCount newValue = Objects.requireNonNull(value, "maxStreamSizeMbToBuffer");
    if (this.maxStreamSizeMbToBuffer == newValue) return this;
    return validate(new ImmutableCommonDriverConfig(
        this.authMethod,
        this.sqlDialect,
        this.serializationProtocol,
        this.networkClientConfig,
        this.restrictedTable,
        this.restrictedDataset,
        this.catalog,
        this.schema,
        this.branch,
        this.catalogMode,
        this.failOnReadDelay,
        this.reversedCatalogSchema,
        this.schemasOnly,
        this.enableKeyMetadata,
        this.enableStatementTracing,
        this.reloadableStreams,
        this.enableV2QueryApi,
        this.enableV2QueryApiCompression,
        this.numStreamsToBuffer,
        newValue,
        this.retryStreamsOnError));
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link CommonDriverConfig#maxStreamSizeMbToBuffer() maxStreamSizeMbToBuffer} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param optional A value for maxStreamSizeMbToBuffer
   * @return A modified copy of {@code this} object
   */
  public final ImmutableCommonDriverConfig withMaxStreamSizeMbToBuffer(Optional<? extends HumanReadableByteCount> optional) {
    HumanReadableByteCount value = optional.orElse(null);
    if (this.maxStreamSizeMbToBuffer == value) return this;
    return validate(new ImmutableCommonDriverConfig(
        this.authMethod,
        this.sqlDialect,
        this.serializationProtocol,
        this.networkClientConfig,
        this.restrictedTable,
        this.restrictedDataset,
        this.catalog,
        this.schema,
        this.branch,
        this.catalogMode,
        this.failOnReadDelay,
        this.reversedCatalogSchema,
        this.schemasOnly,
        this.enableKeyMetadata,
        this.enableStatementTracing,
        this.reloadableStreams,
        this.enableV2QueryApi,
        this.enableV2QueryApiCompression,
        this.numStreamsToBuffer,
        value,
        this.retryStreamsOnError));
  }

  /**
   * Copy the current immutable object by setting a value for the {@link CommonDriverConfig#retryStreamsOnError() retryStreamsOnError} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for retryStreamsOnError
   * @return A modified copy or the {@code this} object
   */
  public final ImmutableCommonDriverConfig withRetryStreamsOnError(boolean value) {
    if (this.retryStreamsOnError == value) return this;
    return validate(new ImmutableCommonDriverConfig(
        this.authMethod,
        this.sqlDialect,
        this.serializationProtocol,
        this.networkClientConfig,
        this.restrictedTable,
        this.restrictedDataset,
        this.catalog,
        this.schema,
        this.branch,
        this.catalogMode,
        this.failOnReadDelay,
        this.reversedCatalogSchema,
        this.schemasOnly,
        this.enableKeyMetadata,
        this.enableStatementTracing,
        this.reloadableStreams,
        this.enableV2QueryApi,
        this.enableV2QueryApiCompression,
        this.numStreamsToBuffer,
        this.maxStreamSizeMbToBuffer,
        value));
  }

  /**
   * This instance is equal to all instances of {@code ImmutableCommonDriverConfig} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableCommonDriverConfig
        && equalsByValue((ImmutableCommonDriverConfig) another);
  }

  private boolean equalsByValue(ImmutableCommonDriverConfig another) {
    return authMethod.equals(another.authMethod)
        && sqlDialect.equals(another.sqlDialect)
        && serializationProtocol.equals(another.serializationProtocol)
        && networkClientConfig.equals(another.networkClientConfig)
        && Objects.equals(restrictedTable, another.restrictedTable)
        && Objects.equals(restrictedDataset, another.restrictedDataset)
        && Objects.equals(catalog, another.catalog)
        && Objects.equals(schema, another.schema)
        && Objects.equals(branch, another.branch)
        && Objects.equals(catalogMode, another.catalogMode)
        && Objects.equals(failOnReadDelay, another.failOnReadDelay)
        && reversedCatalogSchema == another.reversedCatalogSchema
        && schemasOnly == another.schemasOnly
        && enableKeyMetadata == another.enableKeyMetadata
        && enableStatementTracing == another.enableStatementTracing
        && reloadableStreams == another.reloadableStreams
        && enableV2QueryApi == another.enableV2QueryApi
        && enableV2QueryApiCompression == another.enableV2QueryApiCompression
        && Objects.equals(numStreamsToBuffer, another.numStreamsToBuffer)
        && Objects.equals(maxStreamSizeMbToBuffer, another.maxStreamSizeMbToBuffer)
        && retryStreamsOnError == another.retryStreamsOnError
        && clientApp.equals(another.clientApp);
  }

  /**
   * Computes a hash code from attributes: {@code authMethod}, {@code sqlDialect}, {@code serializationProtocol}, {@code networkClientConfig}, {@code restrictedTable}, {@code restrictedDataset}, {@code catalog}, {@code schema}, {@code branch}, {@code catalogMode}, {@code failOnReadDelay}, {@code reversedCatalogSchema}, {@code schemasOnly}, {@code enableKeyMetadata}, {@code enableStatementTracing}, {@code reloadableStreams}, {@code enableV2QueryApi}, {@code enableV2QueryApiCompression}, {@code numStreamsToBuffer}, {@code maxStreamSizeMbToBuffer}, {@code retryStreamsOnError}, {@code clientApp}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + authMethod.hashCode();
    h += (h << 5) + sqlDialect.hashCode();
    h += (h << 5) + serializationProtocol.hashCode();
    h += (h << 5) + networkClientConfig.hashCode();
    h += (h << 5) + Objects.hashCode(restrictedTable);
    h += (h << 5) + Objects.hashCode(restrictedDataset);
    h += (h << 5) + Objects.hashCode(catalog);
    h += (h << 5) + Objects.hashCode(schema);
    h += (h << 5) + Objects.hashCode(branch);
    h += (h << 5) + Objects.hashCode(catalogMode);
    h += (h << 5) + Objects.hashCode(failOnReadDelay);
    h += (h << 5) + Booleans.hashCode(reversedCatalogSchema);
    h += (h << 5) + Booleans.hashCode(schemasOnly);
    h += (h << 5) + Booleans.hashCode(enableKeyMetadata);
    h += (h << 5) + Booleans.hashCode(enableStatementTracing);
    h += (h << 5) + Booleans.hashCode(reloadableStreams);
    h += (h << 5) + Booleans.hashCode(enableV2QueryApi);
    h += (h << 5) + Booleans.hashCode(enableV2QueryApiCompression);
    h += (h << 5) + Objects.hashCode(numStreamsToBuffer);
    h += (h << 5) + Objects.hashCode(maxStreamSizeMbToBuffer);
    h += (h << 5) + Booleans.hashCode(retryStreamsOnError);
    h += (h << 5) + clientApp.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code CommonDriverConfig} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("CommonDriverConfig")
        .omitNullValues()
        .add("authMethod", authMethod)
        .add("sqlDialect", sqlDialect)
        .add("serializationProtocol", serializationProtocol)
        .add("networkClientConfig", networkClientConfig)
        .add("restrictedTable", restrictedTable)
        .add("restrictedDataset", restrictedDataset)
        .add("catalog", catalog)
        .add("schema", schema)
        .add("branch", branch)
        .add("catalogMode", catalogMode)
        .add("failOnReadDelay", failOnReadDelay)
        .add("reversedCatalogSchema", reversedCatalogSchema)
        .add("schemasOnly", schemasOnly)
        .add("enableKeyMetadata", enableKeyMetadata)
        .add("enableStatementTracing", enableStatementTracing)
        .add("reloadableStreams", reloadableStreams)
        .add("enableV2QueryApi", enableV2QueryApi)
        .add("enableV2QueryApiCompression", enableV2QueryApiCompression)
        .add("numStreamsToBuffer", numStreamsToBuffer)
        .add("maxStreamSizeMbToBuffer", maxStreamSizeMbToBuffer)
        .add("retryStreamsOnError", retryStreamsOnError)
        .add("clientApp", clientApp)
        .toString();
  }

  private static ImmutableCommonDriverConfig validate(ImmutableCommonDriverConfig instance) {
    instance.check();
    return instance;
  }

  /**
   * Creates an immutable copy of a {@link CommonDriverConfig} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable CommonDriverConfig instance
   */
  public static ImmutableCommonDriverConfig copyOf(CommonDriverConfig instance) {
    if (instance instanceof ImmutableCommonDriverConfig) {
      return (ImmutableCommonDriverConfig) instance;
    }
    return new CommonDriverConfig.Builder()
        .from(instance)
        .build();
  }

  /**
   * Builds instances of type {@link ImmutableCommonDriverConfig ImmutableCommonDriverConfig}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "CommonDriverConfig", generator = "Immutables")
  public static class Builder {
    private static final long INIT_BIT_AUTH_METHOD = 0x1L;
    private static final long INIT_BIT_SQL_DIALECT = 0x2L;
    private static final long INIT_BIT_SERIALIZATION_PROTOCOL = 0x4L;
    private static final long INIT_BIT_NETWORK_CLIENT_CONFIG = 0x8L;
    private static final long OPT_BIT_REVERSED_CATALOG_SCHEMA = 0x1L;
    private static final long OPT_BIT_SCHEMAS_ONLY = 0x2L;
    private static final long OPT_BIT_ENABLE_KEY_METADATA = 0x4L;
    private static final long OPT_BIT_ENABLE_STATEMENT_TRACING = 0x8L;
    private static final long OPT_BIT_RELOADABLE_STREAMS = 0x10L;
    private static final long OPT_BIT_ENABLE_V2_QUERY_API = 0x20L;
    private static final long OPT_BIT_ENABLE_V2_QUERY_API_COMPRESSION = 0x40L;
    private static final long OPT_BIT_RETRY_STREAMS_ON_ERROR = 0x80L;
    private long initBits = 0xfL;
    private long optBits;

    private @Nullable AuthMethod authMethod;
    private @Nullable SqlDialect sqlDialect;
    private @Nullable SerializationProtocol serializationProtocol;
    private @Nullable NetworkClientConfig networkClientConfig;
    private @Nullable String restrictedTable;
    private @Nullable String restrictedDataset;
    private @Nullable String catalog;
    private @Nullable String schema;
    private @Nullable Branch branch;
    private @Nullable CatalogMode catalogMode;
    private @Nullable Duration failOnReadDelay;
    private boolean reversedCatalogSchema;
    private boolean schemasOnly;
    private boolean enableKeyMetadata;
    private boolean enableStatementTracing;
    private boolean reloadableStreams;
    private boolean enableV2QueryApi;
    private boolean enableV2QueryApiCompression;
    private @Nullable Integer numStreamsToBuffer;
    private @Nullable HumanReadableByteCount maxStreamSizeMbToBuffer;
    private boolean retryStreamsOnError;

    public Builder() {
      if (!(this instanceof CommonDriverConfig.Builder)) throw new UnsupportedOperationException("Use: new CommonDriverConfig.Builder()");
    }

    /**
     * Fill a builder with attribute values from the provided {@code CommonDriverConfig} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final CommonDriverConfig.Builder from(CommonDriverConfig instance) {
      Objects.requireNonNull(instance, "instance");
      authMethod(instance.authMethod());
      sqlDialect(instance.sqlDialect());
      serializationProtocol(instance.serializationProtocol());
      networkClientConfig(instance.networkClientConfig());
      Optional<String> restrictedTableOptional = instance.restrictedTable();
      if (restrictedTableOptional.isPresent()) {
        restrictedTable(restrictedTableOptional);
      }
      Optional<String> restrictedDatasetOptional = instance.restrictedDataset();
      if (restrictedDatasetOptional.isPresent()) {
        restrictedDataset(restrictedDatasetOptional);
      }
      Optional<String> catalogOptional = instance.catalog();
      if (catalogOptional.isPresent()) {
        catalog(catalogOptional);
      }
      Optional<String> schemaOptional = instance.schema();
      if (schemaOptional.isPresent()) {
        schema(schemaOptional);
      }
      Optional<Branch> branchOptional = instance.branch();
      if (branchOptional.isPresent()) {
        branch(branchOptional);
      }
      Optional<CatalogMode> catalogModeOptional = instance.catalogMode();
      if (catalogModeOptional.isPresent()) {
        catalogMode(catalogModeOptional);
      }
      Optional<Duration> failOnReadDelayOptional = instance.failOnReadDelay();
      if (failOnReadDelayOptional.isPresent()) {
        failOnReadDelay(failOnReadDelayOptional);
      }
      reversedCatalogSchema(instance.reversedCatalogSchema());
      schemasOnly(instance.schemasOnly());
      enableKeyMetadata(instance.enableKeyMetadata());
      enableStatementTracing(instance.enableStatementTracing());
      reloadableStreams(instance.reloadableStreams());
      enableV2QueryApi(instance.enableV2QueryApi());
      enableV2QueryApiCompression(instance.enableV2QueryApiCompression());
      Optional<Integer> numStreamsToBufferOptional = instance.numStreamsToBuffer();
      if (numStreamsToBufferOptional.isPresent()) {
        numStreamsToBuffer(numStreamsToBufferOptional);
      }
      Optional<HumanReadableByteCount> maxStreamSizeMbToBufferOptional = instance.maxStreamSizeMbToBuffer();
      if (maxStreamSizeMbToBufferOptional.isPresent()) {
        maxStreamSizeMbToBuffer(maxStreamSizeMbToBufferOptional);
      }
      retryStreamsOnError(instance.retryStreamsOnError());
      return (CommonDriverConfig.Builder) this;
    }

    /**
     * Initializes the value for the {@link CommonDriverConfig#authMethod() authMethod} attribute.
     * @param authMethod The value for authMethod 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final CommonDriverConfig.Builder authMethod(AuthMethod authMethod) {
      this.authMethod = Objects.requireNonNull(authMethod, "authMethod");
      initBits &= ~INIT_BIT_AUTH_METHOD;
      return (CommonDriverConfig.Builder) this;
    }

    /**
     * Initializes the value for the {@link CommonDriverConfig#sqlDialect() sqlDialect} attribute.
     * @param sqlDialect The value for sqlDialect 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final CommonDriverConfig.Builder sqlDialect(SqlDialect sqlDialect) {
      this.sqlDialect = Objects.requireNonNull(sqlDialect, "sqlDialect");
      initBits &= ~INIT_BIT_SQL_DIALECT;
      return (CommonDriverConfig.Builder) this;
    }

    /**
     * Initializes the value for the {@link CommonDriverConfig#serializationProtocol() serializationProtocol} attribute.
     * @param serializationProtocol The value for serializationProtocol 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final CommonDriverConfig.Builder serializationProtocol(SerializationProtocol serializationProtocol) {
      this.serializationProtocol = Objects.requireNonNull(serializationProtocol, "serializationProtocol");
      initBits &= ~INIT_BIT_SERIALIZATION_PROTOCOL;
      return (CommonDriverConfig.Builder) this;
    }

    /**
     * Initializes the value for the {@link CommonDriverConfig#networkClientConfig() networkClientConfig} attribute.
     * @param networkClientConfig The value for networkClientConfig 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final CommonDriverConfig.Builder networkClientConfig(NetworkClientConfig networkClientConfig) {
      this.networkClientConfig = Objects.requireNonNull(networkClientConfig, "networkClientConfig");
      initBits &= ~INIT_BIT_NETWORK_CLIENT_CONFIG;
      return (CommonDriverConfig.Builder) this;
    }

    /**
     * Initializes the optional value {@link CommonDriverConfig#restrictedTable() restrictedTable} to restrictedTable.
     * @param restrictedTable The value for restrictedTable
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final CommonDriverConfig.Builder restrictedTable(String restrictedTable) {
      this.restrictedTable = Objects.requireNonNull(restrictedTable, "restrictedTable");
      return (CommonDriverConfig.Builder) this;
    }

    /**
     * Initializes the optional value {@link CommonDriverConfig#restrictedTable() restrictedTable} to restrictedTable.
     * @param restrictedTable The value for restrictedTable
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final CommonDriverConfig.Builder restrictedTable(Optional<String> restrictedTable) {
      this.restrictedTable = restrictedTable.orElse(null);
      return (CommonDriverConfig.Builder) this;
    }

    /**
     * Initializes the optional value {@link CommonDriverConfig#restrictedDataset() restrictedDataset} to restrictedDataset.
     * @param restrictedDataset The value for restrictedDataset
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final CommonDriverConfig.Builder restrictedDataset(String restrictedDataset) {
      this.restrictedDataset = Objects.requireNonNull(restrictedDataset, "restrictedDataset");
      return (CommonDriverConfig.Builder) this;
    }

    /**
     * Initializes the optional value {@link CommonDriverConfig#restrictedDataset() restrictedDataset} to restrictedDataset.
     * @param restrictedDataset The value for restrictedDataset
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final CommonDriverConfig.Builder restrictedDataset(Optional<String> restrictedDataset) {
      this.restrictedDataset = restrictedDataset.orElse(null);
      return (CommonDriverConfig.Builder) this;
    }

    /**
     * Initializes the optional value {@link CommonDriverConfig#catalog() catalog} to catalog.
     * @param catalog The value for catalog
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final CommonDriverConfig.Builder catalog(String catalog) {
      this.catalog = Objects.requireNonNull(catalog, "catalog");
      return (CommonDriverConfig.Builder) this;
    }

    /**
     * Initializes the optional value {@link CommonDriverConfig#catalog() catalog} to catalog.
     * @param catalog The value for catalog
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final CommonDriverConfig.Builder catalog(Optional<String> catalog) {
      this.catalog = catalog.orElse(null);
      return (CommonDriverConfig.Builder) this;
    }

    /**
     * Initializes the optional value {@link CommonDriverConfig#schema() schema} to schema.
     * @param schema The value for schema
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final CommonDriverConfig.Builder schema(String schema) {
      this.schema = Objects.requireNonNull(schema, "schema");
      return (CommonDriverConfig.Builder) this;
    }

    /**
     * Initializes the optional value {@link CommonDriverConfig#schema() schema} to schema.
     * @param schema The value for schema
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final CommonDriverConfig.Builder schema(Optional<String> schema) {
      this.schema = schema.orElse(null);
      return (CommonDriverConfig.Builder) this;
    }

    /**
     * Initializes the optional value {@link CommonDriverConfig#branch() branch} to branch.
     * @param branch The value for branch
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final CommonDriverConfig.Builder branch(Branch branch) {
      this.branch = Objects.requireNonNull(branch, "branch");
      return (CommonDriverConfig.Builder) this;
    }

    /**
     * Initializes the optional value {@link CommonDriverConfig#branch() branch} to branch.
     * @param branch The value for branch
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final CommonDriverConfig.Builder branch(Optional<? extends Branch> branch) {
      this.branch = branch.orElse(null);
      return (CommonDriverConfig.Builder) this;
    }

    /**
     * Initializes the optional value {@link CommonDriverConfig#catalogMode() catalogMode} to catalogMode.
     * @param catalogMode The value for catalogMode
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final CommonDriverConfig.Builder catalogMode(CatalogMode catalogMode) {
      this.catalogMode = Objects.requireNonNull(catalogMode, "catalogMode");
      return (CommonDriverConfig.Builder) this;
    }

    /**
     * Initializes the optional value {@link CommonDriverConfig#catalogMode() catalogMode} to catalogMode.
     * @param catalogMode The value for catalogMode
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final CommonDriverConfig.Builder catalogMode(Optional<? extends CatalogMode> catalogMode) {
      this.catalogMode = catalogMode.orElse(null);
      return (CommonDriverConfig.Builder) this;
    }

    /**
     * Initializes the optional value {@link CommonDriverConfig#failOnReadDelay() failOnReadDelay} to failOnReadDelay.
     * @param failOnReadDelay The value for failOnReadDelay
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final CommonDriverConfig.Builder failOnReadDelay(Duration failOnReadDelay) {
      this.failOnReadDelay = Objects.requireNonNull(failOnReadDelay, "failOnReadDelay");
      return (CommonDriverConfig.Builder) this;
    }

    /**
     * Initializes the optional value {@link CommonDriverConfig#failOnReadDelay() failOnReadDelay} to failOnReadDelay.
     * @param failOnReadDelay The value for failOnReadDelay
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final CommonDriverConfig.Builder failOnReadDelay(Optional<? extends Duration> failOnReadDelay) {
      this.failOnReadDelay = failOnReadDelay.orElse(null);
      return (CommonDriverConfig.Builder) this;
    }

    /**
     * Initializes the value for the {@link CommonDriverConfig#reversedCatalogSchema() reversedCatalogSchema} attribute.
     * <p><em>If not set, this attribute will have a default value as returned by the initializer of {@link CommonDriverConfig#reversedCatalogSchema() reversedCatalogSchema}.</em>
     * @param reversedCatalogSchema The value for reversedCatalogSchema 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final CommonDriverConfig.Builder reversedCatalogSchema(boolean reversedCatalogSchema) {
      this.reversedCatalogSchema = reversedCatalogSchema;
      optBits |= OPT_BIT_REVERSED_CATALOG_SCHEMA;
      return (CommonDriverConfig.Builder) this;
    }

    /**
     * Initializes the value for the {@link CommonDriverConfig#schemasOnly() schemasOnly} attribute.
     * <p><em>If not set, this attribute will have a default value as returned by the initializer of {@link CommonDriverConfig#schemasOnly() schemasOnly}.</em>
     * @param schemasOnly The value for schemasOnly 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final CommonDriverConfig.Builder schemasOnly(boolean schemasOnly) {
      this.schemasOnly = schemasOnly;
      optBits |= OPT_BIT_SCHEMAS_ONLY;
      return (CommonDriverConfig.Builder) this;
    }

    /**
     * Initializes the value for the {@link CommonDriverConfig#enableKeyMetadata() enableKeyMetadata} attribute.
     * <p><em>If not set, this attribute will have a default value as returned by the initializer of {@link CommonDriverConfig#enableKeyMetadata() enableKeyMetadata}.</em>
     * @param enableKeyMetadata The value for enableKeyMetadata 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final CommonDriverConfig.Builder enableKeyMetadata(boolean enableKeyMetadata) {
      this.enableKeyMetadata = enableKeyMetadata;
      optBits |= OPT_BIT_ENABLE_KEY_METADATA;
      return (CommonDriverConfig.Builder) this;
    }

    /**
     * Initializes the value for the {@link CommonDriverConfig#enableStatementTracing() enableStatementTracing} attribute.
     * <p><em>If not set, this attribute will have a default value as returned by the initializer of {@link CommonDriverConfig#enableStatementTracing() enableStatementTracing}.</em>
     * @param enableStatementTracing The value for enableStatementTracing 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final CommonDriverConfig.Builder enableStatementTracing(boolean enableStatementTracing) {
      this.enableStatementTracing = enableStatementTracing;
      optBits |= OPT_BIT_ENABLE_STATEMENT_TRACING;
      return (CommonDriverConfig.Builder) this;
    }

    /**
     * Initializes the value for the {@link CommonDriverConfig#reloadableStreams() reloadableStreams} attribute.
     * <p><em>If not set, this attribute will have a default value as returned by the initializer of {@link CommonDriverConfig#reloadableStreams() reloadableStreams}.</em>
     * @param reloadableStreams The value for reloadableStreams 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final CommonDriverConfig.Builder reloadableStreams(boolean reloadableStreams) {
      this.reloadableStreams = reloadableStreams;
      optBits |= OPT_BIT_RELOADABLE_STREAMS;
      return (CommonDriverConfig.Builder) this;
    }

    /**
     * Initializes the value for the {@link CommonDriverConfig#enableV2QueryApi() enableV2QueryApi} attribute.
     * <p><em>If not set, this attribute will have a default value as returned by the initializer of {@link CommonDriverConfig#enableV2QueryApi() enableV2QueryApi}.</em>
     * @param enableV2QueryApi The value for enableV2QueryApi 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final CommonDriverConfig.Builder enableV2QueryApi(boolean enableV2QueryApi) {
      this.enableV2QueryApi = enableV2QueryApi;
      optBits |= OPT_BIT_ENABLE_V2_QUERY_API;
      return (CommonDriverConfig.Builder) this;
    }

    /**
     * Initializes the value for the {@link CommonDriverConfig#enableV2QueryApiCompression() enableV2QueryApiCompression} attribute.
     * <p><em>If not set, this attribute will have a default value as returned by the initializer of {@link CommonDriverConfig#enableV2QueryApiCompression() enableV2QueryApiCompression}.</em>
     * @param enableV2QueryApiCompression The value for enableV2QueryApiCompression 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final CommonDriverConfig.Builder enableV2QueryApiCompression(boolean enableV2QueryApiCompression) {
      this.enableV2QueryApiCompression = enableV2QueryApiCompression;
      optBits |= OPT_BIT_ENABLE_V2_QUERY_API_COMPRESSION;
      return (CommonDriverConfig.Builder) this;
    }

    /**
     * Initializes the optional value {@link CommonDriverConfig#numStreamsToBuffer() numStreamsToBuffer} to numStreamsToBuffer.
     * @param numStreamsToBuffer The value for numStreamsToBuffer
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final CommonDriverConfig.Builder numStreamsToBuffer(int numStreamsToBuffer) {
      this.numStreamsToBuffer = numStreamsToBuffer;
      return (CommonDriverConfig.Builder) this;
    }

    /**
     * Initializes the optional value {@link CommonDriverConfig#numStreamsToBuffer() numStreamsToBuffer} to numStreamsToBuffer.
     * @param numStreamsToBuffer The value for numStreamsToBuffer
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final CommonDriverConfig.Builder numStreamsToBuffer(Optional<Integer> numStreamsToBuffer) {
      this.numStreamsToBuffer = numStreamsToBuffer.orElse(null);
      return (CommonDriverConfig.Builder) this;
    }

    /**
     * Initializes the optional value {@link CommonDriverConfig#maxStreamSizeMbToBuffer() maxStreamSizeMbToBuffer} to maxStreamSizeMbToBuffer.
     * @param maxStreamSizeMbToBuffer The value for maxStreamSizeMbToBuffer
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final CommonDriverConfig.Builder maxStreamSizeMbToBuffer(HumanReadableByteCount maxStreamSizeMbToBuffer) {
      this.maxStreamSizeMbToBuffer = Objects.requireNonNull(maxStreamSizeMbToBuffer, "maxStreamSizeMbToBuffer");
      return (CommonDriverConfig.Builder) this;
    }

    /**
     * Initializes the optional value {@link CommonDriverConfig#maxStreamSizeMbToBuffer() maxStreamSizeMbToBuffer} to maxStreamSizeMbToBuffer.
     * @param maxStreamSizeMbToBuffer The value for maxStreamSizeMbToBuffer
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final CommonDriverConfig.Builder maxStreamSizeMbToBuffer(Optional<? extends HumanReadableByteCount> maxStreamSizeMbToBuffer) {
      this.maxStreamSizeMbToBuffer = maxStreamSizeMbToBuffer.orElse(null);
      return (CommonDriverConfig.Builder) this;
    }

    /**
     * Initializes the value for the {@link CommonDriverConfig#retryStreamsOnError() retryStreamsOnError} attribute.
     * <p><em>If not set, this attribute will have a default value as returned by the initializer of {@link CommonDriverConfig#retryStreamsOnError() retryStreamsOnError}.</em>
     * @param retryStreamsOnError The value for retryStreamsOnError 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final CommonDriverConfig.Builder retryStreamsOnError(boolean retryStreamsOnError) {
      this.retryStreamsOnError = retryStreamsOnError;
      optBits |= OPT_BIT_RETRY_STREAMS_ON_ERROR;
      return (CommonDriverConfig.Builder) this;
    }

    /**
     * Builds a new {@link ImmutableCommonDriverConfig ImmutableCommonDriverConfig}.
     * @return An immutable instance of CommonDriverConfig
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableCommonDriverConfig build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return ImmutableCommonDriverConfig.validate(new ImmutableCommonDriverConfig(this));
    }

    private boolean reversedCatalogSchemaIsSet() {
      return (optBits & OPT_BIT_REVERSED_CATALOG_SCHEMA) != 0;
    }

    private boolean schemasOnlyIsSet() {
      return (optBits & OPT_BIT_SCHEMAS_ONLY) != 0;
    }

    private boolean enableKeyMetadataIsSet() {
      return (optBits & OPT_BIT_ENABLE_KEY_METADATA) != 0;
    }

    private boolean enableStatementTracingIsSet() {
      return (optBits & OPT_BIT_ENABLE_STATEMENT_TRACING) != 0;
    }

    private boolean reloadableStreamsIsSet() {
      return (optBits & OPT_BIT_RELOADABLE_STREAMS) != 0;
    }

    private boolean enableV2QueryApiIsSet() {
      return (optBits & OPT_BIT_ENABLE_V2_QUERY_API) != 0;
    }

    private boolean enableV2QueryApiCompressionIsSet() {
      return (optBits & OPT_BIT_ENABLE_V2_QUERY_API_COMPRESSION) != 0;
    }

    private boolean retryStreamsOnErrorIsSet() {
      return (optBits & OPT_BIT_RETRY_STREAMS_ON_ERROR) != 0;
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_AUTH_METHOD) != 0) attributes.add("authMethod");
      if ((initBits & INIT_BIT_SQL_DIALECT) != 0) attributes.add("sqlDialect");
      if ((initBits & INIT_BIT_SERIALIZATION_PROTOCOL) != 0) attributes.add("serializationProtocol");
      if ((initBits & INIT_BIT_NETWORK_CLIENT_CONFIG) != 0) attributes.add("networkClientConfig");
      return "Cannot build CommonDriverConfig, some of required attributes are not set " + attributes;
    }
  }
}
