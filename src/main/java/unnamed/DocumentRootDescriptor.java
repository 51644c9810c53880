package unnamed;

/**
 * The descriptor of a document root: where roots come from, and their view, state and bindings;
 * a set of event properties (AbstractDocumentRoot.getEventProperties).
 */
public abstract class DocumentRootDescriptor extends EventProperties
        implements DocumentRootSource, RootView, RootState, Bindings, ObjectDescriptor {
    protected DocumentRootDescriptor(final String name, final int id) {
        super(name, id);
    }
}
