/*
 * Creates meters in a tagged metric registry for dialogue.roundrobin.success, tagged with a
 * channel name, a host index and fixed library and Java tags. An instance comes from of; success()
 * then hands out a fresh staged builder that takes channelName, then hostIndex, and ends with
 * build for the meter or buildMetricName for the name alone. The registry is the only state
 * builders share.
 */
package shadow.palantir.driver.com.palantir.dialogue.core;

import com.palantir.logsafe.Preconditions;
import com.palantir.logsafe.Safe;

import shadow.palantir.driver.com.codahale.metrics.Meter;
import shadow.palantir.driver.com.google.errorprone.annotations.CheckReturnValue;
import shadow.palantir.driver.com.palantir.tritium.metrics.registry.MetricName;
import shadow.palantir.driver.com.palantir.tritium.metrics.registry.TaggedMetricRegistry;

final class DialogueRoundrobinMetrics {

    private static final String LIBRARY_NAME = "dialogue";

    private static final String LIBRARY_VERSION = "4.0.0";

    /**
     * Read once at class initialization; without a java.version property the tag value is
     * "unknown".
     */
    private static final String JAVA_VERSION = System.getProperty("java.version", "unknown");

    private final TaggedMetricRegistry registry;

    private DialogueRoundrobinMetrics(TaggedMetricRegistry registry) {
        this.registry = registry;
    }

    static DialogueRoundrobinMetrics of(TaggedMetricRegistry registry) {
        // A null registry is rejected here, before any builder can reach it.
        return new DialogueRoundrobinMetrics(Preconditions.checkNotNull(registry, "TaggedMetricRegistry"));
    }

    @CheckReturnValue
    SuccessBuilderChannelNameStage success() {
        // Typed as the channel-name stage so the compiler allows hostIndex only after channelName;
        // each call makes a new builder with unset tags.
        return new SuccessBuilder();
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
         * Both stay null until their stage sets them.
         */
        private String channelName;
        private String hostIndex;

        @Override
        @CheckReturnValue
        public SuccessBuilder channelName(@Safe String channelName) {
            // A tag may be set only once per builder; a second call throws, and a null value is
            // rejected on the next line.
            Preconditions.checkState(this.channelName == null, "channel-name is already set");
            this.channelName = Preconditions.checkNotNull(channelName, "channel-name is required");
            return this;
        }

        @Override
        @CheckReturnValue
        public SuccessBuilder hostIndex(@Safe String hostIndex) {
            // The host index is a string tag; once set it cannot be changed, and null is refused.
            Preconditions.checkState(this.hostIndex == null, "hostIndex is already set");
            this.hostIndex = Preconditions.checkNotNull(hostIndex, "hostIndex is required");
            return this;
        }

        @Override
        @CheckReturnValue
        public Meter build() {
            // Naming goes through buildMetricName, so meter and name always match.
            return registry.meter(buildMetricName());
        }

        @Override
        @CheckReturnValue
        public MetricName buildMetricName() {
            // Example: channelName "api" and hostIndex "0" give dialogue.roundrobin.success with
            // channel-name=api, hostIndex=0, libraryName=dialogue, libraryVersion=4.0.0 and
            // javaVersion from JAVA_VERSION.
            return MetricName.builder()
                    .safeName("dialogue.roundrobin.success")
                    .putSafeTags("channel-name", channelName)
                    .putSafeTags("hostIndex", hostIndex)
                    .putSafeTags("libraryName", LIBRARY_NAME)
                    .putSafeTags("libraryVersion", LIBRARY_VERSION)
                    .putSafeTags("javaVersion", JAVA_VERSION)
                    .build();
        }
    }

    @Override
    public String toString() {
        return "DialogueRoundrobinMetrics{" + "registry=" + registry + '}';
    }
}
