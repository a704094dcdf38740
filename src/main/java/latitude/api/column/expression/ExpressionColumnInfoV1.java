/*
 * Describes a legacy expression column. It keeps its typeclasses as raw strings and reads and
 * writes them under the JSON key "typeClasses". Description and group are always null and the join
 * metadata list is always empty. Attributes and source tables are not stored; they are read from
 * the expression on each call. Jackson deserialization goes through ExpressionColumnUpdater, a
 * VersionUpdatingConverter typed from this class to ExpressionColumnInfoV2. asLatestVersion builds
 * that V2 form.
 */
package latitude.api.column.expression;

import java.util.Collections;
import java.util.List;
import java.util.Set;

import latitude.api.column.ColumnAttribute;
import latitude.api.column.join.JoinMetadata;
import latitude.api.column.typeclass.Typeclass;
import latitude.api.expression.Expression;
import latitude.api.versioned.VersionUpdatingConverter;
import latitude.api.versioned.Versioned;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonIgnore;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonProperty;
import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import shadow.palantir.driver.javax.annotation.Nullable;

/**
 * @deprecated Please use {@link ExpressionColumnInfoV2}
 */
@Deprecated
@JsonDeserialize(converter = ExpressionColumnInfoV1.ExpressionColumnUpdater.class)
public final class ExpressionColumnInfoV1 implements ExpressionColumnInfo, Versioned<ExpressionColumnInfoV2> {
    private final Expression expression;
    private final String identifier;
    private final String name;
    /**
     * Typeclass names are kept unparsed; the typed view comes from getTypeclasses.
     */
    private final List<String> typeclasses;

    public ExpressionColumnInfoV1(
            @JsonProperty("expression") final Expression expression,
            @JsonProperty("identifier") final String identifier,
            @JsonProperty("name") final String name,
            @JsonProperty("typeClasses") final List<String> typeclasses) {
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
        return expression.getAttributes();
    }

    @JsonIgnore
    @Override
    public List<String> getSourceTables() {
        return expression.getSourceTables();
    }

    @JsonIgnore
    @Override
    public List<Typeclass> getTypeclasses() {
        // Converts the raw names through Typeclass.legacyFallback on every call; the result is not
        // cached.
        return Typeclass.legacyFallback(typeclasses);
    }

    // Serialized under the legacy "typeClasses" key.
    @JsonProperty("typeClasses")
    public List<String> getLegacyTypeclasses() {
        // Writes the raw strings back under the same key the constructor reads, so a written
        // object can be read again.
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
    public ExpressionColumnInfoV2 asLatestVersion() {
        // Carries over expression, identifier and name unchanged, and converts the typeclass names
        // through the same legacyFallback path as getTypeclasses.
        return new ExpressionColumnInfoV2(expression, identifier, name, getTypeclasses());
    }

    /**
     * Its type arguments take a deserialized V1 and produce a V2.
     */
    static class ExpressionColumnUpdater extends VersionUpdatingConverter<ExpressionColumnInfoV1, ExpressionColumnInfoV2> {}
}
