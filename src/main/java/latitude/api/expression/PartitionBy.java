/*
 * Holds the list of expressions that group rows into partitions, built through of or a builder
 * subclass of the generated immutable class; the JSON annotations read and write it as that
 * generated class.
 */
package latitude.api.expression;

import java.util.List;

import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonSerialize;
import shadow.palantir.driver.org.immutables.value.Value;

@JsonDeserialize(as = ImmutablePartitionBy.class)
@JsonSerialize(as = ImmutablePartitionBy.class)
@Value.Immutable
public abstract class PartitionBy {
	@Value.Parameter
	public abstract List<Expression> columns();

	public static PartitionBy of(List<Expression> columns) {
		return ImmutablePartitionBy.of(columns);
	}

	public static Builder builder() {
		return new Builder();
	}

	public static class Builder extends ImmutablePartitionBy.Builder {}
}
