package unnamed;

/**
 * The document a view or device works in: the project document itself, as the view holds it.
 */
public interface DocumentContext extends com.drarovan.ramona.core.Context2, com.drarovan.flt.document.core.iface.ProjectDocument {

    Object getProjectDocument();

    @Override
    Device2 getDeviceNode();

    java.util.List getStateListeners();

    void schedule(Runnable action);

    /** The project document at the root of this context. */
    com.drarovan.flt.document.core.iface.ProjectDocument getRootDocument();

    /**
     * The document's title as a property (no model id): it reads getTitle(), and setting it renames
     * the project, whose name is the title (as Project.getTitle answers).
     */
    default Property<DocumentContext, String> getTitleProperty() {
        final DocumentContext document = this;
        return new Property<DocumentContext, String>() {
            @Override
            public int getId() {
                return 0;
            }

            @Override
            public String getValue() {
                return document.getTitle();
            }

            @Override
            public void setValue(final String value) {
                document.setProjectName(value);
            }
        };
    }

    /** The state of the connection to the audio engine, a ConnectionState value. */
    Listenable engineConnectionState();
}
