// Stand-in for an unavailable library (contour ipc): only the members this driver calls.
package shadow.palantir.driver.com.palantir.contour.ipc.arrow;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import shadow.palantir.driver.com.palantir.contour.ipc.TableLatitudeResultMetadata;
import shadow.palantir.driver.com.palantir.foundry.schemas.api.types.FoundryFieldSchema;
import shadow.palantir.driver.com.palantir.foundry.schemas.api.types.FoundryFieldType;
import shadow.palantir.driver.org.apache.arrow.vector.types.FloatingPointPrecision;
import shadow.palantir.driver.org.apache.arrow.vector.types.pojo.ArrowType;
import shadow.palantir.driver.org.apache.arrow.vector.types.pojo.Field;
import shadow.palantir.driver.org.apache.arrow.vector.types.pojo.Schema;

/** Reads an Arrow schema as the named {@link FoundryFieldSchema}s of a table result. */
public final class ArrowSchemaUtils {
    private ArrowSchemaUtils() {}

    public static TableLatitudeResultMetadata toTableLatitudeResultMetadata(Schema schema) {
        return new TableLatitudeResultMetadata(
                schema.getFields().stream().map(ArrowSchemaUtils::toFieldSchema).collect(Collectors.toList()));
    }

    private static FoundryFieldSchema toFieldSchema(Field field) {
        FoundryFieldSchema.Builder builder = FoundryFieldSchema.builder()
                .name(field.getName())
                .nullable(field.isNullable())
                .customMetadata(field.getMetadata() == null ? Map.of() : field.getMetadata());
        ArrowType type = field.getType();
        List<Field> children = field.getChildren();
        switch (type.getTypeID()) {
            case Int:
                int bits = ((ArrowType.Int) type).getBitWidth();
                return builder.type(bits == 8
                                ? FoundryFieldType.BYTE
                                : bits == 16
                                        ? FoundryFieldType.SHORT
                                        : bits == 32 ? FoundryFieldType.INTEGER : FoundryFieldType.LONG)
                        .build();
            case FloatingPoint:
                return builder.type(((ArrowType.FloatingPoint) type).getPrecision() == FloatingPointPrecision.DOUBLE
                                ? FoundryFieldType.DOUBLE
                                : FoundryFieldType.FLOAT)
                        .build();
            case Decimal:
                ArrowType.Decimal decimal = (ArrowType.Decimal) type;
                return builder.type(FoundryFieldType.DECIMAL)
                        .precision(decimal.getPrecision())
                        .scale(decimal.getScale())
                        .build();
            case Bool:
                return builder.type(FoundryFieldType.BOOLEAN).build();
            case Date:
                return builder.type(FoundryFieldType.DATE).build();
            case Timestamp:
                return builder.type(FoundryFieldType.TIMESTAMP).build();
            case Utf8:
            case LargeUtf8:
                return builder.type(FoundryFieldType.STRING).build();
            case Binary:
            case LargeBinary:
            case FixedSizeBinary:
                return builder.type(FoundryFieldType.BINARY).build();
            case List:
                return builder.type(FoundryFieldType.ARRAY)
                        .arraySubtype(toFieldSchema(children.get(0)))
                        .build();
            case Map:
                // Map entries are a struct whose children are the key and the value.
                List<Field> entry = children.get(0).getChildren();
                return builder.type(FoundryFieldType.MAP)
                        .mapKeyType(toFieldSchema(entry.get(0)))
                        .mapValueType(toFieldSchema(entry.get(1)))
                        .build();
            case Struct:
                return builder.type(FoundryFieldType.STRUCT)
                        .subSchemas(children.stream().map(ArrowSchemaUtils::toFieldSchema).collect(Collectors.toList()))
                        .build();
            default:
                throw new IllegalArgumentException("Unsupported Arrow type: " + type);
        }
    }
}
