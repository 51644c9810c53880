package unnamed;

/**
 * A browser as the parent of the browsers opened below it.
 */
public interface ParentModel {
}
