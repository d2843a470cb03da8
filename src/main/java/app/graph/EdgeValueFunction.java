package app.graph;

import com.google.common.base.Function;
import com.google.common.graph.ValueGraph;

import java.util.Objects;

/**
 * Maps a node to the value of the connection from the stored node to that node.
 */
public final class EdgeValueFunction implements Function {

    public final ValueGraph graph;


    public final Object node;

    public EdgeValueFunction(ValueGraph graph, Object node) {
        this.graph = graph;
        this.node = node;
    }

    @Override
    public final Object apply(Object otherNode) {
        // The null default means a missing connection shows up as null here.
        Object value = graph.edgeValueOrDefault(node, otherNode, null);
        // Throws NullPointerException rather than returning null when no connection exists.
        Objects.requireNonNull(value);
        return value;
    }

}
