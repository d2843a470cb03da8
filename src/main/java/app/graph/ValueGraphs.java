/*
 * Static pass-throughs that return a Guava ValueGraph's predecessors or successors of a node as
 * raw Iterables.
 */
package app.graph;

import com.google.common.graph.ValueGraph;

public final class ValueGraphs {
    public static Iterable predecessors(ValueGraph graph, Object node) {
        return graph.predecessors(node);
    }

    public static Iterable successors(ValueGraph graph, Object node) {
        return graph.successors(node);
    }
}
