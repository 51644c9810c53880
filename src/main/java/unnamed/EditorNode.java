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

    /** The curve node shown: a curve point, which is also the note's timed event. */
    public CurvePointEvent getNode() {
        return (CurvePointEvent) node;
    }

    public ClipElement getClip() {
        return element;
    }

    /** The context the node's curve is drawn in. */
    public EditorContext getCurve() {
        return context;
    }

    /** The clip editor the node is shown in. */
    public ClipEditorBase getTarget() {
        return editor;
    }

    public int getIndexValue() {
        return index;
    }

    /** Whether the node is shown. */
    public boolean getExtra() {
        return visible;
    }

    /** The node's value, read through the value settings of its element's envelope. */
    public double getValue() {
        return node.getValue(null);
    }
}
