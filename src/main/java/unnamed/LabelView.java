package unnamed;

/**
 * An editor view that shows only a text, for parameters that have no editor of their own.
 */
public class LabelView extends EditorView {

    /** The kind of all label views. */
    private static final EditorViewKind KIND = new EditorViewKind("label_view", 0);

    private final String text;

    public LabelView(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    @Override
    public EditorViewKind getEditorViewKind() {
        return KIND;
    }

    @Override
    public EditorView asEditorView() {
        return this;
    }
}
