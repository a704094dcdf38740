/*
 * Names three result serialization formats and dispatches on them with the visitor pattern: each
 * constant overrides both accept methods to call its own visit method, so callers handle each
 * format without a switch. ThrowingVisitor mirrors Visitor but lets each branch throw a checked
 * exception of type E, which accept passes on to the caller.
 */
package latitude.api;

public enum SerializationProtocol {
    JSON {
        @Override
        public <T> T accept(Visitor<T> visitor) {
            return visitor.visitJson();
        }

        @Override
        public <T, E extends Exception> T accept(ThrowingVisitor<T, E> visitor) throws E {
            return visitor.visitJson();
        }
    },
    ROW_ITERATING_JSON {
        @Override
        public <T> T accept(Visitor<T> visitor) {
            return visitor.visitRowIteratingJson();
        }

        @Override
        public <T, E extends Exception> T accept(ThrowingVisitor<T, E> visitor) throws E {
            return visitor.visitRowIteratingJson();
        }
    },
    ARROW {
        @Override
        public <T> T accept(Visitor<T> visitor) {
            return visitor.visitArrow();
        }

        @Override
        public <T, E extends Exception> T accept(ThrowingVisitor<T, E> visitor) throws E {
            return visitor.visitArrow();
        }
    };

    /**
     * Being abstract, each constant must override this, so adding a format also means adding a
     * visit method to both interfaces.
     */
    public abstract <T> T accept(Visitor<T> visitor);

    public abstract <T, E extends Exception> T accept(ThrowingVisitor<T, E> visitor) throws E;

    public interface Visitor<T> {
        T visitJson();

        T visitRowIteratingJson();

        T visitArrow();
    }

    public interface ThrowingVisitor<T, E extends Exception> {
        T visitJson() throws E;

        T visitRowIteratingJson() throws E;

        T visitArrow() throws E;
    }
}
