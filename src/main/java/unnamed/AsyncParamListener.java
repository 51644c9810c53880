package unnamed;

/**
 * Hears the changes of one field of a model object; it may be told after the change, on the
 * thread that made it.
 */
public interface AsyncParamListener {

    void paramChanged(Object value);
}
