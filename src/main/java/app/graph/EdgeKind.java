/*
 * Enum with one constant, EDGE_EXISTS, and an empty private constructor.
 */
package app.graph;

public enum EdgeKind {
    EDGE_EXISTS;

    private EdgeKind() {
    }
}
