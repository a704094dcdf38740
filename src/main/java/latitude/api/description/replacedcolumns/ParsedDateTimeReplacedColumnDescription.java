/*
 * Describes replacing a named column with a date parsed from it, using a format string and an
 * optional time zone. makeColumnInfo builds a ParsedDateColumnInfoV1 from the supplied column with
 * that format and zone. Jackson fills all three fields through the constructor. Equality, hashing
 * and toString use all three.
 */
package latitude.api.description.replacedcolumns;

import java.util.Objects;
import java.util.Optional;

import latitude.api.column.IdentifiableColumn;
import latitude.api.column.parseddate.ParsedDateColumnInfoV1;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonProperty;

public final class ParsedDateTimeReplacedColumnDescription implements ReplacedColumnDescription {
    private final String columnName;
    private final String format;
    /**
     * An empty Optional stands for no zone. Optional.equals treats two empty values as equal and
     * compares present values by content.
     */
    private final Optional<String> timezone;

    public ParsedDateTimeReplacedColumnDescription(
            @JsonProperty("columnName") String columnName,
            @JsonProperty("format") String format,
            @JsonProperty("timezone") Optional<String> timezone) {
        this.columnName = columnName;
        this.format = format;
        this.timezone = timezone;
    }

    @Override
    public IdentifiableColumn makeColumnInfo(IdentifiableColumn column) {
        // The stored columnName is not used here; the caller chooses which column is passed in and
        // replaced.
        return new ParsedDateColumnInfoV1(column, format, timezone);
    }

    @Override
    public String getColumnName() {
        return columnName;
    }

    public String getFormat() {
        return format;
    }

    public Optional<String> getTimezone() {
        return timezone;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        ParsedDateTimeReplacedColumnDescription that = (ParsedDateTimeReplacedColumnDescription) obj;
        return Objects.equals(columnName, that.columnName) &&
                Objects.equals(format, that.format) &&
                Objects.equals(timezone, that.timezone);
    }

    @Override
    public int hashCode() {
        return Objects.hash(columnName, format, timezone);
    }

    @Override
    public String toString() {
        return "ParsedDateTimeReplacedColumnDescription{" +
                "columnName='" + columnName + '\'' +
                ", format='" + format + '\'' +
                ", timezone=" + timezone +
                '}';
    }
}
