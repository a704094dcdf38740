package com.palantir.foundry.sql.driver.clients;

import com.palantir.foundry.sql.api.SqlQueryServiceRetryableDriverClient;
import com.palantir.foundry.sql.multipass.oauth.client.MultipassOAuth2Service;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import shadow.palantir.driver.com.google.common.base.MoreObjects;
import shadow.palantir.driver.com.google.errorprone.annotations.CanIgnoreReturnValue;
import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.SqlMetadataServiceBlocking;
import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.SqlQueryServiceAsync;
import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.SqlQueryServiceBlocking;
import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.SqlQueryServiceV2Blocking;
import shadow.palantir.driver.com.palantir.logreceiver.api.LogReceiverServiceAsync;
import shadow.palantir.driver.javax.annotation.CheckReturnValue;
import shadow.palantir.driver.javax.annotation.Nullable;
import shadow.palantir.driver.javax.annotation.ParametersAreNonnullByDefault;
import shadow.palantir.driver.javax.annotation.concurrent.Immutable;
import shadow.palantir.driver.org.immutables.value.Generated;

@CheckReturnValue
@Immutable
@Generated(from = "ServiceClients", generator = "Immutables")
@SuppressWarnings({"all"})
@ParametersAreNonnullByDefault
public final class ImmutableServiceClients implements ServiceClients {
  private final SqlQueryServiceBlocking sqlQueryService;
  private final SqlQueryServiceRetryableDriverClient sqlQueryServiceRetryable;
  private final SqlQueryServiceAsync sqlQueryServiceAsync;
  private final SqlQueryServiceV2Blocking sqlQueryServiceV2;
  private final SqlMetadataServiceBlocking sqlMetadataServiceBlocking;
  private final LogReceiverServiceAsync logReceiver;
  private final MultipassOAuth2Service oauth2Service;
  private final String oauthAuthorizeEndpoint;

  private ImmutableServiceClients(
      SqlQueryServiceBlocking sqlQueryService,
      SqlQueryServiceRetryableDriverClient sqlQueryServiceRetryable,
      SqlQueryServiceAsync sqlQueryServiceAsync,
      SqlQueryServiceV2Blocking sqlQueryServiceV2,
      SqlMetadataServiceBlocking sqlMetadataServiceBlocking,
      LogReceiverServiceAsync logReceiver,
      MultipassOAuth2Service oauth2Service,
      String oauthAuthorizeEndpoint) {
    this.sqlQueryService = sqlQueryService;
    this.sqlQueryServiceRetryable = sqlQueryServiceRetryable;
    this.sqlQueryServiceAsync = sqlQueryServiceAsync;
    this.sqlQueryServiceV2 = sqlQueryServiceV2;
    this.sqlMetadataServiceBlocking = sqlMetadataServiceBlocking;
    this.logReceiver = logReceiver;
    this.oauth2Service = oauth2Service;
    this.oauthAuthorizeEndpoint = oauthAuthorizeEndpoint;
  }

  @Override
  public SqlQueryServiceBlocking sqlQueryService() {
    return sqlQueryService;
  }

  @Override
  public SqlQueryServiceRetryableDriverClient sqlQueryServiceRetryable() {
    return sqlQueryServiceRetryable;
  }

  @Override
  public SqlQueryServiceAsync sqlQueryServiceAsync() {
    return sqlQueryServiceAsync;
  }

  @Override
  public SqlQueryServiceV2Blocking sqlQueryServiceV2() {
    return sqlQueryServiceV2;
  }

  @Override
  public SqlMetadataServiceBlocking sqlMetadataServiceBlocking() {
    return sqlMetadataServiceBlocking;
  }

  @Override
  public LogReceiverServiceAsync logReceiver() {
    return logReceiver;
  }

  @Override
  public MultipassOAuth2Service oauth2Service() {
    return oauth2Service;
  }

  @Override
  public String oauthAuthorizeEndpoint() {
    return oauthAuthorizeEndpoint;
  }

  public final ImmutableServiceClients withSqlQueryService(SqlQueryServiceBlocking value) {
    if (this.sqlQueryService == value) return this;
    SqlQueryServiceBlocking newValue = Objects.requireNonNull(value, "sqlQueryService");
    return new ImmutableServiceClients(newValue, this.sqlQueryServiceRetryable, this.sqlQueryServiceAsync, this.sqlQueryServiceV2, this.sqlMetadataServiceBlocking, this.logReceiver, this.oauth2Service, this.oauthAuthorizeEndpoint);
  }

