/*
 * Holds one shared column whose name and identifier are both "*".
 */
package latitude.api.column.basic;

public final class BasicColumnInfoUtils {
    private BasicColumnInfoUtils() {}

    public static final BasicColumnInfo ALL =
            BasicColumnInfo.BasicColumnInfoBuilder.create("*").build();
}
