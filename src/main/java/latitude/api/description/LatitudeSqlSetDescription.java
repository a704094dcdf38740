/*
 * Describes a set defined by a SQL query whose ${name} placeholders refer to parent set
 * descriptions stored in parentsByParam. Immutables generates the implementation and calls check
 * once an instance is built. check runs the query through a StrSubstitutor whose lookup does not
 * resolve anything; it only tests each placeholder name against the map keys. For a name that is
 * not a key, ContourExceptions.client400PreconditionWithSafeMessage receives a false condition.
 */
package latitude.api.description;

import com.palantir.logsafe.UnsafeArg;

import java.util.Map;
import java.util.Set;

import latitude.api.exception.ContourExceptions;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonTypeName;
import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonSerialize;
import shadow.palantir.driver.org.apache.commons.lang3.text.StrLookup;
import shadow.palantir.driver.org.apache.commons.lang3.text.StrSubstitutor;
import shadow.palantir.driver.org.immutables.value.Value;

@JsonTypeName(value = "sql")
@JsonDeserialize(as = ImmutableLatitudeSqlSetDescription.class)
@JsonSerialize(as = ImmutableLatitudeSqlSetDescription.class)
@Value.Immutable
public interface LatitudeSqlSetDescription extends LatitudeSetDescription {
    String SQL_PARAM_PREFIX = "${";
    String SQL_PARAM_SUFFIX = "}";

    Map<String, LatitudeSetDescription> parentsByParam();

    String sqlQuery();

    @Override
    default <T, V extends LatitudeSetDescriptionVisitor<T>> T accept(V visitor) {
        return visitor.visit(this);
    }

    @Value.Check
    default void check() {
        checkAllParametersAreDefined();
    }

    default void checkAllParametersAreDefined() {
        // '$' is the escape character: "$${a}" is left as literal text and never reaches lookup,
        // so it needs no matching parameter.
        StrSubstitutor substitutor =
                new StrSubstitutor(new ParameterValidationResolver(parentsByParam().keySet()), SQL_PARAM_PREFIX, SQL_PARAM_SUFFIX, '$');
        // The substituted string is discarded; the call only walks each placeholder through
        // lookup. For example, the query "SELECT * FROM ${a} JOIN ${b}" with keys {a} passes for
        // "a" and fails the precondition for "b".
        substitutor.replace(sqlQuery());
    }

    final class ParameterValidationResolver extends StrLookup<String> {
        private final Set<String> params;

        ParameterValidationResolver(Set<String> params) {
            this.params = params;
        }

        @Override
        public String lookup(String key) {
            ContourExceptions.client400PreconditionWithSafeMessage(params.contains(key),
                    "SQL query contains undefined parameter", UnsafeArg.of("parameter", key));
            // Returning null tells StrSubstitutor the variable is unresolved, so the placeholder
            // text stays in place; the result is unused in any case.
            return null;
        }
    }

    static Builder builder() {
        return new Builder();
    }

    final class Builder extends ImmutableLatitudeSqlSetDescription.Builder {}
}
