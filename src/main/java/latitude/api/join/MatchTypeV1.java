/*
 * Abstract value type behind ImmutableMatchTypeV1; marking both attributes as parameters gives the
 * generated of(type, terms) factory.
 */
package latitude.api.join;

import java.util.List;

import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonSerialize;
import shadow.palantir.driver.org.immutables.value.Value;

@JsonDeserialize(as = ImmutableMatchTypeV1.class)
@JsonSerialize(as = ImmutableMatchTypeV1.class)
@Value.Immutable
public abstract class MatchTypeV1 implements MatchType {
    @Value.Parameter
    public abstract TranslationMatchType type();
    @Value.Parameter
    public abstract List<Term> terms();

    /**
     * Delegates to the generated class, which rejects a null type and copies terms, so later
     * changes to the caller's list do not show.
     */
    public static MatchTypeV1 of (TranslationMatchType type, List<Term> terms) {
        return ImmutableMatchTypeV1.of(type, terms);
    }
}
