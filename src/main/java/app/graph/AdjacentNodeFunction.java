/*
 * Maps each edge of a Guava Network to its endpoint on the far side from the stored node, using
 * the edge's incident node pair.
 */
package app.graph;

import com.google.common.base.Function;
import com.google.common.graph.Network;

public final class AdjacentNodeFunction implements Function {

    public final Object node;
    public final Network network;


    @Override
    public final Object apply(Object edge) {
        // Guava's adjacentNode throws IllegalArgumentException when the stored node is not an
        // endpoint of this edge.
        return network.incidentNodes(edge).adjacentNode(node);
    }

    public AdjacentNodeFunction(Network network, Object node) {
        this.network = network;
        this.node = node;
    }
}
