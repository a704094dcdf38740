/*
 * Turns a stats Value into an OptionalLong row count. Only an exact value whose text parses as a
 * long yields a number; every other variant logs a warning and yields empty. It is used through
 * the shared stateless INSTANCE as the visitor passed to Value.accept.
 */
package latitude.api.results;

import com.palantir.logsafe.UnsafeArg;
import com.palantir.logsafe.logger.SafeLogger;
import com.palantir.logsafe.logger.SafeLoggerFactory;

import java.util.OptionalLong;

import shadow.palantir.driver.com.palantir.foundry.stats.service.api.ApproximateGaussianValue;
import shadow.palantir.driver.com.palantir.foundry.stats.service.api.ApproximateGenericValue;
import shadow.palantir.driver.com.palantir.foundry.stats.service.api.ExactValue;
import shadow.palantir.driver.com.palantir.foundry.stats.service.api.Value;

public final class LongValueExtractor implements Value.Visitor<OptionalLong> {

    private static final SafeLogger log = SafeLoggerFactory.get(LongValueExtractor.class);
    /**
     * Stateless singleton; the private constructor leaves this as the only instance.
     */
    public static final LongValueExtractor INSTANCE = new LongValueExtractor();

    private LongValueExtractor() {}

    @Override
    public OptionalLong visitExactValue(ExactValue exactValue) {
        String exactString = exactValue.getValue();
        try {
            // For example "1024" gives 1024, while "12.5" or a number beyond Long.MAX_VALUE throws
            // NumberFormatException and falls to the empty branch below.
            return OptionalLong.of(Long.parseLong(exactString));
        } catch (NumberFormatException e) {
            // The raw text is wrapped in UnsafeArg so it is marked unsafe for log export, and the
            // exception is attached for its stack trace.
            log.warn(
                    "Unable to get row count, DatasetStats had non-numeric value for row count.",
                    UnsafeArg.of("invalidRowCount", exactString),
                    e);
            return OptionalLong.empty();
        }
    }

    @Override
    public OptionalLong visitApproximateGenericValue(ApproximateGenericValue approximateGenericValue) {
        log.warn(
                "Unable to get row count, DatasetStats had approximate value for row count",
                UnsafeArg.of("approximateGenericValue", approximateGenericValue));
        return OptionalLong.empty();
    }

    @Override
    public OptionalLong visitApproximateGaussianValue(ApproximateGaussianValue approximateGaussianValue) {
        log.warn(
                "Unable to get row count, DatasetStats had approximate value for row count",
                UnsafeArg.of("approximateGaussianValue", approximateGaussianValue));
        return OptionalLong.empty();
    }

    @Override
    public OptionalLong visitUnknown(String unknown) {
        log.warn(
                "Unable to get row count, DatasetStats had approximate value for row count",
                UnsafeArg.of("unknown", unknown));
        return OptionalLong.empty();
    }
}
