/*
 * Represents a column typeclass as a name and a kind, serialized and deserialized through
 * ImmutableTypeclassV1. It also offers helpers that build typeclasses from legacy plain strings or
 * return a generic default.
 */
package latitude.api.column.typeclass;

import java.util.List;
import java.util.stream.Collectors;

import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonSerialize;
import shadow.palantir.driver.com.google.common.collect.ImmutableList;

@JsonDeserialize(as = ImmutableTypeclassV1.class)
@JsonSerialize(as = ImmutableTypeclassV1.class)
public interface Typeclass {

    String name();

    String kind();

    /**
     * A null list yields an empty immutable list. Each string becomes both the name and the kind,
     * so "x" maps to name "x" and kind "x". A null element makes the builder throw
     * NullPointerException.
     */
    static List<Typeclass> legacyFallback(List<String> stringTypeclasses) {
        if (stringTypeclasses == null) {
            return ImmutableList.of();
        }
        return stringTypeclasses.stream()
                .map(stringTypeclass -> TypeclassV1.builder()
                        .name(stringTypeclass)
                        .kind(stringTypeclass)
                        .build())
                .collect(Collectors.toList());
    }

    static Typeclass defaultTypeclass() {
        return TypeclassV1.builder().name("generic").kind("generic").build();
    }
}
