/*
 * Holds an expression column whose typeclasses are already typed. Only expression, identifier,
 * name and typeclasses are stored, and they drive equality and hashing. Attributes and source
 * tables are read from the expression on each call, so they add nothing to equals. Description and
 * group are always null, and the join metadata list is always empty.
 */
package latitude.api.column.expression;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import latitude.api.column.ColumnAttribute;
import latitude.api.column.join.JoinMetadata;
import latitude.api.column.typeclass.Typeclass;
import latitude.api.expression.Expression;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonIgnore;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonProperty;
import shadow.palantir.driver.javax.annotation.Nullable;

public final class ExpressionColumnInfoV2 implements ExpressionColumnInfo {
    private final Expression expression;
    private final String identifier;
    private final String name;
    /**
     * Stored exactly as passed in; the constructor makes no defensive copy.
     */
    private final List<Typeclass> typeclasses;

    public ExpressionColumnInfoV2(
            @JsonProperty("expression") final Expression expression,
            @JsonProperty("identifier") final String identifier,
            @JsonProperty("name") final String name,
            @JsonProperty("typeclasses") final List<Typeclass> typeclasses) {
        this.expression = expression;
        this.identifier = identifier;
        this.name = name;
        this.typeclasses = typeclasses;
    }

    @Override
    public Expression getExpression() {
        return expression;
    }

    @Override
    public String getIdentifier() {
        return identifier;
    }

    @Override
    public String getName() {
        return name;
    }

    @JsonIgnore
    @Override
    @Nullable
    public String getDescription() {
        return null;
    }

    @JsonIgnore
    @Override
    public Set<ColumnAttribute> getAttributes() {
        // Recomputed from the expression on each call and marked JsonIgnore, so it is never
        // written to JSON.
        return expression.getAttributes();
    }

    @JsonIgnore
    @Override
    public List<String> getSourceTables() {
        return expression.getSourceTables();
    }

    /**
     * This getter has no JsonIgnore, so Jackson writes the list under "typeclasses", the same key
     * the constructor reads.
     */
    @Override
    public List<Typeclass> getTypeclasses() {
        return typeclasses;
    }

    @JsonIgnore
    @Override
    public List<JoinMetadata> getJoinMetadataList() {
        return Collections.emptyList();
    }

    @JsonIgnore
    @Nullable
    @Override
    public String getGroup() {
        return null;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The getClass check makes an instance of any other ExpressionColumnInfo implementation
        // unequal, even one with the same fields.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ExpressionColumnInfoV2 that = (ExpressionColumnInfoV2) obj;
        // Objects.equals treats two null fields as equal, so nulls never throw here.
        return Objects.equals(expression, that.expression)
                && Objects.equals(identifier, that.identifier)
                && Objects.equals(name, that.name)
                && Objects.equals(typeclasses, that.typeclasses);
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, which keeps the two consistent.
        return Objects.hash(expression, identifier, name, typeclasses);
    }
}
