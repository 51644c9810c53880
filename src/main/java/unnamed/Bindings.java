package unnamed;

/**
 * The bindings of a document root that its descriptor gives.
 */
public interface Bindings {
}
