package unnamed;

/**
 * An object of a document seen as owned by its container.
 */
public interface OwnedObject {
}
