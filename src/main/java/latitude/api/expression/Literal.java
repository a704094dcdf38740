package latitude.api.expression;

import com.palantir.logsafe.Unsafe;

import java.util.List;

import shadow.palantir.driver.com.google.common.collect.ImmutableList;

/**
 * The superclass for all expressions that represent literal values. (eg, 11, 'false', 34.58)
 */
@Unsafe
public abstract class Literal extends Expression {
    @Override
    public final List<String> getSourceTables() {
        // Literals never name a source table and never aggregate, and subclasses cannot override
        // this.
        return ImmutableList.of();
    }

    @Override
    public final boolean isAggregating() {
        return false;
    }
}
