package unnamed;

/**
 * Base of the roots of a document: the root itself and its descriptor, each seen under the
 * roles it plays for the document.
 */
public abstract class DocumentRootBase extends com.drarovan.ramona.core.Group {
    protected DocumentRootBase() {
    }

    public abstract DocumentRootSource asRootSource();

    public abstract DocumentRootBase asRoot();

    public abstract TypeDescriptor getTextContext();

    public abstract com.drarovan.ramona.core.ObjectInstance getContext();

    public abstract RootView getView();

    public abstract RootFormatter formatter();

    public abstract RootState getState();

    public abstract RootParameter asParameter();

    public abstract EventProperties getEventProperties();

    public abstract ValueAccess getValueAccess();

    public abstract Bindings getBindings();

    public abstract TrackTarget asTrackTarget();

    public abstract com.drarovan.ramona.core.ObjectGroup asGroup();

    public abstract ObjectDescriptor getObjectDescriptor();
}
