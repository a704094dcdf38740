/*
 * Describes a deprecated translation from an origin set to a target set under a match condition,
 * keeping the given target columns. The class is an immutable holder that Jackson builds. It can
 * rewrite itself as a LatitudeJoinSetDescription: target becomes the join's first set and origin
 * its second, and each condition term has its source and target columns swapped to match. equals,
 * hashCode and toString cover the four fields.
 */
package latitude.api.description;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

import latitude.api.join.ExplicitColumnList;
import latitude.api.join.JoinType;
import latitude.api.join.LatitudeColumnList;
import latitude.api.join.MatchType;
import latitude.api.join.MatchTypeV1;
import latitude.api.join.Term;
import latitude.api.join.TermV1;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonCreator;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonIgnore;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonProperty;

@Deprecated
public final class LatitudeTranslationSetDescription implements LatitudeSetDescription {

    private final LatitudeSetDescription origin;
    private final LatitudeSetDescription target;
    private final MatchType condition;
    private final LatitudeColumnList targetColumns;

    @JsonCreator
    public LatitudeTranslationSetDescription(
            @JsonProperty("origin") LatitudeSetDescription origin,
            @JsonProperty("target") LatitudeSetDescription target,
            @JsonProperty("condition") MatchType condition,
            @JsonProperty("targetColumns") LatitudeColumnList targetColumns) {
        this.origin = origin;
        this.target = target;
        this.condition = condition;
        this.targetColumns = targetColumns;
    }

    public LatitudeSetDescription getOrigin() {
        return origin;
    }

    public LatitudeSetDescription getTarget() {
        return target;
    }

    public LatitudeColumnList getTargetColumns() {
        return targetColumns;
    }

    public MatchType getCondition() {
        return condition;
    }

    @Override
    public <T, V extends LatitudeSetDescriptionVisitor<T>> T accept(V visitor) {
        return visitor.visit(this);
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares.
        return Objects.hash(condition, origin, target, targetColumns);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        LatitudeTranslationSetDescription that = (LatitudeTranslationSetDescription) obj;
        return Objects.equals(condition, that.condition)
                && Objects.equals(origin, that.origin)
                && Objects.equals(target, that.target)
                && Objects.equals(targetColumns, that.targetColumns);
    }

    @Override
    public String toString() {
        return "LatitudeTranslationSetDescription{" + "origin="
                + origin + ", target=" + target + ", condition="
                + condition + ", targetColumns="
                + targetColumns + '}';
    }

    @JsonIgnore
    public LatitudeJoinSetDescription asLatitudeJoinedSetDescription() {
        // Each term is rebuilt with the operator, then the old target column (null when empty),
        // then the old source column. For example, a term with source "a" and target "b" becomes
        // TermV1.of(op, "b", "a"). This follows the side swap in the join below.
        List<Term> reversedTerms = this.getCondition().terms().stream()
                .map(term -> TermV1.of(
                        term.operator(),
                        term.targetColumn().orElse(null),
                        term.sourceColumn()))
                .collect(Collectors.toList());

        // Arguments in order: target, origin, the stored targetColumns, an empty explicit column
        // list, LEFT_SEMI, two Optional.of("") values, and a match of the original condition type
        // with the reversed terms.
        return new LatitudeJoinSetDescription(
                this.getTarget(),
                this.getOrigin(),
                this.getTargetColumns(),
                ExplicitColumnList.of(Collections.emptyList()),
                JoinType.LEFT_SEMI,
                Optional.of(""),
                Optional.of(""),
                MatchTypeV1.of(this.getCondition().type(), reversedTerms));
    }
}
