package app.graph;

import com.google.common.graph.ValueGraph;

/**
 * Raw-typed pass-throughs to a ValueGraph's neighbor queries.
 */
public final class ValueGraphs {
    public static Iterable predecessors(ValueGraph valuegraph, Object obj) {
        return valuegraph.predecessors(obj);
    }

    public static Iterable successors(ValueGraph valuegraph, Object obj) {
        return valuegraph.successors(obj);
    }
}
