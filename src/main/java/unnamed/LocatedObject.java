package unnamed;

/**
 * An object with a location in its document.
 */
public interface LocatedObject {
}
