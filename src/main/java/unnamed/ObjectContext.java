package unnamed;

/**
 * The context of a model object shown by a view.
 */
public interface ObjectContext {
}
