package unnamed;

import com.drarovan.ramona.core.Group;

/**
 * A node of a clip editor that shows one curve node of a clip element.
 */
public abstract class EditorNode extends Group {

    private CurveNode node;
    private int index;
    private ClipElement element;
    private EditorContext context;
    private ClipEditorBase editor;
    private boolean visible;

    protected EditorNode() {
    }

    protected void setup(final CurveNode node, final int index, final ClipElement element, final EditorContext context,
        final ClipEditorBase editor, final boolean visible) {
        this.node = node;
        this.index = index;
        this.element = element;
        this.context = context;
        this.editor = editor;
        this.visible = visible;
    }

    /** Hook run once setup has stored the node's values. */
    protected void afterSetup() {
    }

    public boolean isConsistent() {
        return node != null && editor != null && index >= 0;
    }

    public CurveNode getNode() {
        return node;
    }

    public int getIndex() {
        return index;
    }

    public ClipElement getElement() {
        return element;
    }

    public EditorContext getContext() {
        return context;
    }

    public ClipEditorBase getEditor() {
        return editor;
    }

    public boolean isVisible() {
        return visible;
    }
}
