/*
 * Static pass-throughs that return a Guava Graph's predecessors or successors of a node as raw
 * Iterables.
 */
package app.graph;

import com.google.common.graph.Graph;

public final class GraphNeighbors {
    public static Iterable predecessors(Graph graph, Object node) {
        return graph.predecessors(node);
    }

    public static Iterable successors(Graph graph, Object node) {
        return graph.successors(node);
    }
}
