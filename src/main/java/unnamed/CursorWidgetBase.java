/*
 * Holds the object a cursor widget shows and repaints whenever it changes. Each type query returns
 * the one shared CursorWidgetTypeBase instance. The as-methods and createComponent hand back the
 * widget itself, so no separate component or view object is built.
 */
package unnamed;

/**
 * Cursor widget, the instances that CursorWidgetTypeBase describes.
 */
public abstract class CursorWidgetBase extends AbstractTimelineBase {

    /** The control surface object the widget shows (a cursor). */
    private Object target;

    protected CursorWidgetBase() {
    }

    /**
     * The target is stored before repaint is called, so the redraw already sees the new object.
     */
    protected void setTarget(Object target) {
        this.target = target;
        repaint();
    }

    public Object getTarget() {
        return target;
    }

    // The object seen as its own type and as each type above it.

    public Device2 getDevice2Type() {
        return CursorWidgetTypeBase.INSTANCE;
    }

    public CursorWidgetTypeBase getWidgetType() {
        return CursorWidgetTypeBase.INSTANCE;
    }

    public Component asComponent() {
        return this;
    }

    public Clip2 getClip2Type() {
        return CursorWidgetTypeBase.INSTANCE;
    }

    public EditorBounds asEditorBounds() {
        return this;
    }

    public EditorDelegate asEditorDelegate() {
        return this;
    }

    public CellWidget getCellWidgetType() {
        return CursorWidgetTypeBase.INSTANCE;
    }

    public com.drarovan.ramona.core.Group asGroup() {
        return this;
    }

    public PeerInput getPeerInputType() {
        return CursorWidgetTypeBase.INSTANCE;
    }

    /**
     * Unlike the other views, this one needs a cast, which succeeds only when a subclass also
     * implements Context2.
     */
    public com.drarovan.ramona.core.Context2 asContext2() {
        return (com.drarovan.ramona.core.Context2) this;
    }

    public PeerBounds getPeerBoundsType() {
        return CursorWidgetTypeBase.INSTANCE;
    }

    public CursorWidgetBase asCursorWidgetBase() {
        return this;
    }

    public PeerTiming getPeerTimingType() {
        return CursorWidgetTypeBase.INSTANCE;
    }

    public AbstractTimelineBase asTimelineBase() {
        return this;
    }

    protected Component createComponent() {
        return this;
    }
}
