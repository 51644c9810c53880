package unnamed;

/**
 * The descriptor of an object seen as a document view.
 */
public interface DocumentViewDescriptor extends ComponentDescriptor {
}
