package unnamed;

/**
 * An entry the studio application finds by name.
 */
public interface WjZ {
}
