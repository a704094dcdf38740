/*
 * Holds an immutable map from ParameterId to raw values and turns those values into typed lists
 * when a parameter is resolved. Lookups go through getValuesForParameter, which throws
 * ParameterValueNotFoundException for an absent key and then shapes the value by arity.
 * mergedKeepExisting and retainOnly return new maps instead of changing this one. The static
 * factories build maps from the default values of parameter infos. The nested Serializer and
 * Deserializer wrap the map in a single "parameters" JSON field and convert ColumnInfo values to
 * and from JSON objects, so a ColumnInfo that is written out is read back as a ColumnInfo.
 */
package latitude.api.parameters;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import latitude.api.column.ColumnInfo;
import latitude.api.exception.ContourExceptions;
import latitude.api.jackson.ContourJackson;
import latitude.api.util.CastUtils;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonIgnore;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonProperty;
import shadow.palantir.driver.com.fasterxml.jackson.core.JsonGenerator;
import shadow.palantir.driver.com.fasterxml.jackson.core.JsonParser;
import shadow.palantir.driver.com.fasterxml.jackson.core.TreeNode;
import shadow.palantir.driver.com.fasterxml.jackson.core.type.TypeReference;
import shadow.palantir.driver.com.fasterxml.jackson.databind.DeserializationContext;
import shadow.palantir.driver.com.fasterxml.jackson.databind.JsonDeserializer;
import shadow.palantir.driver.com.fasterxml.jackson.databind.JsonSerializer;
import shadow.palantir.driver.com.fasterxml.jackson.databind.SerializerProvider;
import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonSerialize;
import shadow.palantir.driver.com.fasterxml.jackson.databind.type.TypeFactory;
import shadow.palantir.driver.com.google.common.collect.ImmutableList;
import shadow.palantir.driver.one.util.streamex.EntryStream;
import shadow.palantir.driver.one.util.streamex.StreamEx;
import shadow.palantir.driver.org.immutables.value.Value;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonDeserialize(using = ParameterMap.Deserializer.class)
@JsonSerialize(using = ParameterMap.Serializer.class)
@Value.Immutable
public abstract class ParameterMap {

    /**
     * The property annotation, the Serializer and the Deserializer all use this one name, so the
     * wrapper field is the same when writing and when reading.
     */
    private static final String PARAMETERS_FIELD_NAME = "parameters";

    @JsonIgnore
    public Set<ParameterId> getParameterIds() {
        // This is a read-only view over the current keys, so callers cannot add or remove
        // parameters through it.
        return Collections.unmodifiableSet(parameters().keySet());
    }

    /**
     * Values are stored raw and untyped; typed access goes through getValuesForParameter, which
     * casts each value to the requested class.
     */
    @JsonProperty(PARAMETERS_FIELD_NAME)
    @Value.Parameter
    public abstract Map<ParameterId, Object> parameters();

    @JsonIgnore
    public <T> List<T> getValuesForParameter(
            ParameterId parameterId, Class<T> clazz, ParameterArity arity)
            throws ParameterValueNotFoundException {

        // This throws before any conversion if the key is absent, so both arity branches below
        // always receive a value that was actually stored under the id.
        Object value = getObjectForParameterChecked(parameterId);

        // Examples: a stored "" gives an empty list under either arity, and a stored "x" gives a
        // one-element list under either arity. A stored ["a","b"] under MULTIPLE_VALUES gives two
        // items, each cast to clazz.
        switch (arity) {
            case SINGLE_VALUE:
                return listAsSingleValEmptyStringAsNull(value, clazz);
            case MULTIPLE_VALUES:
                return listAsMultipleValuesEmptyStringAsNull(value, clazz);
        }
        // Only an arity constant that neither case above handles reaches this line, and it then
        // fails with a server error.
        throw ContourExceptions.server500IllegalEnum(arity);
    }

