package app.graph;

import com.google.common.base.Function;
import com.google.common.graph.ValueGraph;

import java.util.Objects;

/**
 * Maps a node to the value of the connection from the stored object to that node.
 */
public final class EdgeValueFunction implements Function {

    public final ValueGraph graph;


    public final Object edge;

    public EdgeValueFunction(ValueGraph valuegraph, Object obj) {
        graph = valuegraph;
        edge = obj;
    }

    @Override
    public final Object apply(Object obj) {
        // The null default means a missing connection shows up as null here.
        Object value = graph.edgeValueOrDefault(edge, obj, null);
        // Throws NullPointerException rather than returning null when no connection exists.
        Objects.requireNonNull(value);
        return value;
    }

}
