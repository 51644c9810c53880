package unnamed;

public interface EditorInterface {

    /** TimelineEditorBase's getModel facet (D1: covariant in the implementer). */
    Object getModel();

    /** TimelineEditorBase's editorCoreType facet (D1: covariant in the implementer). */
    Object editorCoreType();
}
