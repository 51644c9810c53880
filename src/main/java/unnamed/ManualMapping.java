package unnamed;

/**
 * Marker for the mappings a user made by hand on a control surface host.
 */
public interface ManualMapping {
}
