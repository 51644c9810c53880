package unnamed;

/**
 * The descriptor of an object seen as a part of a document.
 */
public interface DocumentDescriptor extends ObjectDescriptor {
}
