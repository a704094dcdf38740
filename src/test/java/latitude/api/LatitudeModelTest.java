/*
 * Checks the latitude model classes through ContourJackson.OBJECT_MAPPER and through their own
 * APIs. Older JSON forms are read and upgraded to their latest versions, and a column survives a
 * write and read. An expression tree renders as SQL text. A wrapped parameter is filled from a
 * ParameterMap or fails with NOT_FOUND. Malformed input and out-of-range values are refused.
 */
package latitude.api;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import latitude.api.column.ColumnInfo;
import latitude.api.column.basic.BasicColumnInfo;
import latitude.api.column.basic.BasicColumnInfoV2;
import latitude.api.column.basic.determinism.NonDeterministicColumnMetadata;
import latitude.api.expression.BinaryExpression;
import latitude.api.expression.CaseExpression;
import latitude.api.expression.ColumnExpression;
import latitude.api.expression.Expression;
import latitude.api.expression.FunctionDefinition;
import latitude.api.expression.FunctionExpression;
import latitude.api.expression.IntegerLiteral;
import latitude.api.expression.StringLiteral;
import latitude.api.expression.representation.ExpressionStringBuilder;
import latitude.api.jackson.ContourJackson;
import latitude.api.parameters.ConcreteValue;
import latitude.api.parameters.MakeConcreteMode;
import latitude.api.parameters.Parameter;
import latitude.api.parameters.ParameterArity;
import latitude.api.parameters.ParameterId;
import latitude.api.parameters.ParameterMap;
import latitude.api.parameters.PrefixSuffixParameter;
import latitude.api.parameters.SimpleParameter;
import latitude.api.path.DatasetRid;
import latitude.api.results.LatitudeResult;
import latitude.api.results.TableLatitudeResultV1;
import latitude.api.results.TableLatitudeResultV2;

import org.junit.jupiter.api.Test;

import shadow.palantir.driver.com.fasterxml.jackson.databind.ObjectMapper;
import shadow.palantir.driver.com.palantir.conjure.java.api.errors.ErrorType;
import shadow.palantir.driver.com.palantir.conjure.java.api.errors.ServiceException;

class LatitudeModelTest {
    private static final ObjectMapper MAPPER = ContourJackson.OBJECT_MAPPER;

    @Test
    void objectMapperReadsAndUpgradesTheModel() throws Exception {
        // In the V1 table form, results are keyed by column and then by the row index as a string;
        // "@type": "table" selects TableLatitudeResultV1.
        LatitudeResult result = MAPPER.readValue("{\"@type\": \"table\", \"columns\": [\"a\", \"b\"],"
                + " \"columnTypes\": [{\"type\": \"LONG\", \"name\": \"a\"}, {\"type\": \"STRING\", \"name\": \"b\"}],"
                + " \"results\": {\"a\": {\"0\": 1, \"1\": 2}, \"b\": {\"0\": \"x\"}}, \"resultSize\": 2,"
                + " \"computedTime\": 0}", LatitudeResult.class);
        TableLatitudeResultV2 latest = ((TableLatitudeResultV1) result).asLatestVersion();
        // The latest version holds one list per column, indexed by row. Column b has no row "1",
        // so its second entry is null; Arrays.asList is used because List.of refuses null.
        assertThat(latest.getResults()).containsExactly(List.of(1, 2), Arrays.asList("x", null));
        // getName returns an Optional, hence contains.
        assertThat(latest.getColumnTypes().get(1).getName()).contains("b");

        // The JSON names BasicColumnInfoV1, yet reading it yields a BasicColumnInfoV2, so the
        // upgrade happens during deserialization.
        ColumnInfo column = MAPPER.readValue("{\"@class\": \"latitude.api.column.basic.BasicColumnInfoV1\","
                + " \"name\": \"n\", \"identifier\": \"id\", \"attributes\": [], \"typeclasses\": [],"
                + " \"determinismMetadata\": {\"type\": \"nonDeterministic\","
                + " \"nonDeterminismReason\": \"nonDeterministicInputs\"}}", ColumnInfo.class);
        assertThat(column).isInstanceOf(BasicColumnInfoV2.class);
        assertThat(((BasicColumnInfo) column).getDeterminismMetadata()).get()
                .isInstanceOfSatisfying(NonDeterministicColumnMetadata.class, metadata -> assertThat(
                        metadata.nonDeterminismReason())
                        .isEqualTo(NonDeterministicColumnMetadata.NonDeterminismReason.NON_DETERMINISTIC_INPUTS));
        // Writing the upgraded column and reading it back must give an equal object.
        assertThat(MAPPER.readValue(MAPPER.writeValueAsString(column), ColumnInfo.class)).isEqualTo(column);

        // A bare JSON string is read as a ConcreteValue parameter.
        assertThat(MAPPER.readValue("\"abc\"", Parameter.class)).isEqualTo(ConcreteValue.of("abc"));
    }

