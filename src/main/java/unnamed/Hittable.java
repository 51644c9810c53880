package unnamed;

/**
 * Something a marker belongs to and that hit tests can find, with the values its positions snap
 * to.
 */
public interface Hittable {

    Object getValueSource();
}
