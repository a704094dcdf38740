/*
 * Turns a Foundry field schema into a tree of ContourFieldType values, and maps a Java runtime
 * value to one of a fixed set of shared scalar types. from reads the schema's type, then sends
 * each array, map-key, map-value and struct sub-schema back through from, so nested schemas become
 * nested values built with ContourFieldType's builder. extractFrom tests the value's class against
 * a chain of checks and returns one of the shared constants, or empty. The abstract accessors are
 * the values ContourFieldType stores, and ContourFieldType.Builder.from copies an instance through
 * them.
 */
package latitude.api.column.basic.type;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.Date;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import shadow.palantir.driver.com.palantir.foundry.schemas.api.types.FoundryFieldSchema;
import shadow.palantir.driver.com.palantir.foundry.schemas.api.types.FoundryFieldType;
import shadow.palantir.driver.org.immutables.value.Value;

@Value.Immutable
public abstract class ContourFieldTypeTuple {

  /**
   * Required: building without it throws IllegalStateException, and passing null throws
   * NullPointerException.
   */
  public abstract FoundryFieldType foundryFieldType();

  /**
   * Present only when the source schema had an array subtype; empty otherwise.
   */
  public abstract Optional<ContourFieldType> arrayInnerType();

  public abstract Optional<ContourFieldType> mapKeyType();

  public abstract Optional<ContourFieldType> mapValueType();

  /**
   * Present but possibly empty when the schema lists sub-schemas; empty only when it has none at
   * all.
   */
  public abstract Optional<List<ContourFieldType>> structSubTypes();

  /**
   * Recursion depth follows the schema's nesting: an array of maps of strings makes three calls to
   * from, one per level.
   */
  public static ContourFieldType from(FoundryFieldSchema foundryFieldSchema) {
    return ContourFieldType.builder()
        .foundryFieldType(foundryFieldSchema.getType())
        .arrayInnerType(maybeGetContourFieldType(foundryFieldSchema.getArraySubtype()))
        .mapKeyType(maybeGetContourFieldType(foundryFieldSchema.getMapKeyType()))
        .mapValueType(maybeGetContourFieldType(foundryFieldSchema.getMapValueType()))
        .structSubTypes(maybeGetContourFieldTypes(foundryFieldSchema.getSubSchemas()))
        .build();
  }

  /**
   * A null value fails every instanceof test and yields empty, as does any other class such as
   * byte[] or Character, so BINARY is never returned here.
   */
  public static Optional<ContourFieldType> extractFrom(Object objectValue) {
    if (objectValue instanceof String) {
      return Optional.of(ContourFieldType.STRING);
    } else if (objectValue instanceof Integer) {
      return Optional.of(ContourFieldType.INTEGER);
    } else if (objectValue instanceof Short) {
      return Optional.of(ContourFieldType.SHORT);
    } else if (objectValue instanceof Long) {
      return Optional.of(ContourFieldType.LONG);
    } else if (objectValue instanceof Float) {
      return Optional.of(ContourFieldType.FLOAT);
    } else if (objectValue instanceof Double) {
      return Optional.of(ContourFieldType.DOUBLE);
    } else if (objectValue instanceof BigDecimal) {
      return Optional.of(ContourFieldType.DECIMAL);
    } else if (objectValue instanceof Boolean) {
      return Optional.of(ContourFieldType.BOOLEAN);
    } else if (objectValue instanceof Timestamp) { // checked before Date, its superclass
      return Optional.of(ContourFieldType.TIMESTAMP);
    } else if (objectValue instanceof Date) {
      // java.sql.Date extends java.util.Date, so it also maps to DATE.
      return Optional.of(ContourFieldType.DATE);
    } else if (objectValue instanceof Byte) {
      return Optional.of(ContourFieldType.BYTE);
    } else
      return Optional.empty();
  }

  /**
   * Shared types with no nested parts, built once when the class loads; each equals any
   * ContourFieldType built with only the same FoundryFieldType.
   */
  public static final ContourFieldType BYTE =
      ContourFieldType.builder().foundryFieldType(FoundryFieldType.BYTE).build();
  public static final ContourFieldType INTEGER =
      ContourFieldType.builder().foundryFieldType(FoundryFieldType.INTEGER).build();
  public static final ContourFieldType SHORT =
      ContourFieldType.builder().foundryFieldType(FoundryFieldType.SHORT).build();
  public static final ContourFieldType LONG =
      ContourFieldType.builder().foundryFieldType(FoundryFieldType.LONG).build();
  public static final ContourFieldType FLOAT =
      ContourFieldType.builder().foundryFieldType(FoundryFieldType.FLOAT).build();
  public static final ContourFieldType DOUBLE =
      ContourFieldType.builder().foundryFieldType(FoundryFieldType.DOUBLE).build();
  public static final ContourFieldType DECIMAL =
      ContourFieldType.builder().foundryFieldType(FoundryFieldType.DECIMAL).build();
  public static final ContourFieldType BOOLEAN =
      ContourFieldType.builder().foundryFieldType(FoundryFieldType.BOOLEAN).build();
  public static final ContourFieldType DATE =
      ContourFieldType.builder().foundryFieldType(FoundryFieldType.DATE).build();
  public static final ContourFieldType TIMESTAMP =
      ContourFieldType.builder().foundryFieldType(FoundryFieldType.TIMESTAMP).build();
  public static final ContourFieldType STRING =
      ContourFieldType.builder().foundryFieldType(FoundryFieldType.STRING).build();
  public static final ContourFieldType BINARY =
      ContourFieldType.builder().foundryFieldType(FoundryFieldType.BINARY).build();

  /**
   * Keeps absence as absence and converts a present schema through from.
   */
  private static Optional<ContourFieldType> maybeGetContourFieldType(
      Optional<FoundryFieldSchema> maybeSchema) {
    if (!maybeSchema.isPresent()) {
      return Optional.empty();
    }
    return Optional.of(from(maybeSchema.get()));
  }

  private static Optional<List<ContourFieldType>> maybeGetContourFieldTypes(
      Optional<List<FoundryFieldSchema>> maybeSubSchema) {
    if (!maybeSubSchema.isPresent()) {
      return Optional.empty();
    }

    // Sub-schemas are converted in list order, so the i-th struct type matches the i-th
    // sub-schema; a null element would make Optional.of throw.
    return Optional.of(
        maybeSubSchema.get().stream()
            .map(schema -> maybeGetContourFieldType(Optional.of(schema)))
            .filter(Optional::isPresent)
            .map(Optional::get)
            .collect(Collectors.toList()));
  }
}
