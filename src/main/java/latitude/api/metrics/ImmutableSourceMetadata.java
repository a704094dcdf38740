package latitude.api.metrics;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import latitude.api.UserId;
import shadow.palantir.driver.com.palantir.ri.ResourceIdentifier;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonAutoDetect;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonCreator;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonProperty;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonTypeInfo;
import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import shadow.palantir.driver.com.google.common.base.MoreObjects;
import shadow.palantir.driver.com.google.common.collect.ImmutableSet;
import shadow.palantir.driver.com.google.errorprone.annotations.CanIgnoreReturnValue;
import shadow.palantir.driver.javax.annotation.CheckReturnValue;
import shadow.palantir.driver.javax.annotation.Nullable;
import shadow.palantir.driver.javax.annotation.ParametersAreNonnullByDefault;
import shadow.palantir.driver.javax.annotation.concurrent.Immutable;
import shadow.palantir.driver.javax.annotation.concurrent.NotThreadSafe;
import shadow.palantir.driver.org.immutables.value.Generated;

@Generated(from = "SourceMetadata", generator = "Immutables")
@SuppressWarnings({"all"})
@ParametersAreNonnullByDefault
@CheckReturnValue
@Immutable
public final class ImmutableSourceMetadata implements SourceMetadata {
  private final @Nullable String graphId;
  private final @Nullable String nodeId;
  private final @Nullable String refRid;
  private final @Nullable ResourceIdentifier refParentRid;
  private final @Nullable String sourceId;
  private final @Nullable ResourceIdentifier sparkReporterOwningRid;
  private final @Nullable ResourceIdentifier resourceManagementAttributionRid;
  private final UserId userId;
  private final ImmutableSet<ResourceIdentifier> datasetRids;
  private final @Nullable String lsdHash;
  private final @Nullable String lsdHashWithMetadataScrubbed;
  private final @Nullable String lsdHashWithDatasetAndMetadataScrubbed;
  private final @Nullable String unresolvedLsdHash;
  private final @Nullable String unresolvedLsdHashWithMetadataScrubbed;
  private final @Nullable String unresolvedLsdHashWithDatasetAndMetadataScrubbed;

  private ImmutableSourceMetadata(
      @Nullable String graphId,
      @Nullable String nodeId,
      @Nullable String refRid,
      @Nullable ResourceIdentifier refParentRid,
      @Nullable String sourceId,
      @Nullable ResourceIdentifier sparkReporterOwningRid,
      @Nullable ResourceIdentifier resourceManagementAttributionRid,
      UserId userId,
      ImmutableSet<ResourceIdentifier> datasetRids,
      @Nullable String lsdHash,
      @Nullable String lsdHashWithMetadataScrubbed,
      @Nullable String lsdHashWithDatasetAndMetadataScrubbed,
      @Nullable String unresolvedLsdHash,
      @Nullable String unresolvedLsdHashWithMetadataScrubbed,
      @Nullable String unresolvedLsdHashWithDatasetAndMetadataScrubbed) {
    this.graphId = graphId;
    this.nodeId = nodeId;
    this.refRid = refRid;
    this.refParentRid = refParentRid;
    this.sourceId = sourceId;
    this.sparkReporterOwningRid = sparkReporterOwningRid;
    this.resourceManagementAttributionRid = resourceManagementAttributionRid;
    this.userId = userId;
    this.datasetRids = datasetRids;
    this.lsdHash = lsdHash;
    this.lsdHashWithMetadataScrubbed = lsdHashWithMetadataScrubbed;
    this.lsdHashWithDatasetAndMetadataScrubbed = lsdHashWithDatasetAndMetadataScrubbed;
    this.unresolvedLsdHash = unresolvedLsdHash;
    this.unresolvedLsdHashWithMetadataScrubbed = unresolvedLsdHashWithMetadataScrubbed;
    this.unresolvedLsdHashWithDatasetAndMetadataScrubbed = unresolvedLsdHashWithDatasetAndMetadataScrubbed;
  }

  @JsonProperty("graphId")
  @Override
  public Optional<String> graphId() {
    return Optional.ofNullable(graphId);
  }

  @JsonProperty("nodeId")
  @Override
  public Optional<String> nodeId() {
    return Optional.ofNullable(nodeId);
  }

