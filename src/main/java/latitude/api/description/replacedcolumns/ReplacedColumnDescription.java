/*
 * Common type for column replacements. Jackson picks the concrete class from a "type" name, and
 * each implementation turns a supplied column into its replacement column info.
 */
package latitude.api.description.replacedcolumns;

import com.palantir.logsafe.Unsafe;

import latitude.api.column.IdentifiableColumn;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonSubTypes;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonTypeInfo;

/**
 * With EXTERNAL_PROPERTY, the type name sits beside this value in the containing object, not
 * inside the value itself.
 */
@JsonTypeInfo(
        use = JsonTypeInfo.Id.NAME,
        property = "type",
        include = JsonTypeInfo.As.EXTERNAL_PROPERTY,
        visible = false)
@JsonSubTypes({
        @JsonSubTypes.Type(value = RetypedColumnDescription.class, name = "retypedColumn"),
        @JsonSubTypes.Type(value = ParsedDateTimeReplacedColumnDescription.class, name = "parsedDateTime"),
        @JsonSubTypes.Type(value = RenamedReplacedColumnDescription.class, name = "renamedColumn"),
        @JsonSubTypes.Type(value = HashedReplacedColumnDescription.class, name = "hashedValue"),
})
public interface ReplacedColumnDescription {
    IdentifiableColumn makeColumnInfo(IdentifiableColumn column);

    @Unsafe
    String getColumnName();
}
