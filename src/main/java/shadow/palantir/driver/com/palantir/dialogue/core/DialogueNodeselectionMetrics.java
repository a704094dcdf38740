/*
 * Creates meters in a tagged metric registry for the single metric
 * dialogue.nodeselection.strategy, tagged with a channel name, a strategy and fixed library and
 * Java tags. Callers get an instance from of, call strategy() for a fresh staged builder, set
 * channelName and then strategy, and finish with build for the meter or buildMetricName for the
 * name alone. The registry is the only state builders share; each builder keeps its own two tag
 * values.
 */
package shadow.palantir.driver.com.palantir.dialogue.core;

import com.palantir.logsafe.Preconditions;
import com.palantir.logsafe.Safe;

import shadow.palantir.driver.com.codahale.metrics.Meter;
import shadow.palantir.driver.com.google.errorprone.annotations.CheckReturnValue;
import shadow.palantir.driver.com.palantir.tritium.metrics.registry.MetricName;
import shadow.palantir.driver.com.palantir.tritium.metrics.registry.TaggedMetricRegistry;

final class DialogueNodeselectionMetrics {

    private static final String LIBRARY_NAME = "dialogue";

    private static final String LIBRARY_VERSION = "4.0.0";

    /**
     * Read once when the class is initialized; if the java.version property is absent the tag
     * value is "unknown".
     */
    private static final String JAVA_VERSION = System.getProperty("java.version", "unknown");

    private final TaggedMetricRegistry registry;

    private DialogueNodeselectionMetrics(TaggedMetricRegistry registry) {
        this.registry = registry;
    }

    static DialogueNodeselectionMetrics of(TaggedMetricRegistry registry) {
        // A null registry fails here at construction rather than later at the first build call.
        return new DialogueNodeselectionMetrics(Preconditions.checkNotNull(registry, "TaggedMetricRegistry"));
    }

    @CheckReturnValue
    StrategyBuilderChannelNameStage strategy() {
        // Typed as the first stage interface, whose only method is channelName, so the compiler
        // enforces the tag order; each call yields a new builder, so values never carry over
        // between metrics.
        return new StrategyBuilder();
    }

    interface StrategyBuilderChannelNameStage {
        @CheckReturnValue
        StrategyBuilderStrategyStage channelName(@Safe String channelName);
    }

    interface StrategyBuilderStrategyStage {
        @CheckReturnValue
        StrategyBuildStage strategy(@Safe String strategy);
    }

    interface StrategyBuildStage {
        @CheckReturnValue
        Meter build();

        @CheckReturnValue
        MetricName buildMetricName();
    }

    private final class StrategyBuilder
            implements StrategyBuilderChannelNameStage, StrategyBuilderStrategyStage, StrategyBuildStage {
        /**
         * Both stay null until their stage runs; buildMetricName reads them as they stand.
         */
        private String channelName;
        private String strategy;

        @Override
        @CheckReturnValue
        public StrategyBuilder channelName(@Safe String channelName) {
            // Each tag may be set once per builder: a second call throws instead of overwriting,
            // and a null value is rejected on the next line.
            Preconditions.checkState(this.channelName == null, "channel-name is already set");
            this.channelName = Preconditions.checkNotNull(channelName, "channel-name is required");
            return this;
        }

        @Override
        @CheckReturnValue
        public StrategyBuilder strategy(@Safe String strategy) {
            Preconditions.checkState(this.strategy == null, "strategy is already set");
            this.strategy = Preconditions.checkNotNull(strategy, "strategy is required");
            return this;
        }

        @Override
        @CheckReturnValue
        public Meter build() {
            // Naming goes through buildMetricName, so the meter's name and the returned name
            // always match.
            return registry.meter(buildMetricName());
        }

        @Override
        @CheckReturnValue
        public MetricName buildMetricName() {
            // Example: channelName "api" and strategy "x" give dialogue.nodeselection.strategy
            // with tags channel-name=api, strategy=x, libraryName=dialogue, libraryVersion=4.0.0
            // and javaVersion taken from JAVA_VERSION.
            return MetricName.builder()
                    .safeName("dialogue.nodeselection.strategy")
                    .putSafeTags("channel-name", channelName)
                    .putSafeTags("strategy", strategy)
                    .putSafeTags("libraryName", LIBRARY_NAME)
                    .putSafeTags("libraryVersion", LIBRARY_VERSION)
                    .putSafeTags("javaVersion", JAVA_VERSION)
                    .build();
        }
    }

    @Override
    public String toString() {
        return "DialogueNodeselectionMetrics{" + "registry=" + registry + '}';
    }
}
