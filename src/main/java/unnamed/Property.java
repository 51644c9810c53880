package unnamed;

/**
 * A property of an object of type O, with a value of type V. A property with an id is one of the
 * properties of a model type; a property without one (id 0) stands on its own.
 */
public interface Property<O, V> {

    /** The id of the property in its model type, or 0. */
    int getId();

    V getValue();

    void setValue(V value);
}
