package unnamed;

/**
 * Base of the bindings and markers placed at a time: the time, and the objects it adapts to, such
 * as its item state.
 */
public interface BindingBase {

    double getTime();

    <T> T getAdapter(Class<T> type);
}
