/*
 * Declares the contract shared by the expression tree's nodes. Each node reports the tables it
 * reads, its column attributes, whether it aggregates, and a text form. Each node also dispatches
 * to a LatitudeExpressionVisitor through accept. Jackson picks the concrete immutable class from a
 * type name. ReturnType maps each result kind to the ColumnAttribute set that nodes report.
 */
package latitude.api.expression;

import java.util.List;
import java.util.Set;

import latitude.api.column.ColumnAttribute;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonIgnore;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonSubTypes;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonTypeInfo;
import shadow.palantir.driver.com.google.common.collect.ImmutableSet;
import shadow.palantir.driver.org.immutables.value.Value;

/**
 * With EXTERNAL_PROPERTY, the type name is written as a sibling "type" field on the object that
 * holds the expression, not inside the expression's own JSON. Each name below selects the
 * generated immutable class to deserialize.
 */
@JsonTypeInfo(
        use = JsonTypeInfo.Id.NAME,
        property = "type",
        include = JsonTypeInfo.As.EXTERNAL_PROPERTY)
@JsonSubTypes({
        @JsonSubTypes.Type(value = ImmutableBinaryExpression.class, name = "BINARY_EXPRESSION"),
        @JsonSubTypes.Type(value = ImmutableCaseExpression.class, name = "CASE_EXPRESSION"),
        @JsonSubTypes.Type(value = ImmutableBooleanLiteral.class, name = "BOOLEAN_LITERAL"),
        @JsonSubTypes.Type(value = ImmutableCastExpression.class, name = "CAST_EXPRESSION"),
        @JsonSubTypes.Type(value = ImmutableFunctionExpression.class, name = "FUNCTION_EXPRESSION"),
        @JsonSubTypes.Type(value = ImmutableIntegerLiteral.class, name = "INTEGER_LITERAL"),
        @JsonSubTypes.Type(value = ImmutableDoubleLiteral.class, name = "DOUBLE_LITERAL"),
        @JsonSubTypes.Type(value = ImmutableParameterLiteral.class, name = "PARAMETER_LITERAL"),
        @JsonSubTypes.Type(value = ImmutableStringLiteral.class, name = "STRING_LITERAL"),
        @JsonSubTypes.Type(value = ImmutableUnaryExpression.class, name = "UNARY_EXPRESSION"),
        @JsonSubTypes.Type(value = ImmutableColumnExpression.class, name = "COLUMN_EXPRESSION"),
        @JsonSubTypes.Type(value = ImmutableNullLiteral.class, name = "NULL_LITERAL"),
        @JsonSubTypes.Type(value = ImmutableInExpression.class, name = "IN_EXPRESSION"),
})
public abstract class Expression {
    // The computed accessors are excluded from JSON, so they are never written out as fields.
    @JsonIgnore
    public abstract List<String> getSourceTables();

    @JsonIgnore
    public abstract Set<ColumnAttribute> getAttributes();

    @JsonIgnore
    public abstract boolean isAggregating();

    // Double dispatch: each subclass shown calls visitor.visit(this), so the visitor's overload
    // for the concrete type runs.
    @JsonIgnore
    public abstract <T> T accept(LatitudeExpressionVisitor<T> visitor);

    // Composite nodes pass the resolver to their children through accept, so the resolver decides
    // how subexpressions print.
    @JsonIgnore
    @Value.Derived
    public abstract String getExpressionStringRepresentation(
            LatitudeExpressionVisitor<String> expressionResolver);

    @JsonIgnore
    @Value.Derived
    public abstract String userFriendlyName();

    // Several kinds, such as SAME_AS_INPUT, NULL and ARRAY, carry empty attribute sets. The
    // numeric kinds all share the number attribute set.
    public enum ReturnType {
        SAME_AS_INPUT(ImmutableSet.of()),
        STRING(ColumnAttribute.getStringAttributes()),
        NULL(ImmutableSet.of()),
        NUMBER(ColumnAttribute.getNumberAttributes()),
        LONG(ColumnAttribute.getNumberAttributes()),
        DOUBLE(ColumnAttribute.getNumberAttributes()),
        INTEGER(ColumnAttribute.getNumberAttributes()),
        DECIMAL(ColumnAttribute.getNumberAttributes()),
        TIMESTAMP(ColumnAttribute.getDateTimeAttributes()),
        DATE(ColumnAttribute.getLocalDateAttributes()),
        BOOLEAN(ColumnAttribute.getBooleanAttributes()),
        ARRAY(ImmutableSet.of()),
        INNER_TYPE_FROM_INPUT(ImmutableSet.of());

        private final ImmutableSet<ColumnAttribute> attributes;

        ReturnType(Set<ColumnAttribute> attributes) {
            // Copied into an ImmutableSet so getAttributes can hand out the same set without
            // callers being able to change it.
            this.attributes = ImmutableSet.copyOf(attributes);
        }

        public Set<ColumnAttribute> getAttributes() {
            return attributes;
        }
    }
}
