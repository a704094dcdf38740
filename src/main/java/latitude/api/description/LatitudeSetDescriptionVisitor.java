/*
 * Declares one visit overload for each concrete set description registered in
 * LatitudeSetDescription. Each subtype's accept calls visit(this), and the compiler picks the
 * overload from that subtype's static type, so no instanceof checks are needed. Since every method
 * here is abstract, adding a subtype forces every implementing visitor to handle it before it
 * compiles.
 */
package latitude.api.description;

/**
 * T is whatever a traversal produces, for example a query plan or a rewritten description; each
 * overload returns it for one node.
 */
public interface LatitudeSetDescriptionVisitor<T> {
    T visit(LatitudeAggregateSetDescription description);

    T visit(LatitudeAggregateFilterSetDescription description);

    T visit(LatitudeFilterSetDescription description);

    T visit(LatitudeSetMathSetDescription description);

    T visit(LatitudeCrossTypeSetMathSetDescription description);

    T visit(LatitudeTranslationSetDescription description);

    T visit(LatitudeJoinSetDescription description);

    T visit(LatitudeWithDerivedColumnsSetDescription description);

    T visit(LatitudeWithAddedColumnsSetDescription description);

    T visit(LatitudeSelectColumnsSetDescription description);

    T visit(LatitudeNodeIdentifiedSetDescription description);

    T visit(LatitudeInitialIdentifiedSetDescription description);

    T visit(LatitudeFindAndReplaceSetDescription description);

    T visit(LatitudeSplitColumnSetDescription description);

    T visit(LatitudeCombineColumnSetDescription description);

    T visit(LatitudeValidationSetDescription description);

    T visit(LatitudeLimitSetDescription description);

    T visit(LatitudeWithReplacedColumnsSetDescription description);

    T visit(LatitudeOrderBySetDescription description);

    T visit(LatitudeSelectDistinctSetDescription description);

    T visit(LatitudeWithRemovedColumnsSetDescription description);

    T visit(LatitudePersistSetDescription description);

    T visit(LatitudeDuplicateColumnsSetDescription description);

    /**
     * Placeholders can stand in for a parent, so a visitor that walks parent links must decide
     * here whether to look at originalParent or stop.
     */
    T visit(LatitudeParentPlaceholderSetDescription description);

    /**
     * This and the restricted view overload receive initial sets that carry identifiers but no
     * parent, so they end a walk up the parent chain.
     */
    T visit(LatitudeRefIdentifiedSetDescription description);

    T visit(LatitudeRestrictedViewSetDescription description);

    T visit(LatitudePivotSetDescription description);

    T visit(LatitudeWithOnlyColumnsSetDescription description);

    T visit(LatitudeReplaceColumnsSetDescription description);

    T visit(LatitudeUnpivotSetDescription description);

    T visit(LatitudeSqlSetDescription description);

    T visit(LatitudeCipherSetDescription description);

    T visit(LatitudeTableSetDescription description);
}