  public final ImmutableServiceClients withSqlQueryServiceRetryable(SqlQueryServiceRetryableDriverClient value) {
    if (this.sqlQueryServiceRetryable == value) return this;
    SqlQueryServiceRetryableDriverClient newValue = Objects.requireNonNull(value, "sqlQueryServiceRetryable");
    return new ImmutableServiceClients(this.sqlQueryService, newValue, this.sqlQueryServiceAsync, this.sqlQueryServiceV2, this.sqlMetadataServiceBlocking, this.logReceiver, this.oauth2Service, this.oauthAuthorizeEndpoint);
  }

  public final ImmutableServiceClients withSqlQueryServiceAsync(SqlQueryServiceAsync value) {
    if (this.sqlQueryServiceAsync == value) return this;
    SqlQueryServiceAsync newValue = Objects.requireNonNull(value, "sqlQueryServiceAsync");
    return new ImmutableServiceClients(this.sqlQueryService, this.sqlQueryServiceRetryable, newValue, this.sqlQueryServiceV2, this.sqlMetadataServiceBlocking, this.logReceiver, this.oauth2Service, this.oauthAuthorizeEndpoint);
  }

  public final ImmutableServiceClients withSqlQueryServiceV2(SqlQueryServiceV2Blocking value) {
    if (this.sqlQueryServiceV2 == value) return this;
    SqlQueryServiceV2Blocking newValue = Objects.requireNonNull(value, "sqlQueryServiceV2");
    return new ImmutableServiceClients(this.sqlQueryService, this.sqlQueryServiceRetryable, this.sqlQueryServiceAsync, newValue, this.sqlMetadataServiceBlocking, this.logReceiver, this.oauth2Service, this.oauthAuthorizeEndpoint);
  }

  public final ImmutableServiceClients withSqlMetadataServiceBlocking(SqlMetadataServiceBlocking value) {
    if (this.sqlMetadataServiceBlocking == value) return this;
    SqlMetadataServiceBlocking newValue = Objects.requireNonNull(value, "sqlMetadataServiceBlocking");
    return new ImmutableServiceClients(this.sqlQueryService, this.sqlQueryServiceRetryable, this.sqlQueryServiceAsync, this.sqlQueryServiceV2, newValue, this.logReceiver, this.oauth2Service, this.oauthAuthorizeEndpoint);
  }

  public final ImmutableServiceClients withLogReceiver(LogReceiverServiceAsync value) {
    if (this.logReceiver == value) return this;
    LogReceiverServiceAsync newValue = Objects.requireNonNull(value, "logReceiver");
    return new ImmutableServiceClients(this.sqlQueryService, this.sqlQueryServiceRetryable, this.sqlQueryServiceAsync, this.sqlQueryServiceV2, this.sqlMetadataServiceBlocking, newValue, this.oauth2Service, this.oauthAuthorizeEndpoint);
  }

  public final ImmutableServiceClients withOauth2Service(MultipassOAuth2Service value) {
    if (this.oauth2Service == value) return this;
    MultipassOAuth2Service newValue = Objects.requireNonNull(value, "oauth2Service");
    return new ImmutableServiceClients(this.sqlQueryService, this.sqlQueryServiceRetryable, this.sqlQueryServiceAsync, this.sqlQueryServiceV2, this.sqlMetadataServiceBlocking, this.logReceiver, newValue, this.oauthAuthorizeEndpoint);
  }

