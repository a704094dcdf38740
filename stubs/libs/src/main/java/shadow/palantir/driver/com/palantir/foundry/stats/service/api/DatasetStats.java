// Stand-in for an unavailable library (dataset stats): only the members this driver calls.
package shadow.palantir.driver.com.palantir.foundry.stats.service.api;

import java.util.Objects;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonCreator;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonProperty;

/** Statistics of a dataset; this driver reads only the row count. */
@JsonIgnoreProperties(ignoreUnknown = true)
public final class DatasetStats {
    private final Value rowCount;

    @JsonCreator
    private DatasetStats(@JsonProperty("rowCount") Value rowCount) {
        this.rowCount = Objects.requireNonNull(rowCount, "rowCount");
    }

    public static DatasetStats of(Value rowCount) {
        return new DatasetStats(rowCount);
    }

    @JsonProperty("rowCount")
    public Value getRowCount() {
        return rowCount;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DatasetStats && rowCount.equals(((DatasetStats) other).rowCount);
    }

    @Override
    public int hashCode() {
        return rowCount.hashCode();
    }

    @Override
    public String toString() {
        return "DatasetStats{rowCount: " + rowCount + "}";
    }
}
