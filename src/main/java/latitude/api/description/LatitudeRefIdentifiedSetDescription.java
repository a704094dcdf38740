/*
 * Describes an initial set identified by a ref resource identifier, a graph id and a head node.
 * withNewHead derives a copy that points at another head, leaving the original unchanged. rid
 * ignores its instance argument and always returns the ref's resource identifier, and equality
 * covers all three fields.
 */
package latitude.api.description;

import java.util.Objects;

import latitude.api.graph.GraphId;
import latitude.api.graph.NodeId;
import latitude.api.path.RefRid;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonProperty;
import shadow.palantir.driver.com.palantir.ri.ResourceIdentifier;

public final class LatitudeRefIdentifiedSetDescription implements LatitudeInitialSetDescription {
    private final RefRid refRid;
    private final GraphId graphId;
    private final NodeId head;

    /**
     * Values are stored without checks; a null refRid only fails later, when rid() is called.
     */
    public LatitudeRefIdentifiedSetDescription(
            @JsonProperty("refRid") RefRid refRid,
            @JsonProperty("graphId") GraphId graphId,
            @JsonProperty("head") NodeId head) {
        this.refRid = refRid;
        this.graphId = graphId;
        this.head = head;
    }

    public RefRid getRefRid() {
        return refRid;
    }

    public GraphId getGraphId() {
        return graphId;
    }

    public NodeId getHead() {
        return head;
    }

    /**
     * Builds a new instance that keeps refRid and graphId, so the result differs from this one in
     * head alone.
     */
    public LatitudeRefIdentifiedSetDescription withNewHead(NodeId newHead) {
        return new LatitudeRefIdentifiedSetDescription(refRid, graphId, newHead);
    }

    @Override
    public ResourceIdentifier rid(String _instance) {
        // The instance argument is unused, so every instance name yields the same identifier taken
        // from refRid.
        return refRid.getRid();
    }

    @Override
    public <T, V extends LatitudeSetDescriptionVisitor<T>> T accept(V visitor) {
        return visitor.visit(this);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares.
        return Objects.hash(refRid, graphId, head);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        LatitudeRefIdentifiedSetDescription that = (LatitudeRefIdentifiedSetDescription) obj;
        // Fields are compared directly, which works because the cast object has the same class.
        return Objects.equals(refRid, that.refRid) &&
                Objects.equals(graphId, that.graphId) &&
                Objects.equals(head, that.head);
    }

    @Override
    public String toString() {
        // Lists all three identifying fields, which makes descriptions that differ only in head
        // easy to tell apart.
        return "LatitudeRefIdentifiedSetDescription{" +
                "refRid=" + refRid +
                ", graphId=" + graphId +
                ", head=" + head +
                '}';
    }
}
