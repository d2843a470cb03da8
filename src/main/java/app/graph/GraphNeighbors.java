package app.graph;

import com.google.common.graph.Graph;

/**
 * Raw-typed pass-throughs to a Graph's neighbor queries.
 */
public final class GraphNeighbors {
    public static Iterable predecessors(Graph graph, Object n) {
        return graph.predecessors(n);
    }

    public static Iterable successors(Graph graph, Object n) {
        return graph.successors(n);
    }
}