  public final ImmutableServiceClients withOauthAuthorizeEndpoint(String value) {
    String newValue = Objects.requireNonNull(value, "oauthAuthorizeEndpoint");
    if (this.oauthAuthorizeEndpoint.equals(newValue)) return this;
    return new ImmutableServiceClients(this.sqlQueryService, this.sqlQueryServiceRetryable, this.sqlQueryServiceAsync, this.sqlQueryServiceV2, this.sqlMetadataServiceBlocking, this.logReceiver, this.oauth2Service, newValue);
  }

  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableServiceClients
        && equalsByValue((ImmutableServiceClients) another);
  }

  private boolean equalsByValue(ImmutableServiceClients another) {
    return sqlQueryService.equals(another.sqlQueryService)
        && sqlQueryServiceRetryable.equals(another.sqlQueryServiceRetryable)
        && sqlQueryServiceAsync.equals(another.sqlQueryServiceAsync)
        && sqlQueryServiceV2.equals(another.sqlQueryServiceV2)
        && sqlMetadataServiceBlocking.equals(another.sqlMetadataServiceBlocking)
        && logReceiver.equals(another.logReceiver)
        && oauth2Service.equals(another.oauth2Service)
        && oauthAuthorizeEndpoint.equals(another.oauthAuthorizeEndpoint);
  }

  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + sqlQueryService.hashCode();
    h += (h << 5) + sqlQueryServiceRetryable.hashCode();
    h += (h << 5) + sqlQueryServiceAsync.hashCode();
    h += (h << 5) + sqlQueryServiceV2.hashCode();
    h += (h << 5) + sqlMetadataServiceBlocking.hashCode();
    h += (h << 5) + logReceiver.hashCode();
    h += (h << 5) + oauth2Service.hashCode();
    h += (h << 5) + oauthAuthorizeEndpoint.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return MoreObjects.toStringHelper("ServiceClients")
        .omitNullValues()
        .add("sqlQueryService", sqlQueryService)
        .add("sqlQueryServiceRetryable", sqlQueryServiceRetryable)
        .add("sqlQueryServiceAsync", sqlQueryServiceAsync)
        .add("sqlQueryServiceV2", sqlQueryServiceV2)
        .add("sqlMetadataServiceBlocking", sqlMetadataServiceBlocking)
        .add("logReceiver", logReceiver)
        .add("oauth2Service", oauth2Service)
        .add("oauthAuthorizeEndpoint", oauthAuthorizeEndpoint)
        .toString();
  }

  public static ImmutableServiceClients copyOf(ServiceClients instance) {
    if (instance instanceof ImmutableServiceClients) {
      return (ImmutableServiceClients) instance;
    }
    return new ServiceClients.Builder()
        .from(instance)
        .build();
  }

  @Generated(from = "ServiceClients", generator = "Immutables")
  public static class Builder {
    private static final long INIT_BIT_SQL_QUERY_SERVICE = 0x1L;
    private static final long INIT_BIT_SQL_QUERY_SERVICE_RETRYABLE = 0x2L;
    private static final long INIT_BIT_SQL_QUERY_SERVICE_ASYNC = 0x4L;
    private static final long INIT_BIT_SQL_QUERY_SERVICE_V2 = 0x8L;
    private static final long INIT_BIT_SQL_METADATA_SERVICE_BLOCKING = 0x10L;
    private static final long INIT_BIT_LOG_RECEIVER = 0x20L;
    private static final long INIT_BIT_OAUTH2_SERVICE = 0x40L;
    private static final long INIT_BIT_OAUTH_AUTHORIZE_ENDPOINT = 0x80L;
    private long initBits = 0xffL;

    private @Nullable SqlQueryServiceBlocking sqlQueryService;
    private @Nullable SqlQueryServiceRetryableDriverClient sqlQueryServiceRetryable;
    private @Nullable SqlQueryServiceAsync sqlQueryServiceAsync;
    private @Nullable SqlQueryServiceV2Blocking sqlQueryServiceV2;
    private @Nullable SqlMetadataServiceBlocking sqlMetadataServiceBlocking;
    private @Nullable LogReceiverServiceAsync logReceiver;
    private @Nullable MultipassOAuth2Service oauth2Service;
    private @Nullable String oauthAuthorizeEndpoint;

    public Builder() {
      if (!(this instanceof ServiceClients.Builder)) throw new UnsupportedOperationException("Use: new ServiceClients.Builder()");
    }

    @CanIgnoreReturnValue
    public final ServiceClients.Builder from(ServiceClients instance) {
      Objects.requireNonNull(instance, "instance");
      sqlQueryService(instance.sqlQueryService());
      sqlQueryServiceRetryable(instance.sqlQueryServiceRetryable());
      sqlQueryServiceAsync(instance.sqlQueryServiceAsync());
      sqlQueryServiceV2(instance.sqlQueryServiceV2());
      sqlMetadataServiceBlocking(instance.sqlMetadataServiceBlocking());
      logReceiver(instance.logReceiver());
      oauth2Service(instance.oauth2Service());
      oauthAuthorizeEndpoint(instance.oauthAuthorizeEndpoint());
      return (ServiceClients.Builder) this;
    }

    @CanIgnoreReturnValue
    public final ServiceClients.Builder sqlQueryService(SqlQueryServiceBlocking sqlQueryService) {
      this.sqlQueryService = Objects.requireNonNull(sqlQueryService, "sqlQueryService");
      initBits &= ~INIT_BIT_SQL_QUERY_SERVICE;
      return (ServiceClients.Builder) this;
    }

    @CanIgnoreReturnValue
    public final ServiceClients.Builder sqlQueryServiceRetryable(SqlQueryServiceRetryableDriverClient sqlQueryServiceRetryable) {
      this.sqlQueryServiceRetryable = Objects.requireNonNull(sqlQueryServiceRetryable, "sqlQueryServiceRetryable");
      initBits &= ~INIT_BIT_SQL_QUERY_SERVICE_RETRYABLE;
      return (ServiceClients.Builder) this;
    }

    @CanIgnoreReturnValue
    public final ServiceClients.Builder sqlQueryServiceAsync(SqlQueryServiceAsync sqlQueryServiceAsync) {
      this.sqlQueryServiceAsync = Objects.requireNonNull(sqlQueryServiceAsync, "sqlQueryServiceAsync");
      initBits &= ~INIT_BIT_SQL_QUERY_SERVICE_ASYNC;
      return (ServiceClients.Builder) this;
    }

    @CanIgnoreReturnValue
    public final ServiceClients.Builder sqlQueryServiceV2(SqlQueryServiceV2Blocking sqlQueryServiceV2) {
      this.sqlQueryServiceV2 = Objects.requireNonNull(sqlQueryServiceV2, "sqlQueryServiceV2");
      initBits &= ~INIT_BIT_SQL_QUERY_SERVICE_V2;
      return (ServiceClients.Builder) this;
    }

    @CanIgnoreReturnValue
    public final ServiceClients.Builder sqlMetadataServiceBlocking(SqlMetadataServiceBlocking sqlMetadataServiceBlocking) {
      this.sqlMetadataServiceBlocking = Objects.requireNonNull(sqlMetadataServiceBlocking, "sqlMetadataServiceBlocking");
      initBits &= ~INIT_BIT_SQL_METADATA_SERVICE_BLOCKING;
      return (ServiceClients.Builder) this;
    }

    @CanIgnoreReturnValue
    public final ServiceClients.Builder logReceiver(LogReceiverServiceAsync logReceiver) {
      this.logReceiver = Objects.requireNonNull(logReceiver, "logReceiver");
      initBits &= ~INIT_BIT_LOG_RECEIVER;
      return (ServiceClients.Builder) this;
    }

    @CanIgnoreReturnValue
    public final ServiceClients.Builder oauth2Service(MultipassOAuth2Service oauth2Service) {
      this.oauth2Service = Objects.requireNonNull(oauth2Service, "oauth2Service");
      initBits &= ~INIT_BIT_OAUTH2_SERVICE;
      return (ServiceClients.Builder) this;
    }

    @CanIgnoreReturnValue
    public final ServiceClients.Builder oauthAuthorizeEndpoint(String oauthAuthorizeEndpoint) {
      this.oauthAuthorizeEndpoint = Objects.requireNonNull(oauthAuthorizeEndpoint, "oauthAuthorizeEndpoint");
      initBits &= ~INIT_BIT_OAUTH_AUTHORIZE_ENDPOINT;
      return (ServiceClients.Builder) this;
    }

    public ImmutableServiceClients build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableServiceClients(
          sqlQueryService,
          sqlQueryServiceRetryable,
          sqlQueryServiceAsync,
          sqlQueryServiceV2,
          sqlMetadataServiceBlocking,
          logReceiver,
          oauth2Service,
          oauthAuthorizeEndpoint);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_SQL_QUERY_SERVICE) != 0) attributes.add("sqlQueryService");
      if ((initBits & INIT_BIT_SQL_QUERY_SERVICE_RETRYABLE) != 0) attributes.add("sqlQueryServiceRetryable");
      if ((initBits & INIT_BIT_SQL_QUERY_SERVICE_ASYNC) != 0) attributes.add("sqlQueryServiceAsync");
      if ((initBits & INIT_BIT_SQL_QUERY_SERVICE_V2) != 0) attributes.add("sqlQueryServiceV2");
      if ((initBits & INIT_BIT_SQL_METADATA_SERVICE_BLOCKING) != 0) attributes.add("sqlMetadataServiceBlocking");
      if ((initBits & INIT_BIT_LOG_RECEIVER) != 0) attributes.add("logReceiver");
      if ((initBits & INIT_BIT_OAUTH2_SERVICE) != 0) attributes.add("oauth2Service");
      if ((initBits & INIT_BIT_OAUTH_AUTHORIZE_ENDPOINT) != 0) attributes.add("oauthAuthorizeEndpoint");
      return "Cannot build ServiceClients, some of required attributes are not set " + attributes;
    }
  }
}
