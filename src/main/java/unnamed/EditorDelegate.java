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
