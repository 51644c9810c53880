package unnamed;

/**
 * Hears the changes of a string value.
 */
public interface StringObserver {

    void stringChanged(String value);
}
