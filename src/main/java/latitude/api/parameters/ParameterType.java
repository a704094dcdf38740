package latitude.api.parameters;

/** Type of parameter for defaults, enumeration, and input types */
@SuppressWarnings("ImmutableEnumChecker")
public enum ParameterType {
    /**
     * Jackson writes and reads these by name, so renaming a constant changes the accepted JSON.
     */
    STRING,
    INTEGER,
    DOUBLE,
    BOOLEAN,
    DATE,
    TIME,
    COLUMN
}
