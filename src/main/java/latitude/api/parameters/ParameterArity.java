package latitude.api.parameters;

/**
 * Passed to makeConcrete to say whether a parameter resolves to one value or several.
 */
public enum ParameterArity {
    SINGLE_VALUE,
    // AnyOf(customerA, customerB, customerC)
    // Contains(string_column, "blah")
    // etc. - all x = any-of(...) statements
    MULTIPLE_VALUES
}