  @JsonProperty("refRid")
  @Override
  public Optional<String> refRid() {
    return Optional.ofNullable(refRid);
  }

  @JsonProperty("refParentRid")
  @Override
  public Optional<ResourceIdentifier> refParentRid() {
    return Optional.ofNullable(refParentRid);
  }

  @JsonProperty("sourceId")
  @Override
  public Optional<String> sourceId() {
    return Optional.ofNullable(sourceId);
  }

  @JsonProperty("sparkReporterOwningRid")
  @Override
  public Optional<ResourceIdentifier> sparkReporterOwningRid() {
    return Optional.ofNullable(sparkReporterOwningRid);
  }

  @JsonProperty("resourceManagementAttributionRid")
  @Override
  public Optional<ResourceIdentifier> resourceManagementAttributionRid() {
    return Optional.ofNullable(resourceManagementAttributionRid);
  }

  @JsonProperty("userId")
  @Override
  public UserId userId() {
    return userId;
  }

  @JsonProperty("datasetRids")
  @Override
  public Set<ResourceIdentifier> datasetRids() {
    return datasetRids;
  }

  @JsonProperty("lsdHash")
  @Override
  public Optional<String> lsdHash() {
    return Optional.ofNullable(lsdHash);
  }

  @JsonProperty("lsdHashWithMetadataScrubbed")
  @Override
  public Optional<String> lsdHashWithMetadataScrubbed() {
    return Optional.ofNullable(lsdHashWithMetadataScrubbed);
  }

  @JsonProperty("lsdHashWithDatasetAndMetadataScrubbed")
  @Override
  public Optional<String> lsdHashWithDatasetAndMetadataScrubbed() {
    return Optional.ofNullable(lsdHashWithDatasetAndMetadataScrubbed);
  }

  @JsonProperty("unresolvedLsdHash")
  @Override
  public Optional<String> unresolvedLsdHash() {
    return Optional.ofNullable(unresolvedLsdHash);
  }

  @JsonProperty("unresolvedLsdHashWithMetadataScrubbed")
  @Override
  public Optional<String> unresolvedLsdHashWithMetadataScrubbed() {
    return Optional.ofNullable(unresolvedLsdHashWithMetadataScrubbed);
  }

