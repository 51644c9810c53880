package unnamed;

/**
 * The two passes of a visit of a device graph: its objects, then the connections between them.
 */
public enum VisitKind {
    OBJECTS,
    CONNECTIONS
}
