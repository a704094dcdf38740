/*
 * Refers to a set by the graph and node it belongs to rather than by describing how it is built,
 * and it is marked deprecated. It is an immutable tree node built from JSON, and visitors reach it
 * through accept. Equality and hashing use both ids.
 */
package latitude.api.description;

import java.util.Objects;

import latitude.api.graph.GraphId;
import latitude.api.graph.NodeId;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonCreator;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonProperty;

@Deprecated
public final class LatitudeNodeIdentifiedSetDescription implements LatitudeSetDescription {
    private final NodeId nodeId;
    private final GraphId graphId;

    /**
     * The parameter order (graph, then node) differs from the field order; JSON binds by property
     * name, but direct callers must pass graphId first.
     */
    @JsonCreator
    public LatitudeNodeIdentifiedSetDescription(
            @JsonProperty("graphId") GraphId graphId,
            @JsonProperty("nodeId") NodeId nodeId) {
        this.graphId = graphId;
        this.nodeId = nodeId;
    }

    public GraphId getGraphId() {
        return graphId;
    }

    public NodeId getNodeId() {
        return nodeId;
    }

    @Override
    public <T, V extends LatitudeSetDescriptionVisitor<T>> T accept(V mapper) {
        return mapper.visit(this);
    }

    @Override
    public int hashCode() {
        return Objects.hash(graphId, nodeId);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        LatitudeNodeIdentifiedSetDescription that = (LatitudeNodeIdentifiedSetDescription) obj;
        // Both ids must match, so the same node id in another graph gives an unequal description.
        return Objects.equals(graphId, that.graphId) && Objects.equals(nodeId, that.nodeId);
    }

    @Override
    public String toString() {
        // Prints nodeId before graphId, the reverse of the constructor's order.
        return "LatitudeNodeIdentifiedSetDescription{nodeId=" + nodeId + ", graphId=" + graphId + "}";
    }
}
