package unnamed;

/**
 * Object level between the plain group and the component: the instances that PeerTiming
 * describes.
 */
public abstract class EditorDelegate extends ViewNode {

    protected EditorDelegate() {
    }

    /** Keeps the target value equal to the source, as {@link Component#bind(Object, Listenable)}. */
    public static void bind(final Object targetValue, final Listenable source) {
        Component.bind(targetValue, source);
    }

    /**
     * Attaches the editor component to the editor state it shows: the editor keeps the state as its
     * context. (Object parameters, so that a group's own attach(key, parent) stays the closer match.)
     */
    public static void attach(final Object editor, final Object editorState) {
        ((Component) editor).setContext(editorState);
    }

    /** The latest document request submitted to this editor, by the id of the host it names. */
    private java.util.Map<java.util.UUID, DocumentRequest> requests;

    /** Hands the request to the editor, in place of an earlier one for the same host. */
    public static void submit(final EditorDelegate editor, final DocumentRequest request) {
        if (editor.requests == null) {
            editor.requests = new java.util.LinkedHashMap<>();
        }
        editor.requests.put(request.getHostId(), request);
    }

    /** The engine crash reports of the device editors, by editor key. */
    private static final java.util.Map<Object, java.io.File> crashReports = new java.util.HashMap<>();

    /**
     * Registers the engine crash report of an editor's device under the editor's key; a null report
     * takes an earlier one away.
     */
    public static void register(final Object key, final java.io.File crashReport) {
        synchronized (crashReports) {
            if (crashReport == null) {
                crashReports.remove(key);
            } else {
                crashReports.put(key, crashReport);
            }
        }
    }

    /** This object at the editor-delegate level of its type. */
    public EditorDelegate asEditorDelegate() {
        return this;
    }

    public EditorDelegate getEditorDelegate() {
        return this;
    }

    public EditorDelegate getEditorTiming() {
        return this;
    }

    /** The type that describes this object at the editor-delegate level. */
    public PeerTiming getPeerTiming() {
        return PeerTiming.INSTANCE;
    }

    public PeerTiming asPeerTiming() {
        return getPeerTiming();
    }

    public PeerTiming editorDelegateType() {
        return getPeerTiming();
    }

    public PeerTiming getPeerTimingType() {
        return getPeerTiming();
    }

    /** This object as an editor delegate; subclasses narrow the type. */
    public EditorDelegate cloneEditorDelegate() {
        return this;
    }
}
