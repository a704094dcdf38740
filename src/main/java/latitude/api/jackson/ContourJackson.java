package latitude.api.jackson;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import latitude.api.jackson.discoverable.Discoverable;
import latitude.api.jackson.discoverable.DiscoverableSubtypeResolver;

import shadow.palantir.driver.com.fasterxml.jackson.core.JsonFactory;
import shadow.palantir.driver.com.fasterxml.jackson.core.JsonProcessingException;
import shadow.palantir.driver.com.fasterxml.jackson.core.type.TypeReference;
import shadow.palantir.driver.com.fasterxml.jackson.databind.DeserializationFeature;
import shadow.palantir.driver.com.fasterxml.jackson.databind.ObjectMapper;
import shadow.palantir.driver.com.fasterxml.jackson.databind.module.SimpleModule;
import shadow.palantir.driver.com.fasterxml.jackson.databind.ser.std.SqlDateSerializer;
import shadow.palantir.driver.com.fasterxml.jackson.databind.util.ByteBufferBackedInputStream;
import shadow.palantir.driver.com.fasterxml.jackson.datatype.guava.GuavaModule;
import shadow.palantir.driver.com.fasterxml.jackson.datatype.jdk8.Jdk8Module;
import shadow.palantir.driver.com.fasterxml.jackson.datatype.joda.JodaModule;
import shadow.palantir.driver.com.fasterxml.jackson.datatype.jsr310.JavaTimeModule;
import shadow.palantir.driver.com.google.common.collect.ImmutableSet;
import shadow.palantir.driver.com.palantir.conjure.java.jackson.optimizations.ObjectMapperOptimizations;
import shadow.palantir.driver.com.palantir.conjure.java.serialization.ShimJdk7Module;

/**
 * Provides convenience utilities to serialize/deserialize objects to/from JSON with Jackson.
 */
public final class ContourJackson {

    /**
     * These markers are always part of every resolver this class installs.
     */
    private static final ImmutableSet<Class<?>> DEFAULT_DISCOVERABLE_MARKER_CLASSES =
            ImmutableSet.of(Discoverable.class);

    /**
     * Concurrent set so addDiscoverableMarkerClass can be called from several threads. Markers
     * only accumulate; none are ever removed, and adding a duplicate changes nothing.
     */
    private static final Set<Class<?>> AUGMENTING_DISCOVERABLE_MARKER_CLASSES = ConcurrentHashMap.newKeySet();

    // Global singleton ObjectMapper -- suitable for most use-cases. If you need to augment the
    // configuration for any reason, use getNewStandaloneObjectMapper() and configure it in place.
    public static final ObjectMapper OBJECT_MAPPER = newObjectMapper(new JsonFactory());

    /**
     * Static utility holder; not instantiable.
     */
    private ContourJackson() {}

    public static String prettyPrint(Object object) {
        return prettyPrint(getObjectMapper(), object);
    }

    /**
     * Converts the checked Jackson exception into an unchecked ServiceException carrying the
     * object.
     */
    public static String prettyPrint(ObjectMapper objectMapper, Object object) {
        try {
            return objectMapper.writerWithDefaultPrettyPrinter().writeValueAsString(object);
        } catch (JsonProcessingException jpe) {
            throw ContourJacksonExceptions.writeFailed(object, jpe);
        }
    }

    /**
     * Returns the shared {@link ContourJackson#OBJECT_MAPPER}.
     */
    public static ObjectMapper getObjectMapper() {
        return OBJECT_MAPPER;
    }

    /**
     * Builds a separate mapper with the same base setup but only the default discoverable markers.
     * Markers added through addDiscoverableMarkerClass are not applied here.
     */
    public static ObjectMapper getNewStandaloneObjectMapper() {
        return newObjectMapper(new JsonFactory());
    }

    /**
     * Discoverable markers are used to help the polymorphic deserialization find all the discoverable subclasses
     * of that marker. Adds the given marker to the subtype resolver of the shared
     * {@link ContourJackson#OBJECT_MAPPER}. Care should be taken in using this method to avoid unnecessarily
     * broadening the jackson type hierarchy.
     */
    public static synchronized void addDiscoverableMarkerClass(Class<?> discoverableMarker) {
        // Added before rebuilding so the new resolver includes this marker.
        AUGMENTING_DISCOVERABLE_MARKER_CLASSES.add(discoverableMarker);
        // The resolver is rebuilt from both sets and replaces the previous one instead of being
        // mutated. Only the shared OBJECT_MAPPER is affected; standalone mappers keep their own
        // resolver.
        OBJECT_MAPPER.setSubtypeResolver(new DiscoverableSubtypeResolver(ImmutableSet.<Class<?>>builder()
                .addAll(DEFAULT_DISCOVERABLE_MARKER_CLASSES)
                .addAll(AUGMENTING_DISCOVERABLE_MARKER_CLASSES)
                .build()));
    }

