/*
 * Describes one sort key: an expression, an ascending or descending direction, and an optional
 * nulls placement. The two-argument of leaves the nulls placement empty, while the three-argument
 * form sets it through the builder.
 */
package latitude.api.expression;

import java.util.Locale;
import java.util.Optional;

import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonSerialize;
import shadow.palantir.driver.org.immutables.value.Value;

@JsonDeserialize(as = ImmutableOrderBy.class)
@JsonSerialize(as = ImmutableOrderBy.class)
@Value.Immutable
public abstract class OrderBy {
	public enum Order {
		ASC,
		DESC;

		public static Order parse(String order){
			// Upper-cases with the root locale so input like "desc" maps to DESC; any other text
			// makes valueOf throw IllegalArgumentException.
			return valueOf(order.toUpperCase(Locale.ROOT));
		}
	}

	public enum NullsOrder {
		NULLS_FIRST,
	    NULLS_LAST;

	    public static NullsOrder parse(String nullsOrder) {
            // Each space becomes an underscore before matching, so "nulls first" gives
            // NULLS_FIRST, and toString reverses this to "NULLS FIRST".
            return valueOf(nullsOrder.replace(" ", "_").toUpperCase(Locale.ROOT));
        }

	    public String toString() {
            return name().replace("_"," ");
        }
	}

	@Value.Parameter
	public abstract Expression column();

	@Value.Parameter
	public abstract Order order();

	public abstract Optional<NullsOrder> nullsOrder();

	public static OrderBy of(Expression column, Order order) {
		return ImmutableOrderBy.of(column, order);
	}

	public static OrderBy of(Expression column, Order order, NullsOrder nullsOrder) {
	    return ImmutableOrderBy.builder()
	                .column(column)
	                .order(order)
	                .nullsOrder(nullsOrder)
	                .build();
	}

	public static Builder builder() {
		return new Builder();
	}

	public static class Builder extends ImmutableOrderBy.Builder {}
}
