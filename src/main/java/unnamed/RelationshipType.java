package unnamed;

/**
 * The type of a relationship of the model, as a tree walk meets it.
 */
public interface RelationshipType {
}
