package unnamed;

/**
 * The descriptor of a document root: where roots come from, and their view, state and bindings.
 */
public abstract class DocumentRootDescriptor extends TypeDescriptor
        implements DocumentRootSource, RootView, RootState, Bindings, ObjectDescriptor {
    protected DocumentRootDescriptor() {
    }
}
