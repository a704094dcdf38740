/*
 * Adds to ColumnInfo an identifier that logsafe marks as unsafe to log.
 */
package latitude.api.column;

import com.palantir.logsafe.Unsafe;

public interface IdentifiableColumn extends ColumnInfo {
    @Unsafe
    String getIdentifier();
}
