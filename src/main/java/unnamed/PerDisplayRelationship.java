package unnamed;

/**
 * A relationship whose objects are kept per display.
 */
public interface PerDisplayRelationship {
}