    @JsonIgnore
    public boolean hasValueForParameter(ParameterId parameterId) {
        // Only the key's presence is checked, which is the same test getObjectForParameterChecked
        // uses. So true here means getValuesForParameter will not throw
        // ParameterValueNotFoundException for this id.
        return parameters().containsKey(parameterId);
    }

    /**
     * Merges the current parameter map with a given new parameter map. In case of conflict the
     * existing map wins. Null values are ignored, turning null's into non-existing parameters.
     */
    @JsonIgnore
    public ParameterMap mergedKeepExisting(ParameterMap otherMap) {

        // We only want the keys we don't already have values for, and not null values
        Map<ParameterId, Object> newParameters =
                StreamEx.of(otherMap.getParameterIds())
                        .remove(this::hasValueForParameter)
                        .mapToEntry(
                                (ParameterId id) -> otherMap.parameters().get(id))
                        .nonNullValues()
                        .append(parameters())
                        .toMap();

        // Example: this map holds {a:1} and other holds {a:2, b:null, c:3}. a is removed because
        // this map already has it, b is dropped as a null value, c is kept, and appending this map
        // gives {a:1, c:3}. The keys are disjoint before toMap, so no duplicate-key conflict can
        // arise there.
        return ParameterMap.of(newParameters);
    }

    @JsonIgnore
    public ParameterMap retainOnly(Collection<ParameterId> idsToBeRetained) {
        // Only entries whose key appears in idsToBeRetained are kept. Ids in the collection that
        // this map lacks are ignored, not added. contains is called once per entry, so the cost
        // depends on the collection type passed in.
        Map<ParameterId, Object> newParameters =
                EntryStream.of(parameters()).filterKeys(idsToBeRetained::contains).toMap();
        return ParameterMap.of(newParameters);
    }

    @JsonIgnore
    private Object getObjectForParameterChecked(ParameterId parameterId)
            throws ParameterValueNotFoundException {
        // Presence is decided by containsKey, not by whether get returns null. The exception
        // carries the whole current map so that callers can report which ids were available.
        if (!parameters().containsKey(parameterId)) {
            throw new ParameterValueNotFoundException(parameterId, parameters());
        }
        return parameters().get(parameterId);
    }

    @JsonIgnore
    private <T> List<T> listAsMultipleValuesEmptyStringAsNull(Object value, Class<T> clazz) {

        // Only a List value is split into items, and each item is cast on its own. Unlike the
        // single-value path, an item that is an empty string gets no empty-string treatment here.
        if (value instanceof List) {
            return StreamEx.of((List) value)
                    .map(item -> CastUtils.safeCastObjectAsClass(item, clazz))
                    .toList();
        } else {
            // A non-list value under MULTIPLE_VALUES is handled exactly like a single value, so
            // "x" yields ["x"] and "" yields an empty list.
            return listAsSingleValEmptyStringAsNull(value, clazz);
        }
    }

    @JsonIgnore
    private <T> List<T> listAsSingleValEmptyStringAsNull(Object value, Class<T> clazz) {
        // An empty string counts as no value, so the result is an empty list rather than a list
        // holding "".
        if (value instanceof String && ((String) value).isEmpty()) {
            return Collections.emptyList();
        }
        // Guava's ImmutableList.of throws on a null element, so a null result from the cast fails
        // here instead of producing a list that holds null.
        return ImmutableList.of(CastUtils.safeCastObjectAsClass(value, clazz));
    }

    public static ParameterMap empty() {
        // The generated builder with no entries set gives a map that has no parameters.
        return ImmutableParameterMap.builder().build();
    }

    public static ParameterMap of(Map<? extends ParameterId, ?> parameters) {
        // The key type is a wildcard, so a map keyed by a subtype of ParameterId is accepted as it
        // is.
        return ImmutableParameterMap.of(parameters);
    }

    public static ParameterMap from(Collection<ParameterInfo> parameters) {
        // Each info's default value becomes the entry for its id. StreamEx toMap fails if two
        // infos share the same id.
        Map<ParameterId, Object> map =
                StreamEx.of(parameters).toMap(ParameterInfo::id, ParameterInfo::defaultValue);

        return ImmutableParameterMap.of(map);
    }

