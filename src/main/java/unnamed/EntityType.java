package unnamed;

/**
 * Type of the entities: objects with an identity of their own in a document.
 */
public interface EntityType {
}
