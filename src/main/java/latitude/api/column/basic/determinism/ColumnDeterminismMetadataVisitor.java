/*
 * Visitor over the two kinds of determinism metadata, returning a T for each kind.
 */
package latitude.api.column.basic.determinism;

public interface ColumnDeterminismMetadataVisitor<T> {

  T visit(DeterministicColumnMetadata deterministicColumnMetadata);

  T visit(NonDeterministicColumnMetadata nonDeterministicColumnMetadata);
}