    public static ParameterMap fromLocalParameterInfo(Collection<LocalParameterInfo> parameters) {
        // This works the same way as from, but reads ids and defaults from LocalParameterInfo.
        Map<ParameterId, Object> map =
                StreamEx.of(parameters)
                        .toMap(LocalParameterInfo::id, LocalParameterInfo::defaultValue);

        return ImmutableParameterMap.of(map);
    }

    public static class Deserializer extends JsonDeserializer<Object> {
        @Override
        public Object deserialize(JsonParser parser, DeserializationContext _context)
                throws IOException {
            // The whole object is read as a tree and only the "parameters" field is taken, so any
            // other fields beside it are skipped.
            TreeNode tree = parser.readValueAsTree();

            // The field is rendered back to JSON text and parsed again with the shared
            // ContourJackson mapper, so that mapper's own handling builds the ParameterId keys and
            // plain values.
            String content = tree.get(PARAMETERS_FIELD_NAME).toString();
            TypeReference<Map<ParameterId, Object>> typeRef =
                    new TypeReference<Map<ParameterId, Object>>() {};
            Map<ParameterId, Object> parameters =
                    ContourJackson.getObjectMapper().readValue(content, typeRef);
            // Every JSON object value becomes a ColumnInfo, whatever fields it has. A list is
            // converted item by item, one level deep. Example: {"p":[{...},"x"]} gives p a list
            // holding a ColumnInfo and "x".
            parameters =
                    EntryStream.of(parameters)
                            .mapValues(
                                    val ->
                                            val instanceof List
                                                    ? ((List) val)
                                                            .stream()
                                                                    .map(
                                                                            ParameterMap
                                                                                    ::tryConvertMapToColumnInfo)
                                                                    .collect(Collectors.toList())
                                                    : tryConvertMapToColumnInfo(val))
                            .toMap();

            return ImmutableParameterMap.of(parameters);
        }
    }

    public static class Serializer extends JsonSerializer<Object> {
        @Override
        public void serialize(
                Object value, JsonGenerator gen, SerializerProvider _serializers) throws IOException {
            // This mirrors the Deserializer. A ColumnInfo, whether bare or inside a top-level
            // list, becomes a plain map before writing, so the Deserializer turns it back into a
            // ColumnInfo.
            Map<ParameterId, Object> parameters =
                    EntryStream.of(((ParameterMap) value).parameters())
                            .mapValues(
                                    val ->
                                            val instanceof List
                                                    ? ((List) val)
                                                            .stream()
                                                                    .map(
                                                                            ParameterMap
                                                                                    ::tryConvertColumnInfoToMap)
                                                                    .collect(Collectors.toList())
                                                    : tryConvertColumnInfoToMap(val))
                            .toMap();
            // The wrapper object is written by hand as {"parameters": {...}}, which is the shape
            // the Deserializer expects.
            gen.writeStartObject();
            gen.writeObjectField(PARAMETERS_FIELD_NAME, parameters);
            gen.writeEndObject();
        }
    }

    /**
     * The Deserializer uses this for each value and each list item. Any value that is not a map
     * passes through unchanged.
     */
    private static Object tryConvertMapToColumnInfo(Object value) {
        if (value instanceof Map) {
            return ContourJackson.getObjectMapper().convertValue(value, ColumnInfo.class);
        }
        return value;
    }

    private static Object tryConvertColumnInfoToMap(Object value) {
        // The mapper converts the ColumnInfo into a Map of Object to Object, so it is written as a
        // plain JSON object with the same fields.
        if (value instanceof ColumnInfo) {
            return ContourJackson.getObjectMapper()
                    .convertValue(
                            value,
                            TypeFactory.defaultInstance()
                                    .constructMapType(Map.class, Object.class, Object.class));
        }
        return value;
    }
}
