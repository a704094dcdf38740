package latitude.api.graph.boards.combinecolumns;

import com.palantir.logsafe.SafeArg;
import com.palantir.logsafe.logger.SafeLogger;
import com.palantir.logsafe.logger.SafeLoggerFactory;

import java.util.Locale;
import java.util.Map;
import java.util.function.Function;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonCreator;
import shadow.palantir.driver.one.util.streamex.StreamEx;

/**
 * Describes the position where a combined column will be placed in the results.
 * LEFT_OF_COMBINING_COLUMNS - Combined column will be positioned relative to the location of the combining column.
 * LAST_COLUMN - Column will be placed as the last column in grid.
 */
public enum CombinedColumnPosition {
    LEFT_OF_COMBINING_COLUMNS,
    LAST_COLUMN;

    private static final SafeLogger log = SafeLoggerFactory.get(CombinedColumnPosition.class);

    public static final CombinedColumnPosition DEFAULT_VALUE = LAST_COLUMN;

    /**
     * Keys are lowercased with Locale.ROOT so lookup ignores case, e.g. "Last_Column" and
     * "last_column" both map to LAST_COLUMN.
     */
    private static final Map<String, CombinedColumnPosition> valuesByName = StreamEx.of(values())
            .toMap(combinedColumnPosition -> combinedColumnPosition.name().toLowerCase(Locale.ROOT),
                    Function.identity());

    @JsonCreator
    public static CombinedColumnPosition fromString(String position) {
        // A null position throws NullPointerException here rather than falling back to the
        // default.
        String lowercaseName = position.toLowerCase(Locale.ROOT);
        if (valuesByName.containsKey(lowercaseName)) {
            return valuesByName.get(lowercaseName);
        }

        // Unknown names do not fail deserialization; they are logged and replaced by LAST_COLUMN.
        log.warn(
                "Received invalid string for combine column position deserialization: {}. Defaulting to: {}",
                SafeArg.of("receivedValue", position),
                SafeArg.of("defaultValue", DEFAULT_VALUE));
        return DEFAULT_VALUE;
    }

}
