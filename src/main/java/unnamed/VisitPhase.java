package unnamed;

/**
 * The passes of a visit of a connection graph: first its objects, then their connections.
 */
public enum VisitPhase {
    OBJECTS,
    CONNECTIONS
}