  @JsonProperty("unresolvedLsdHashWithDatasetAndMetadataScrubbed")
  @Override
  public Optional<String> unresolvedLsdHashWithDatasetAndMetadataScrubbed() {
    return Optional.ofNullable(unresolvedLsdHashWithDatasetAndMetadataScrubbed);
  }

  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableSourceMetadata
        && equalTo(0, (ImmutableSourceMetadata) another);
  }

  private boolean equalTo(int synthetic, ImmutableSourceMetadata another) {
    return Objects.equals(graphId, another.graphId)
        && Objects.equals(nodeId, another.nodeId)
        && Objects.equals(refRid, another.refRid)
        && Objects.equals(refParentRid, another.refParentRid)
        && Objects.equals(sourceId, another.sourceId)
        && Objects.equals(sparkReporterOwningRid, another.sparkReporterOwningRid)
        && Objects.equals(resourceManagementAttributionRid, another.resourceManagementAttributionRid)
        && userId.equals(another.userId)
        && datasetRids.equals(another.datasetRids)
        && Objects.equals(lsdHash, another.lsdHash)
        && Objects.equals(lsdHashWithMetadataScrubbed, another.lsdHashWithMetadataScrubbed)
        && Objects.equals(lsdHashWithDatasetAndMetadataScrubbed, another.lsdHashWithDatasetAndMetadataScrubbed)
        && Objects.equals(unresolvedLsdHash, another.unresolvedLsdHash)
        && Objects.equals(unresolvedLsdHashWithMetadataScrubbed, another.unresolvedLsdHashWithMetadataScrubbed)
        && Objects.equals(unresolvedLsdHashWithDatasetAndMetadataScrubbed, another.unresolvedLsdHashWithDatasetAndMetadataScrubbed);
  }

  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + Objects.hashCode(graphId);
    h += (h << 5) + Objects.hashCode(nodeId);
    h += (h << 5) + Objects.hashCode(refRid);
    h += (h << 5) + Objects.hashCode(refParentRid);
    h += (h << 5) + Objects.hashCode(sourceId);
    h += (h << 5) + Objects.hashCode(sparkReporterOwningRid);
    h += (h << 5) + Objects.hashCode(resourceManagementAttributionRid);
    h += (h << 5) + userId.hashCode();
    h += (h << 5) + datasetRids.hashCode();
    h += (h << 5) + Objects.hashCode(lsdHash);
    h += (h << 5) + Objects.hashCode(lsdHashWithMetadataScrubbed);
    h += (h << 5) + Objects.hashCode(lsdHashWithDatasetAndMetadataScrubbed);
    h += (h << 5) + Objects.hashCode(unresolvedLsdHash);
    h += (h << 5) + Objects.hashCode(unresolvedLsdHashWithMetadataScrubbed);
    h += (h << 5) + Objects.hashCode(unresolvedLsdHashWithDatasetAndMetadataScrubbed);
    return h;
  }

  @Override
  public String toString() {
    return MoreObjects.toStringHelper("SourceMetadata")
        .omitNullValues()
        .add("graphId", graphId)
        .add("nodeId", nodeId)
        .add("refRid", refRid)
        .add("refParentRid", refParentRid)
        .add("sourceId", sourceId)
        .add("sparkReporterOwningRid", sparkReporterOwningRid)
        .add("resourceManagementAttributionRid", resourceManagementAttributionRid)
        .add("userId", userId)
        .add("datasetRids", datasetRids)
        .add("lsdHash", lsdHash)
        .add("lsdHashWithMetadataScrubbed", lsdHashWithMetadataScrubbed)
        .add("lsdHashWithDatasetAndMetadataScrubbed", lsdHashWithDatasetAndMetadataScrubbed)
        .add("unresolvedLsdHash", unresolvedLsdHash)
        .add("unresolvedLsdHashWithMetadataScrubbed", unresolvedLsdHashWithMetadataScrubbed)
        .add("unresolvedLsdHashWithDatasetAndMetadataScrubbed", unresolvedLsdHashWithDatasetAndMetadataScrubbed)
        .toString();
  }

  @Deprecated
  @JsonDeserialize
  @JsonTypeInfo(use = JsonTypeInfo.Id.NONE)
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  @Generated(from = "SourceMetadata", generator = "Immutables")
  static final class Json implements SourceMetadata {
    @Nullable Optional<String> graphId = Optional.empty();
    @Nullable Optional<String> nodeId = Optional.empty();
    @Nullable Optional<String> refRid = Optional.empty();
    @Nullable Optional<ResourceIdentifier> refParentRid = Optional.empty();
    @Nullable Optional<String> sourceId = Optional.empty();
    @Nullable Optional<ResourceIdentifier> sparkReporterOwningRid = Optional.empty();
    @Nullable Optional<ResourceIdentifier> resourceManagementAttributionRid = Optional.empty();
    @Nullable UserId userId;
    @Nullable Set<ResourceIdentifier> datasetRids = ImmutableSet.of();
    @Nullable Optional<String> lsdHash = Optional.empty();
    @Nullable Optional<String> lsdHashWithMetadataScrubbed = Optional.empty();
    @Nullable Optional<String> lsdHashWithDatasetAndMetadataScrubbed = Optional.empty();
    @Nullable Optional<String> unresolvedLsdHash = Optional.empty();
    @Nullable Optional<String> unresolvedLsdHashWithMetadataScrubbed = Optional.empty();
    @Nullable Optional<String> unresolvedLsdHashWithDatasetAndMetadataScrubbed = Optional.empty();
    @JsonProperty("graphId")
    public void setGraphId(Optional<String> graphId) {
      this.graphId = graphId;
    }
    @JsonProperty("nodeId")
    public void setNodeId(Optional<String> nodeId) {
      this.nodeId = nodeId;
    }
    @JsonProperty("refRid")
    public void setRefRid(Optional<String> refRid) {
      this.refRid = refRid;
    }
    @JsonProperty("refParentRid")
    public void setRefParentRid(Optional<ResourceIdentifier> refParentRid) {
      this.refParentRid = refParentRid;
    }
    @JsonProperty("sourceId")
    public void setSourceId(Optional<String> sourceId) {
      this.sourceId = sourceId;
    }
    @JsonProperty("sparkReporterOwningRid")
    public void setSparkReporterOwningRid(Optional<ResourceIdentifier> sparkReporterOwningRid) {
      this.sparkReporterOwningRid = sparkReporterOwningRid;
    }
    @JsonProperty("resourceManagementAttributionRid")
    public void setResourceManagementAttributionRid(Optional<ResourceIdentifier> resourceManagementAttributionRid) {
      this.resourceManagementAttributionRid = resourceManagementAttributionRid;
    }
    @JsonProperty("userId")
    public void setUserId(UserId userId) {
      this.userId = userId;
    }
    @JsonProperty("datasetRids")
    public void setDatasetRids(Set<ResourceIdentifier> datasetRids) {
      this.datasetRids = datasetRids;
    }
    @JsonProperty("lsdHash")
    public void setLsdHash(Optional<String> lsdHash) {
      this.lsdHash = lsdHash;
    }
    @JsonProperty("lsdHashWithMetadataScrubbed")
    public void setLsdHashWithMetadataScrubbed(Optional<String> lsdHashWithMetadataScrubbed) {
      this.lsdHashWithMetadataScrubbed = lsdHashWithMetadataScrubbed;
    }
    @JsonProperty("lsdHashWithDatasetAndMetadataScrubbed")
    public void setLsdHashWithDatasetAndMetadataScrubbed(Optional<String> lsdHashWithDatasetAndMetadataScrubbed) {
      this.lsdHashWithDatasetAndMetadataScrubbed = lsdHashWithDatasetAndMetadataScrubbed;
    }
    @JsonProperty("unresolvedLsdHash")
    public void setUnresolvedLsdHash(Optional<String> unresolvedLsdHash) {
      this.unresolvedLsdHash = unresolvedLsdHash;
    }
    @JsonProperty("unresolvedLsdHashWithMetadataScrubbed")
    public void setUnresolvedLsdHashWithMetadataScrubbed(Optional<String> unresolvedLsdHashWithMetadataScrubbed) {
      this.unresolvedLsdHashWithMetadataScrubbed = unresolvedLsdHashWithMetadataScrubbed;
    }
    @JsonProperty("unresolvedLsdHashWithDatasetAndMetadataScrubbed")
    public void setUnresolvedLsdHashWithDatasetAndMetadataScrubbed(Optional<String> unresolvedLsdHashWithDatasetAndMetadataScrubbed) {
      this.unresolvedLsdHashWithDatasetAndMetadataScrubbed = unresolvedLsdHashWithDatasetAndMetadataScrubbed;
    }
    @Override
    public Optional<String> graphId() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<String> nodeId() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<String> refRid() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<ResourceIdentifier> refParentRid() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<String> sourceId() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<ResourceIdentifier> sparkReporterOwningRid() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<ResourceIdentifier> resourceManagementAttributionRid() { throw new UnsupportedOperationException(); }
    @Override
    public UserId userId() { throw new UnsupportedOperationException(); }
    @Override
    public Set<ResourceIdentifier> datasetRids() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<String> lsdHash() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<String> lsdHashWithMetadataScrubbed() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<String> lsdHashWithDatasetAndMetadataScrubbed() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<String> unresolvedLsdHash() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<String> unresolvedLsdHashWithMetadataScrubbed() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<String> unresolvedLsdHashWithDatasetAndMetadataScrubbed() { throw new UnsupportedOperationException(); }
  }

  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableSourceMetadata fromJson(Json json) {
    SourceMetadata.Builder builder = new SourceMetadata.Builder();
    if (json.graphId != null) {
      builder.graphId(json.graphId);
    }
    if (json.nodeId != null) {
      builder.nodeId(json.nodeId);
    }
    if (json.refRid != null) {
      builder.refRid(json.refRid);
    }
    if (json.refParentRid != null) {
      builder.refParentRid(json.refParentRid);
    }
    if (json.sourceId != null) {
      builder.sourceId(json.sourceId);
    }
    if (json.sparkReporterOwningRid != null) {
      builder.sparkReporterOwningRid(json.sparkReporterOwningRid);
    }
    if (json.resourceManagementAttributionRid != null) {
      builder.resourceManagementAttributionRid(json.resourceManagementAttributionRid);
    }
    if (json.userId != null) {
      builder.userId(json.userId);
    }
    if (json.datasetRids != null) {
      builder.addAllDatasetRids(json.datasetRids);
    }
    if (json.lsdHash != null) {
      builder.lsdHash(json.lsdHash);
    }
    if (json.lsdHashWithMetadataScrubbed != null) {
      builder.lsdHashWithMetadataScrubbed(json.lsdHashWithMetadataScrubbed);
    }
    if (json.lsdHashWithDatasetAndMetadataScrubbed != null) {
      builder.lsdHashWithDatasetAndMetadataScrubbed(json.lsdHashWithDatasetAndMetadataScrubbed);
    }
    if (json.unresolvedLsdHash != null) {
      builder.unresolvedLsdHash(json.unresolvedLsdHash);
    }
    if (json.unresolvedLsdHashWithMetadataScrubbed != null) {
      builder.unresolvedLsdHashWithMetadataScrubbed(json.unresolvedLsdHashWithMetadataScrubbed);
    }
    if (json.unresolvedLsdHashWithDatasetAndMetadataScrubbed != null) {
      builder.unresolvedLsdHashWithDatasetAndMetadataScrubbed(json.unresolvedLsdHashWithDatasetAndMetadataScrubbed);
    }
    return builder.build();
  }

  public static ImmutableSourceMetadata copyOf(SourceMetadata instance) {
    if (instance instanceof ImmutableSourceMetadata) {
      return (ImmutableSourceMetadata) instance;
    }
    return new SourceMetadata.Builder()
        .from(instance)
        .build();
  }

  @Generated(from = "SourceMetadata", generator = "Immutables")
  @NotThreadSafe
  public static class Builder {
    private static final long INIT_BIT_USER_ID = 0x1L;
    private long initBits = 0x1L;

    private @Nullable String graphId;
    private @Nullable String nodeId;
    private @Nullable String refRid;
    private @Nullable ResourceIdentifier refParentRid;
    private @Nullable String sourceId;
    private @Nullable ResourceIdentifier sparkReporterOwningRid;
    private @Nullable ResourceIdentifier resourceManagementAttributionRid;
    private @Nullable UserId userId;
    private ImmutableSet.Builder<ResourceIdentifier> datasetRids = ImmutableSet.builder();
    private @Nullable String lsdHash;
    private @Nullable String lsdHashWithMetadataScrubbed;
    private @Nullable String lsdHashWithDatasetAndMetadataScrubbed;
    private @Nullable String unresolvedLsdHash;
    private @Nullable String unresolvedLsdHashWithMetadataScrubbed;
    private @Nullable String unresolvedLsdHashWithDatasetAndMetadataScrubbed;

    public Builder() {
      if (!(this instanceof SourceMetadata.Builder)) {
        throw new UnsupportedOperationException("Use: new SourceMetadata.Builder()");
      }
    }

    @CanIgnoreReturnValue
    public final SourceMetadata.Builder from(SourceMetadata instance) {
      Objects.requireNonNull(instance, "instance");
      Optional<String> graphIdOptional = instance.graphId();
      if (graphIdOptional.isPresent()) {
        graphId(graphIdOptional);
      }
      Optional<String> nodeIdOptional = instance.nodeId();
      if (nodeIdOptional.isPresent()) {
        nodeId(nodeIdOptional);
      }
      Optional<String> refRidOptional = instance.refRid();
      if (refRidOptional.isPresent()) {
        refRid(refRidOptional);
      }
      Optional<ResourceIdentifier> refParentRidOptional = instance.refParentRid();
      if (refParentRidOptional.isPresent()) {
        refParentRid(refParentRidOptional);
      }
      Optional<String> sourceIdOptional = instance.sourceId();
      if (sourceIdOptional.isPresent()) {
        sourceId(sourceIdOptional);
      }
      Optional<ResourceIdentifier> sparkReporterOwningRidOptional = instance.sparkReporterOwningRid();
      if (sparkReporterOwningRidOptional.isPresent()) {
        sparkReporterOwningRid(sparkReporterOwningRidOptional);
      }
      Optional<ResourceIdentifier> resourceManagementAttributionRidOptional = instance.resourceManagementAttributionRid();
      if (resourceManagementAttributionRidOptional.isPresent()) {
        resourceManagementAttributionRid(resourceManagementAttributionRidOptional);
      }
      userId(instance.userId());
      addAllDatasetRids(instance.datasetRids());
      Optional<String> lsdHashOptional = instance.lsdHash();
      if (lsdHashOptional.isPresent()) {
        lsdHash(lsdHashOptional);
      }
      Optional<String> lsdHashWithMetadataScrubbedOptional = instance.lsdHashWithMetadataScrubbed();
      if (lsdHashWithMetadataScrubbedOptional.isPresent()) {
        lsdHashWithMetadataScrubbed(lsdHashWithMetadataScrubbedOptional);
      }
      Optional<String> lsdHashWithDatasetAndMetadataScrubbedOptional = instance.lsdHashWithDatasetAndMetadataScrubbed();
      if (lsdHashWithDatasetAndMetadataScrubbedOptional.isPresent()) {
        lsdHashWithDatasetAndMetadataScrubbed(lsdHashWithDatasetAndMetadataScrubbedOptional);
      }
      Optional<String> unresolvedLsdHashOptional = instance.unresolvedLsdHash();
      if (unresolvedLsdHashOptional.isPresent()) {
        unresolvedLsdHash(unresolvedLsdHashOptional);
      }
      Optional<String> unresolvedLsdHashWithMetadataScrubbedOptional = instance.unresolvedLsdHashWithMetadataScrubbed();
      if (unresolvedLsdHashWithMetadataScrubbedOptional.isPresent()) {
        unresolvedLsdHashWithMetadataScrubbed(unresolvedLsdHashWithMetadataScrubbedOptional);
      }
      Optional<String> unresolvedLsdHashWithDatasetAndMetadataScrubbedOptional = instance.unresolvedLsdHashWithDatasetAndMetadataScrubbed();
      if (unresolvedLsdHashWithDatasetAndMetadataScrubbedOptional.isPresent()) {
        unresolvedLsdHashWithDatasetAndMetadataScrubbed(unresolvedLsdHashWithDatasetAndMetadataScrubbedOptional);
      }
      return (SourceMetadata.Builder) this;
    }

    @CanIgnoreReturnValue
    public final SourceMetadata.Builder graphId(String graphId) {
      this.graphId = Objects.requireNonNull(graphId, "graphId");
      return (SourceMetadata.Builder) this;
    }

    @JsonProperty("graphId")
    @CanIgnoreReturnValue
    public final SourceMetadata.Builder graphId(Optional<? extends String> graphId) {
      this.graphId = graphId.orElse(null);
      return (SourceMetadata.Builder) this;
    }

    @CanIgnoreReturnValue
    public final SourceMetadata.Builder nodeId(String nodeId) {
      this.nodeId = Objects.requireNonNull(nodeId, "nodeId");
      return (SourceMetadata.Builder) this;
    }

    @JsonProperty("nodeId")
    @CanIgnoreReturnValue
    public final SourceMetadata.Builder nodeId(Optional<? extends String> nodeId) {
      this.nodeId = nodeId.orElse(null);
      return (SourceMetadata.Builder) this;
    }

    @CanIgnoreReturnValue
    public final SourceMetadata.Builder refRid(String refRid) {
      this.refRid = Objects.requireNonNull(refRid, "refRid");
      return (SourceMetadata.Builder) this;
    }

    @JsonProperty("refRid")
    @CanIgnoreReturnValue
    public final SourceMetadata.Builder refRid(Optional<? extends String> refRid) {
      this.refRid = refRid.orElse(null);
      return (SourceMetadata.Builder) this;
    }

    @CanIgnoreReturnValue
    public final SourceMetadata.Builder refParentRid(ResourceIdentifier refParentRid) {
      this.refParentRid = Objects.requireNonNull(refParentRid, "refParentRid");
      return (SourceMetadata.Builder) this;
    }

    @JsonProperty("refParentRid")
    @CanIgnoreReturnValue
    public final SourceMetadata.Builder refParentRid(Optional<? extends ResourceIdentifier> refParentRid) {
      this.refParentRid = refParentRid.orElse(null);
      return (SourceMetadata.Builder) this;
    }

    @CanIgnoreReturnValue
    public final SourceMetadata.Builder sourceId(String sourceId) {
      this.sourceId = Objects.requireNonNull(sourceId, "sourceId");
      return (SourceMetadata.Builder) this;
    }

    @JsonProperty("sourceId")
    @CanIgnoreReturnValue
    public final SourceMetadata.Builder sourceId(Optional<? extends String> sourceId) {
      this.sourceId = sourceId.orElse(null);
      return (SourceMetadata.Builder) this;
    }

    @CanIgnoreReturnValue
    public final SourceMetadata.Builder sparkReporterOwningRid(ResourceIdentifier sparkReporterOwningRid) {
      this.sparkReporterOwningRid = Objects.requireNonNull(sparkReporterOwningRid, "sparkReporterOwningRid");
      return (SourceMetadata.Builder) this;
    }

    @JsonProperty("sparkReporterOwningRid")
    @CanIgnoreReturnValue
    public final SourceMetadata.Builder sparkReporterOwningRid(Optional<? extends ResourceIdentifier> sparkReporterOwningRid) {
      this.sparkReporterOwningRid = sparkReporterOwningRid.orElse(null);
      return (SourceMetadata.Builder) this;
    }

    @CanIgnoreReturnValue
    public final SourceMetadata.Builder resourceManagementAttributionRid(ResourceIdentifier resourceManagementAttributionRid) {
      this.resourceManagementAttributionRid = Objects.requireNonNull(resourceManagementAttributionRid, "resourceManagementAttributionRid");
      return (SourceMetadata.Builder) this;
    }

    @JsonProperty("resourceManagementAttributionRid")
    @CanIgnoreReturnValue
    public final SourceMetadata.Builder resourceManagementAttributionRid(Optional<? extends ResourceIdentifier> resourceManagementAttributionRid) {
      this.resourceManagementAttributionRid = resourceManagementAttributionRid.orElse(null);
      return (SourceMetadata.Builder) this;
    }

    @JsonProperty("userId")
    @CanIgnoreReturnValue
    public final SourceMetadata.Builder userId(UserId userId) {
      this.userId = Objects.requireNonNull(userId, "userId");
      initBits &= ~INIT_BIT_USER_ID;
      return (SourceMetadata.Builder) this;
    }

    @CanIgnoreReturnValue
    public final SourceMetadata.Builder addDatasetRids(ResourceIdentifier element) {
      this.datasetRids.add(element);
      return (SourceMetadata.Builder) this;
    }

    @CanIgnoreReturnValue
    public final SourceMetadata.Builder addDatasetRids(ResourceIdentifier... elements) {
      this.datasetRids.add(elements);
      return (SourceMetadata.Builder) this;
    }

    @JsonProperty("datasetRids")
    @CanIgnoreReturnValue
    public final SourceMetadata.Builder datasetRids(Iterable<? extends ResourceIdentifier> elements) {
      this.datasetRids = ImmutableSet.builder();
      return addAllDatasetRids(elements);
    }

    @CanIgnoreReturnValue
    public final SourceMetadata.Builder addAllDatasetRids(Iterable<? extends ResourceIdentifier> elements) {
      this.datasetRids.addAll(elements);
      return (SourceMetadata.Builder) this;
    }

    @CanIgnoreReturnValue
    public final SourceMetadata.Builder lsdHash(String lsdHash) {
      this.lsdHash = Objects.requireNonNull(lsdHash, "lsdHash");
      return (SourceMetadata.Builder) this;
    }

    @JsonProperty("lsdHash")
    @CanIgnoreReturnValue
    public final SourceMetadata.Builder lsdHash(Optional<? extends String> lsdHash) {
      this.lsdHash = lsdHash.orElse(null);
      return (SourceMetadata.Builder) this;
    }

    @CanIgnoreReturnValue
    public final SourceMetadata.Builder lsdHashWithMetadataScrubbed(String lsdHashWithMetadataScrubbed) {
      this.lsdHashWithMetadataScrubbed = Objects.requireNonNull(lsdHashWithMetadataScrubbed, "lsdHashWithMetadataScrubbed");
      return (SourceMetadata.Builder) this;
    }

    @JsonProperty("lsdHashWithMetadataScrubbed")
    @CanIgnoreReturnValue
    public final SourceMetadata.Builder lsdHashWithMetadataScrubbed(Optional<? extends String> lsdHashWithMetadataScrubbed) {
      this.lsdHashWithMetadataScrubbed = lsdHashWithMetadataScrubbed.orElse(null);
      return (SourceMetadata.Builder) this;
    }

    @CanIgnoreReturnValue
    public final SourceMetadata.Builder lsdHashWithDatasetAndMetadataScrubbed(String lsdHashWithDatasetAndMetadataScrubbed) {
      this.lsdHashWithDatasetAndMetadataScrubbed = Objects.requireNonNull(lsdHashWithDatasetAndMetadataScrubbed, "lsdHashWithDatasetAndMetadataScrubbed");
      return (SourceMetadata.Builder) this;
    }

    @JsonProperty("lsdHashWithDatasetAndMetadataScrubbed")
    @CanIgnoreReturnValue
    public final SourceMetadata.Builder lsdHashWithDatasetAndMetadataScrubbed(Optional<? extends String> lsdHashWithDatasetAndMetadataScrubbed) {
      this.lsdHashWithDatasetAndMetadataScrubbed = lsdHashWithDatasetAndMetadataScrubbed.orElse(null);
      return (SourceMetadata.Builder) this;
    }

    @CanIgnoreReturnValue
    public final SourceMetadata.Builder unresolvedLsdHash(String unresolvedLsdHash) {
      this.unresolvedLsdHash = Objects.requireNonNull(unresolvedLsdHash, "unresolvedLsdHash");
      return (SourceMetadata.Builder) this;
    }

    @JsonProperty("unresolvedLsdHash")
    @CanIgnoreReturnValue
    public final SourceMetadata.Builder unresolvedLsdHash(Optional<? extends String> unresolvedLsdHash) {
      this.unresolvedLsdHash = unresolvedLsdHash.orElse(null);
      return (SourceMetadata.Builder) this;
    }

    @CanIgnoreReturnValue
    public final SourceMetadata.Builder unresolvedLsdHashWithMetadataScrubbed(String unresolvedLsdHashWithMetadataScrubbed) {
      this.unresolvedLsdHashWithMetadataScrubbed = Objects.requireNonNull(unresolvedLsdHashWithMetadataScrubbed, "unresolvedLsdHashWithMetadataScrubbed");
      return (SourceMetadata.Builder) this;
    }

    @JsonProperty("unresolvedLsdHashWithMetadataScrubbed")
    @CanIgnoreReturnValue
    public final SourceMetadata.Builder unresolvedLsdHashWithMetadataScrubbed(Optional<? extends String> unresolvedLsdHashWithMetadataScrubbed) {
      this.unresolvedLsdHashWithMetadataScrubbed = unresolvedLsdHashWithMetadataScrubbed.orElse(null);
      return (SourceMetadata.Builder) this;
    }

    @CanIgnoreReturnValue
    public final SourceMetadata.Builder unresolvedLsdHashWithDatasetAndMetadataScrubbed(String unresolvedLsdHashWithDatasetAndMetadataScrubbed) {
      this.unresolvedLsdHashWithDatasetAndMetadataScrubbed = Objects.requireNonNull(unresolvedLsdHashWithDatasetAndMetadataScrubbed, "unresolvedLsdHashWithDatasetAndMetadataScrubbed");
      return (SourceMetadata.Builder) this;
    }

    @JsonProperty("unresolvedLsdHashWithDatasetAndMetadataScrubbed")
    @CanIgnoreReturnValue
    public final SourceMetadata.Builder unresolvedLsdHashWithDatasetAndMetadataScrubbed(Optional<? extends String> unresolvedLsdHashWithDatasetAndMetadataScrubbed) {
      this.unresolvedLsdHashWithDatasetAndMetadataScrubbed = unresolvedLsdHashWithDatasetAndMetadataScrubbed.orElse(null);
      return (SourceMetadata.Builder) this;
    }

    public ImmutableSourceMetadata build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableSourceMetadata(
          graphId,
          nodeId,
          refRid,
          refParentRid,
          sourceId,
          sparkReporterOwningRid,
          resourceManagementAttributionRid,
          userId,
          datasetRids.build(),
          lsdHash,
          lsdHashWithMetadataScrubbed,
          lsdHashWithDatasetAndMetadataScrubbed,
          unresolvedLsdHash,
          unresolvedLsdHashWithMetadataScrubbed,
          unresolvedLsdHashWithDatasetAndMetadataScrubbed);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_USER_ID) != 0) attributes.add("userId");
      return "Cannot build SourceMetadata, some of required attributes are not set " + attributes;
    }
  }
}