    // --------------------------------------------------------------------
    // Wrapped Jackson Methods
    //     Access the contour jackson exceptions
    // --------------------------------------------------------------------

    /**
     * Convenience method wrapping {@link ObjectMapper#writeValueAsString(Object)} method. Converts java objects to
     * a string representation using the {@link ContourJackson#OBJECT_MAPPER}.
     *
     * <p>Throws {@link ServiceException} on failure.
     */
    public static String writeValueAsStringOrRuntimeException(Object object) {
        return writeValueAsStringOrRuntimeException(getObjectMapper(), object);
    }

    /**
     * Convenience method wrapping {@link ObjectMapper#writeValueAsString(Object)} method. Converts java objects to
     * a string representation using the provided {@link ObjectMapper}.
     *
     * <p>Throws {@link ServiceException} on failure.
     */
    public static String writeValueAsStringOrRuntimeException(ObjectMapper objectMapper, Object object) {
        try {
            return objectMapper.writeValueAsString(object);
        } catch (JsonProcessingException jsonProcessingException) {
            throw ContourJacksonExceptions.writeFailed(object, jsonProcessingException);
        }
    }

    /**
     * Convenience method wrapping {@link ObjectMapper#writeValueAsBytes(Object)} method. Converts java objects to
     * a byte array representation using the {@link ContourJackson#OBJECT_MAPPER}.
     *
     * <p>Throws {@link ServiceException} on failure.
     */
    public static byte[] writeValueAsBytesOrRuntimeException(Object object) {
        return writeValueAsBytesOrRuntimeException(getObjectMapper(), object);
    }

    /**
     * Convenience method wrapping {@link ObjectMapper#writeValueAsBytes(Object)} method. Converts java objects to
     * a byte array representation using the provided {@link ObjectMapper}.
     *
     * <p>Throws {@link ServiceException} on failure.
     */
    public static byte[] writeValueAsBytesOrRuntimeException(ObjectMapper objectMapper, Object object) {
        try {
            return objectMapper.writeValueAsBytes(object);
        } catch (JsonProcessingException jsonProcessingException) {
            throw ContourJacksonExceptions.writeFailed(object, jsonProcessingException);
        }
    }

    /**
     * Convenience method wrapping {@link ObjectMapper#readValue(String, Class)} method. Converts string
     * representation of JSON into java objects using the {@link ContourJackson#OBJECT_MAPPER}.
     *
     * <p>Throws {@link ServiceException} on failure.
     */
    public static <T> T readValueOrRuntimeException(String content, Class<T> valueClass) {
        return readValueOrRuntimeException(getObjectMapper(), content, valueClass);
    }

    /**
     * Convenience method wrapping {@link ObjectMapper#readValue(String, Class)} method. Converts string
     * representation of JSON into java objects using the provided {@link ObjectMapper}.
     *
     * <p>Throws {@link ServiceException} on failure.
     */
    public static <T> T readValueOrRuntimeException(ObjectMapper objectMapper, String content, Class<T> valueClass) {
        try {
            return objectMapper.readValue(content, valueClass);
        } catch (IOException e) {
            throw ContourJacksonExceptions.readFailed(content, valueClass, e);
        }
    }

    /**
     * Convenience method wrapping {@link ObjectMapper#readValue(String, TypeReference)} method. Converts string
     * representation of JSON into java objects using the {@link ContourJackson#OBJECT_MAPPER}.
     *
     * <p>Throws {@link ServiceException} on failure.
     */
    public static <T> T readValueOrRuntimeException(String content, TypeReference<T> valueTypeRef) {
        return readValueOrRuntimeException(getObjectMapper(), content, valueTypeRef);
    }

    /**
     * Convenience method wrapping {@link ObjectMapper#readValue(String, TypeReference)} method. Converts string
     * representation of JSON into java objects using the provided {@link ObjectMapper}.
     *
     * <p>Throws {@link ServiceException} on failure.
     */
    public static <T> T readValueOrRuntimeException(
            ObjectMapper objectMapper, String content, TypeReference<T> valueTypeRef) {
        try {
            return objectMapper.readValue(content, valueTypeRef);
        } catch (IOException e) {
            throw ContourJacksonExceptions.readFailed(content, valueTypeRef, e);
        }
    }

