/*
 * Creates meters for three pin-until-error metrics in a tagged metric registry: success per
 * channel and host index, next-node events per channel and reason, and reshuffles per channel.
 * success() and nextNode() hand out fresh staged builders that take channelName first, then their
 * second tag, and end with build or buildMetricName; reshuffle needs only the channel name, so it
 * returns the meter in one call. Every metric also carries fixed libraryName, libraryVersion and
 * javaVersion tags, and the registry given to of is the only state the builders share.
 */
package shadow.palantir.driver.com.palantir.dialogue.core;

import com.palantir.logsafe.Preconditions;
import com.palantir.logsafe.Safe;

import shadow.palantir.driver.com.codahale.metrics.Meter;
import shadow.palantir.driver.com.google.errorprone.annotations.CheckReturnValue;
import shadow.palantir.driver.com.palantir.tritium.metrics.registry.MetricName;
import shadow.palantir.driver.com.palantir.tritium.metrics.registry.TaggedMetricRegistry;

final class DialoguePinuntilerrorMetrics {

    private static final String LIBRARY_NAME = "dialogue";

    private static final String LIBRARY_VERSION = "4.0.0";

    /**
     * Read once at class initialization, falling back to "unknown" when the java.version property
     * is not set.
     */
    private static final String JAVA_VERSION = System.getProperty("java.version", "unknown");

    private final TaggedMetricRegistry registry;

    private DialoguePinuntilerrorMetrics(TaggedMetricRegistry registry) {
        this.registry = registry;
    }

    static DialoguePinuntilerrorMetrics of(TaggedMetricRegistry registry) {
        // A null registry is rejected here, so builders and reshuffle can use the field without
        // checking it.
        return new DialoguePinuntilerrorMetrics(Preconditions.checkNotNull(registry, "TaggedMetricRegistry"));
    }

    @CheckReturnValue
    SuccessBuilderChannelNameStage success() {
        // Returned as the channel-name stage, so the host index can only be given after the
        // channel name; each call makes a new builder with empty tags.
        return new SuccessBuilder();
    }

    @CheckReturnValue
    NextNodeBuilderChannelNameStage nextNode() {
        // Same staging as success(): channel name first, then reason, each on a builder of its
        // own.
        return new NextNodeBuilder();
    }

    @CheckReturnValue
    Meter reshuffle(@Safe String channelName) {
        // With only one variable tag there is no builder stage; the name comes from
        // reshuffleMetricName so the meter and the static name agree.
        return registry.meter(reshuffleMetricName(channelName));
    }

    /**
     * Static, so the name can be computed without an instance or registry, e.g. channel "api"
     * gives dialogue.pinuntilerror.reshuffle with channel-name=api plus the three fixed tags.
     */
    static MetricName reshuffleMetricName(@Safe String channelName) {
        return MetricName.builder()
                .safeName("dialogue.pinuntilerror.reshuffle")
                .putSafeTags("channel-name", channelName)
                .putSafeTags("libraryName", LIBRARY_NAME)
                .putSafeTags("libraryVersion", LIBRARY_VERSION)
                .putSafeTags("javaVersion", JAVA_VERSION)
                .build();
    }

    interface SuccessBuilderChannelNameStage {
        @CheckReturnValue
        SuccessBuilderHostIndexStage channelName(@Safe String channelName);
    }

    interface SuccessBuilderHostIndexStage {
        @CheckReturnValue
        SuccessBuildStage hostIndex(@Safe String hostIndex);
    }

    interface SuccessBuildStage {
        @CheckReturnValue
        Meter build();

        @CheckReturnValue
        MetricName buildMetricName();
    }

