package unnamed;

/**
 * Where an action on selected items was invoked from.
 */
public interface InvocationContext {
}
