/*
 * Coerces a loosely typed value into a requested wrapper class: a value already of that class is
 * returned as is, otherwise helpers parse strings or convert numbers and report failure as an
 * empty Optional, and any case still unresolved ends in a server error.
 */
package latitude.api.util;

import com.palantir.logsafe.SafeArg;
import com.palantir.logsafe.UnsafeArg;

import java.util.Optional;

import latitude.api.exception.ContourExceptions;

public final class CastUtils {
    private CastUtils() {}

    // Parses strings into numbers or booleans and converts between number types when a direct cast fails.
    public static <T> T safeCastObjectAsClass(Object value, Class<T> clazz) {
        // This is the only success path for a clazz that is neither a Number nor a Boolean type.
        if (clazz.isInstance(value)) {
            return clazz.cast(value);
        }

        // A null value skips every branch below and reaches the throw, reported with
        // actualClassName "null".
        if (Number.class.isAssignableFrom(clazz)) {
            if (value instanceof String) {
                Optional<T> possiblyParsed = tryParseStringAsNumber((String) value, clazz);
                if (possiblyParsed.isPresent()) {
                    return possiblyParsed.get();
                }
            } else if (value instanceof Number) {
                // Conversion can lose data: a Double 3.9 requested as Integer becomes 3, and a
                // Long 4294967297 becomes 1 because intValue keeps only the low 32 bits.
                Optional<T> possiblyConverted = tryConvertNumber((Number) value, clazz);
                if (possiblyConverted.isPresent()) {
                    return possiblyConverted.get();
                }
            }
        } else if (Boolean.class.isAssignableFrom(clazz)) {
            // Only the strings true or false, in any case, parse; "TRUE" gives true, while "yes"
            // or "1" fall through to the error.
            if (value instanceof String) {
                // Odd <t> casts are necessary here since generic type system isn't good at runtime.
                @SuppressWarnings("unchecked")
                Optional<T> possiblyParsed = (Optional<T>) tryParseStringAsBoolean((String) value);
                if (possiblyParsed.isPresent()) {
                    return possiblyParsed.get();
                }
            }
        }

        throw ContourExceptions.server500(
                "Could not resolve argument as desired cast type.",
                UnsafeArg.of("illegalArgument", value),
                SafeArg.of("actualClassName", value == null ? "null" : value.getClass().getSimpleName()),
                SafeArg.of("desiredClassName", clazz.getSimpleName()));
    }

    @SuppressWarnings("unchecked")
    private static <T> Optional<T> tryParseStringAsNumber(String str, Class<T> clazz) {
        // Can't be used as switch statement :(
        try {
            // Classes are matched by identity, so Number subclasses other than Integer, Double and
            // Long, such as Float, yield empty and end in the error.
            if (clazz == Integer.class) {
                return (Optional<T>) Optional.of(Integer.valueOf(str));
            } else if (clazz == Double.class) {
                return (Optional<T>) Optional.of(Double.valueOf(str));
            } else if (clazz == Long.class) {
                return (Optional<T>) Optional.of(Long.valueOf(str));
            }
        } catch (NumberFormatException e) {
            // A malformed string such as "4x", or one out of range such as "3000000000" for
            // Integer, counts as unparseable instead of propagating.
            return Optional.empty();
        }

        return Optional.empty();
    }

    private static Optional<Boolean> tryParseStringAsBoolean(String str) {
        if (str.equalsIgnoreCase("true")) {
            return Optional.of(true);
        } else {
            if (str.equalsIgnoreCase("false")) {
                return Optional.of(false);
            }
        }

        return Optional.empty();
    }

    @SuppressWarnings("unchecked")
    private static <T> Optional<T> tryConvertNumber(Number num, Class<T> clazz) {
        // Can't be used as switch statement :(
        if (clazz == Integer.class) {
            return (Optional<T>) Optional.of(num.intValue());
        } else if (clazz == Double.class) {
            return (Optional<T>) Optional.of(num.doubleValue());
        } else if (clazz == Long.class) {
            return (Optional<T>) Optional.of(num.longValue());
        }

        return Optional.empty();
    }
}
