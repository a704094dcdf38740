/*
 * Registers a Jackson module whose deserializer modifier wraps each enum deserializer Jackson
 * builds. The wrapper lets the original deserializer read the value first. Only when it rejects a
 * JSON string with JsonMappingException does the wrapper compare normalised forms of the input and
 * of each constant name. Contextualisation is passed through, so per-property settings of the
 * original deserializer still apply.
 */
package latitude.api.jackson;

import java.io.IOException;
import java.util.Locale;

import shadow.palantir.driver.com.fasterxml.jackson.core.JsonParser;
import shadow.palantir.driver.com.fasterxml.jackson.core.JsonToken;
import shadow.palantir.driver.com.fasterxml.jackson.databind.BeanDescription;
import shadow.palantir.driver.com.fasterxml.jackson.databind.BeanProperty;
import shadow.palantir.driver.com.fasterxml.jackson.databind.DeserializationConfig;
import shadow.palantir.driver.com.fasterxml.jackson.databind.DeserializationContext;
import shadow.palantir.driver.com.fasterxml.jackson.databind.JavaType;
import shadow.palantir.driver.com.fasterxml.jackson.databind.JsonDeserializer;
import shadow.palantir.driver.com.fasterxml.jackson.databind.JsonMappingException;
import shadow.palantir.driver.com.fasterxml.jackson.databind.deser.BeanDeserializerModifier;
import shadow.palantir.driver.com.fasterxml.jackson.databind.deser.ContextualDeserializer;
import shadow.palantir.driver.com.fasterxml.jackson.databind.deser.std.StdDeserializer;
import shadow.palantir.driver.com.fasterxml.jackson.databind.module.SimpleModule;

/**
 * Reads enums leniently: a string the enum's own deserializer rejects is matched against the
 * constant names ignoring case, '_', '-' and spaces, so "nonDeterministicInputs" and
 * "non-deterministic inputs" both read as NON_DETERMINISTIC_INPUTS.
 */
public final class FuzzyEnumModule extends SimpleModule {

    public FuzzyEnumModule() {
        super("FuzzyEnumModule");
        setDeserializerModifier(new BeanDeserializerModifier() {
            @Override
            public JsonDeserializer<?> modifyEnumDeserializer(
                    DeserializationConfig _config,
                    JavaType type,
                    BeanDescription _beanDesc,
                    JsonDeserializer<?> deserializer) {
                // The raw class is the enum class, later read back through handledType() to list
                // its constants.
                return new FuzzyEnumDeserializer(type.getRawClass(), deserializer);
            }
        });
    }

    private static String normalize(String value) {
        // Strips every underscore, hyphen and space, then upper-cases in the root locale so the
        // result does not depend on the default locale; "non-deterministic inputs" and
        // NON_DETERMINISTIC_INPUTS both become "NONDETERMINISTICINPUTS".
        return value.replaceAll("[_\\- ]", "").toUpperCase(Locale.ROOT);
    }

    private static final class FuzzyEnumDeserializer extends StdDeserializer<Object> implements ContextualDeserializer {
        private final JsonDeserializer<?> delegate;

        FuzzyEnumDeserializer(Class<?> enumClass, JsonDeserializer<?> delegate) {
            super(enumClass);
            this.delegate = delegate;
        }

        @Override
        public JsonDeserializer<?> createContextual(DeserializationContext context, BeanProperty property)
                throws JsonMappingException {
            if (delegate instanceof ContextualDeserializer) {
                JsonDeserializer<?> contextual = ((ContextualDeserializer) delegate).createContextual(context, property);
                // A new wrapper is made only when the delegate returned a different instance;
                // otherwise this wrapper is reused.
                if (contextual != delegate) {
                    return new FuzzyEnumDeserializer(handledType(), contextual);
                }
            }
            return this;
        }

        @Override
        public Object deserialize(JsonParser parser, DeserializationContext context) throws IOException {
            if (!parser.hasToken(JsonToken.VALUE_STRING)) {
                // Non-string tokens, such as numeric indexes, skip the fallback and go straight to
                // the delegate.
                return delegate.deserialize(parser, context);
            }
            // Captured before the delegate runs, so the fallback has the raw input.
            String text = parser.getText();
            try {
                return delegate.deserialize(parser, context);
            } catch (JsonMappingException e) {
                String wanted = normalize(text);
                // Constants are tried in declaration order and the first whose normalised name
                // matches is returned; if none match, the original exception is rethrown.
                for (Object constant : handledType().getEnumConstants()) {
                    if (normalize(((Enum<?>) constant).name()).equals(wanted)) {
                        return constant;
                    }
                }
                throw e;
            }
        }
    }
}