    /**
     * Convenience method wrapping {@link ObjectMapper#readValue(InputStream, Class)} method. Converts
     * <code>ByteBuffer</code> representation of JSON into java objects using the {@link ContourJackson#OBJECT_MAPPER}.
     *
     * <p>Throws {@link ServiceException} on failure.
     */
    public static <T> T readValueOrRuntimeException(ByteBuffer result, Class<T> valueClass) {
        return readValueOrRuntimeException(getObjectMapper(), result, valueClass);
    }

    /**
     * Convenience method wrapping {@link ObjectMapper#readValue(InputStream, Class)} method. Converts
     * <code>ByteBuffer</code> representation of JSON into java objects using the
     * provided {@link ObjectMapper}.
     *
     * <p>Throws {@link ServiceException} on failure.
     */
    public static <T> T readValueOrRuntimeException(ObjectMapper objectMapper, ByteBuffer result, Class<T> valueClass) {
        try {
            // The stream reads straight from the buffer, so the buffer's position advances and its
            // bytes are consumed by this call.
            ByteBufferBackedInputStream inputStream = new ByteBufferBackedInputStream(result);
            return objectMapper.readValue(inputStream, valueClass);
        } catch (IOException e) {
            // A fixed placeholder is passed instead of the buffer contents so the bytes are never
            // copied into a String for the error.
            throw ContourJacksonExceptions.readFailed(
                    "[ByteBuffer] - will not convert contents to string in exception to save memory", valueClass, e);
        }
    }

    /**
     * Convenience method wrapping {@link ObjectMapper#readValue(InputStream, TypeReference)} method. Converts
     * <code>ByteBuffer</code> representation of JSON into java objects using the {@link ContourJackson#OBJECT_MAPPER}.
     *
     * <p>Throws {@link ServiceException} on failure.
     */
    public static <T> T readValueOrRuntimeException(ByteBuffer result, TypeReference<T> valueTypeRef) {
        return readValueOrRuntimeException(getObjectMapper(), result, valueTypeRef);
    }

    /**
     * Convenience method wrapping {@link ObjectMapper#readValue(InputStream, TypeReference)} method. Converts
     * <code>ByteBuffer</code> representation of JSON into java objects using the provided {@link ObjectMapper}.
     *
     * <p>Throws {@link ServiceException} on failure.
     */
    public static <T> T readValueOrRuntimeException(
            ObjectMapper objectMapper, ByteBuffer result, TypeReference<T> valueTypeRef) {
        try {
            // Consumes the buffer from its current position, as in the Class overload.
            ByteBufferBackedInputStream inputStream = new ByteBufferBackedInputStream(result);
            return objectMapper.readValue(inputStream, valueTypeRef);
        } catch (IOException e) {
            // Placeholder text keeps the buffer contents out of the exception.
            throw ContourJacksonExceptions.readFailed(
                    "[ByteBuffer] - will not convert contents to string in exception to save memory", valueTypeRef, e);
        }
    }

    /**
     * Single source of configuration for both the shared mapper and standalone mappers, so changes
     * here affect both.
     */
    private static ObjectMapper newObjectMapper(JsonFactory inputJsonFactory) {
        // disable() mutates the given factory, which is why every caller passes a fresh
        // JsonFactory. With the overflow check off, inputs with many colliding field names are
        // parsed instead of rejected.
        ObjectMapper objectMapper = new ObjectMapper(
                inputJsonFactory.disable(JsonFactory.Feature.FAIL_ON_SYMBOL_HASH_OVERFLOW));
        objectMapper.registerModule(new GuavaModule());
        objectMapper.registerModule(new JodaModule());
        objectMapper.registerModules(ObjectMapperOptimizations.createModules());
        objectMapper.registerModule(new ShimJdk7Module());
        // Empty Optionals are treated like nulls when serialization filters out null values.
        objectMapper.registerModule(new Jdk8Module().configureAbsentsAsNulls(true));
        objectMapper.registerModule(new JavaTimeModule());
        objectMapper.registerModule(new FuzzyEnumModule());
        // Starts with only the default markers; augmenting markers are added later, and only to
        // the shared mapper.
        objectMapper.setSubtypeResolver(new DiscoverableSubtypeResolver(DEFAULT_DISCOVERABLE_MARKER_CLASSES));
        // Unknown JSON properties are ignored, so payloads with extra fields still deserialize.
        objectMapper.disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES);
        objectMapper.registerModule(new SimpleModule() {
            {
                // java.sql.Date is written as year-month-day text instead of a numeric timestamp;
                // the false argument turns timestamps off.
                addSerializer(
                        Date.class,
                        new SqlDateSerializer()
                                .withFormat(
                                        Boolean.valueOf(false), new SimpleDateFormat("yyyy-MM-dd")));
            }
        });
        return objectMapper;
    }
}
