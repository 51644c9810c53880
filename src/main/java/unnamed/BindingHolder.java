package unnamed;

/**
 * Holds the values of a binding, one per index, that a widget's value is written into.
 */
public interface BindingHolder {
    void apply(int index, Object value);
}
