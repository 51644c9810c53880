package unnamed;

/**
 * The type of static nodes, as the information about their events.
 */
public interface EventTypeInfo {
}
