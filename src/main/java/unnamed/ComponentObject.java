package unnamed;

/**
 * A component as a model object.
 */
public interface ComponentObject {
}
