package unnamed;

/**
 * The passes of building a connection graph: first the objects, then the connections.
 */
public enum GraphPass {
    OBJECTS,
    CONNECTIONS
}
