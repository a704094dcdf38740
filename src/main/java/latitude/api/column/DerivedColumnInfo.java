/*
 * Adds to ColumnInfo a validity check that Jackson leaves out of JSON.
 */
package latitude.api.column;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonIgnore;

public interface DerivedColumnInfo extends ColumnInfo {

    @JsonIgnore
    boolean isValid();
}
