/*
 * Graph view over an inherited map field that is cast to a Guava BiMap. Its nodes are that map's
 * values, wrapped read-only, and a node's incident edges come from a ConnectingEdgeSet built over
 * the inverted map.
 */
package app.graph;

import com.google.common.collect.BiMap;

import java.util.Collections;
import java.util.Set;

public final class NodeMap<N, E> extends AbstractBiMapGraph<N, E> {
    @Override
    public final Set<N> nodes() {
        return Collections.unmodifiableSet(((BiMap) map).values());
    }

    @Override
    public final Set<E> incidentEdges(N n) {
        return new ConnectingEdgeSet<>(n, ((BiMap) map).inverse());
    }

    protected NodeMap() {
        super(null);
    }
}