    @Test
    void expressionStringBuilderRendersATree() {
        Expression column = ColumnExpression.of(BasicColumnInfo.BasicColumnInfoBuilder.create("price").build());
        // The arguments are the absent CASE operand, one WHEN condition, its THEN value, and
        // ABS(price) as the ELSE branch.
        Expression expression = CaseExpression.of(
                Optional.empty(),
                List.of(BinaryExpression.of(column, BinaryExpression.BinaryOperation.GREATER_THAN, IntegerLiteral.of(1))),
                List.of(StringLiteral.of("it's")),
                Optional.of(FunctionExpression.of(FunctionDefinition.ABS, List.of(column), Optional.empty())));

        // Column names are double-quoted, the quote inside a string literal is doubled, each
        // branch sits on its own line, and the whole CASE is wrapped in parentheses.
        assertThat(ExpressionStringBuilder.DEFAULT.buildString(expression))
                .isEqualTo("(CASE\nWHEN (\"price\" > 1) THEN 'it''s'\nELSE ABS(\"price\")\nEND)");
    }

    @Test
    void parameterResolvesFromParameterMapOrReportsItsMissingValue() {
        ParameterId id = ParameterId.create();
        // The prefix and suffix wrap whatever value the inner parameter resolves to.
        Parameter<String> parameter = PrefixSuffixParameter.of(SimpleParameter.of(id), "<", ">");

        List<? extends Parameter<String>> resolved = parameter.makeConcrete(ParameterMap.of(Map.of(id, "v")),
                String.class, ParameterArity.SINGLE_VALUE, MakeConcreteMode.FAIL_IF_MISSING_VALUE);
        // The id maps to "v", and with single-value arity it resolves to one concrete "<v>".
        assertThat(resolved.stream().map(Parameter::asConcreteValue)).containsExactly("<v>");
        // With an empty map and FAIL_IF_MISSING_VALUE, the missing value becomes a
        // ServiceException whose error code is NOT_FOUND.
        assertThatThrownBy(() -> parameter.makeConcrete(ParameterMap.empty(), String.class,
                        ParameterArity.SINGLE_VALUE, MakeConcreteMode.FAIL_IF_MISSING_VALUE))
                .isInstanceOfSatisfying(ServiceException.class, e ->
                        assertThat(e.getErrorType().code()).isEqualTo(ErrorType.Code.NOT_FOUND));
    }

    @Test
    void invalidInputIsRejected() {
        // The unknown class name must appear in the error message.
        assertThatThrownBy(() -> MAPPER.readValue("{\"@class\": \"nope\"}", ColumnInfo.class))
                .hasMessageContaining("nope");
        // 1L << 53 is 9007199254740992, and IntegerLiteral.of rejects it.
        assertThatThrownBy(() -> IntegerLiteral.of(1L << 53)).isInstanceOf(IllegalArgumentException.class);
        assertThatThrownBy(() -> DatasetRid.fromString("not a rid")).isInstanceOf(IllegalArgumentException.class);
    }
}
