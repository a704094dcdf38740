package latitude.api.parameters;

/**
 * Consulted by Parameter.makeConcrete only when a parameter's value is missing from the map.
 */
public enum MakeConcreteMode {
    /** returns itself if there is no ConcreteValue */
    RETURN_SELF_IF_MISSING_VALUE,

    /** throws a parameterValueNotFound error on missing ConcreteValue */
    FAIL_IF_MISSING_VALUE,
}
