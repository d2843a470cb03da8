/*
 * Maps each edge of a Guava Network to the target node of its incident node pair.
 */
package app.graph;

import com.google.common.base.Function;
import com.google.common.graph.Network;

public final class TargetNodeFunction implements Function {

    public final Network network;

    @Override
    public final Object apply(Object edge) {
        // Guava's target() throws UnsupportedOperationException for an unordered pair, so this
        // works only on directed networks.
        return network.incidentNodes(edge).target();
    }

    public TargetNodeFunction(Network network) {
        this.network = network;
    }
}