    private final class SuccessBuilder
            implements SuccessBuilderChannelNameStage, SuccessBuilderHostIndexStage, SuccessBuildStage {
        /**
         * Null until their stage sets them; each builder is used for one metric name.
         */
        private String channelName;
        private String hostIndex;

        @Override
        @CheckReturnValue
        public SuccessBuilder channelName(@Safe String channelName) {
            // Setting a tag twice throws rather than silently replacing it; null values are
            // rejected on the next line.
            Preconditions.checkState(this.channelName == null, "channel-name is already set");
            this.channelName = Preconditions.checkNotNull(channelName, "channel-name is required");
            return this;
        }

        @Override
        @CheckReturnValue
        public SuccessBuilder hostIndex(@Safe String hostIndex) {
            // The host index is carried as a string tag, so callers convert it themselves; it too
            // may be set only once and not to null.
            Preconditions.checkState(this.hostIndex == null, "hostIndex is already set");
            this.hostIndex = Preconditions.checkNotNull(hostIndex, "hostIndex is required");
            return this;
        }

        @Override
        @CheckReturnValue
        public Meter build() {
            // Delegates to buildMetricName so the meter registered and the name reported are built
            // from the same tags.
            return registry.meter(buildMetricName());
        }

        @Override
        @CheckReturnValue
        public MetricName buildMetricName() {
            // Example: channelName "api" and hostIndex "2" give dialogue.pinuntilerror.success
            // with channel-name=api, hostIndex=2, libraryName=dialogue, libraryVersion=4.0.0 and
            // javaVersion from JAVA_VERSION.
            return MetricName.builder()
                    .safeName("dialogue.pinuntilerror.success")
                    .putSafeTags("channel-name", channelName)
                    .putSafeTags("hostIndex", hostIndex)
                    .putSafeTags("libraryName", LIBRARY_NAME)
                    .putSafeTags("libraryVersion", LIBRARY_VERSION)
                    .putSafeTags("javaVersion", JAVA_VERSION)
                    .build();
        }
    }

    interface NextNodeBuilderChannelNameStage {
        @CheckReturnValue
        NextNodeBuilderReasonStage channelName(@Safe String channelName);
    }

    interface NextNodeBuilderReasonStage {
        @CheckReturnValue
        NextNodeBuildStage reason(@Safe String reason);
    }

    interface NextNodeBuildStage {
        @CheckReturnValue
        Meter build();

        @CheckReturnValue
        MetricName buildMetricName();
    }

    /**
     * Same shape as SuccessBuilder, but its second tag is reason and it names
     * dialogue.pinuntilerror.nextNode.
     */
    private final class NextNodeBuilder
            implements NextNodeBuilderChannelNameStage, NextNodeBuilderReasonStage, NextNodeBuildStage {
        private String channelName;
        private String reason;

        @Override
        @CheckReturnValue
        public NextNodeBuilder channelName(@Safe String channelName) {
            Preconditions.checkState(this.channelName == null, "channel-name is already set");
            this.channelName = Preconditions.checkNotNull(channelName, "channel-name is required");
            return this;
        }

        @Override
        @CheckReturnValue
        public NextNodeBuilder reason(@Safe String reason) {
            // Once-only and non-null, like the channel name; a repeated call throws.
            Preconditions.checkState(this.reason == null, "reason is already set");
            this.reason = Preconditions.checkNotNull(reason, "reason is required");
            return this;
        }

        @Override
        @CheckReturnValue
        public Meter build() {
            return registry.meter(buildMetricName());
        }

        @Override
        @CheckReturnValue
        public MetricName buildMetricName() {
            // Example: channelName "api" and reason "r" give dialogue.pinuntilerror.nextNode with
            // channel-name=api, reason=r and the three fixed tags.
            return MetricName.builder()
                    .safeName("dialogue.pinuntilerror.nextNode")
                    .putSafeTags("channel-name", channelName)
                    .putSafeTags("reason", reason)
                    .putSafeTags("libraryName", LIBRARY_NAME)
                    .putSafeTags("libraryVersion", LIBRARY_VERSION)
                    .putSafeTags("javaVersion", JAVA_VERSION)
                    .build();
        }
    }

    @Override
    public String toString() {
        return "DialoguePinuntilerrorMetrics{" + "registry=" + registry + '}';
    }
}
