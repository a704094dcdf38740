/*
 * Checks the JSON that the API types produce and accept through the mapper from Encodings.json. A
 * SqlExecuteRequest, with its query alias, dialect enum and parameter union, must serialize in the
 * expected shape and read back equal. A QueryStatus of a type that no visitor method names must
 * survive both reading and writing.
 */
package shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api;

import static org.assertj.core.api.Assertions.assertThat;

import java.util.List;

import org.junit.jupiter.api.Test;

import shadow.palantir.driver.com.fasterxml.jackson.databind.ObjectMapper;
import shadow.palantir.driver.com.palantir.conjure.java.dialogue.serde.Encodings;

/** The API types in the JSON the runtime sends and reads. */
class ApiWireFormTest {
    private final ObjectMapper mapper = Encodings.json().mapper();

    @Test
    void roundTripsAliasesEnumsAndUnions() throws Exception {
        String request = mapper.writeValueAsString(SqlExecuteRequest.builder()
                .query(SqlQuery.of("SELECT ?"))
                .dialect(SqlDialect.ANSI)
                .serializationProtocol(SerializationProtocol.ARROW)
                .parameters(Parameters.unnamedParameters(List.of(ParameterValue.longValue(7L))))
                .build());
        // SqlQuery is written as a bare string, and each union is written as {"type": name, name:
        // value}, nested for the parameter list.
        assertThat(request)
                .contains("\"query\":\"SELECT ?\"", "\"dialect\":\"ANSI\"")
                .contains("\"parameters\":{\"type\":\"unnamedParameters\",\"unnamedParameters\":"
                        + "[{\"type\":\"long\",\"long\":7}]}");
        // getParameters returns an Optional, hence contains.
        assertThat(mapper.readValue(request, SqlExecuteRequest.class).getParameters())
                .contains(Parameters.unnamedParameters(List.of(ParameterValue.longValue(7L))));

        // "paused" is none of the four status types the visitor names.
        String unknown = "{\"type\":\"paused\",\"paused\":{\"since\":3}}";
        QueryStatus status = mapper.readValue(unknown, QueryStatus.class);
        // Because the type is unknown, accept calls visitUnknown with the type name, and that name
        // is the result.
        assertThat(status.accept(new QueryStatus.Visitor<String>() {
                    @Override
                    public String visitRunning(RunningQueryStatus value) {
                        return "running";
                    }

                    @Override
                    public String visitReady(ReadyQueryStatus value) {
                        return "ready";
                    }

                    @Override
                    public String visitFailed(FailedQueryStatus value) {
                        return "failed";
                    }

                    @Override
                    public String visitCanceled(CanceledQueryStatus value) {
                        return "canceled";
                    }

                    @Override
                    public String visitUnknown(String unknownType) {
                        return unknownType;
                    }
                }))
                .isEqualTo("paused");
        // Writing the unknown status again must reproduce the input exactly, payload included.
        assertThat(mapper.writeValueAsString(status)).isEqualTo(unknown);
    }
}
