package unnamed;

/**
 * Access to a document, as document sources and values hand it out; it declares no members.
 */
public interface DocumentAccess {
}
