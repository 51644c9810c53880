package unnamed;

/**
 * The context a change of a model field is made in.
 */
public interface ChangeContext {
}
