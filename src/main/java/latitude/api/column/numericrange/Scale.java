/*
 * Marker type for bucket scales. Jackson reads the scale kind, LINEAR or LOGARITHMIC, from a
 * sibling scaleType property that sits beside the scale value.
 */
package latitude.api.column.numericrange;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonSubTypes;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonTypeInfo;

@JsonTypeInfo(
        use = JsonTypeInfo.Id.NAME,
        property = "scaleType",
        include = JsonTypeInfo.As.EXTERNAL_PROPERTY,
        visible = false)
@JsonSubTypes({
        @JsonSubTypes.Type(value = LinearScale.class, name = "LINEAR"),
        @JsonSubTypes.Type(value = LogScale.class, name = "LOGARITHMIC")
})
public interface Scale {}
