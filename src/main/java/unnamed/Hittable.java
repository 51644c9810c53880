package unnamed;

/**
 * Something a marker belongs to and that hit tests can find, with the values its positions snap
 * to.
 */
public interface Hittable {

    Object getValueSource();

    /** The nearest object of the type that holds this one, or null. */
    <T> T findAncestor(Class<T> type);
}
