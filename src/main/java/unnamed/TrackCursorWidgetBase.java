/*
 * Supplies the fixed identity of a track cursor widget: each type query returns the shared
 * TrackCursorWidgetType.INSTANCE, and each view conversion returns this same object, cast by that
 * type through asCursorWidget. The target is the ControlSurfaceTrackCursor set at init, so
 * getTarget and getCursor return the same object.
 */
package unnamed;

import com.drarovan.ramona.core.InvariantFailedException;

public abstract class TrackCursorWidgetBase extends CursorWidgetBase implements TrackCursorView {

    /**
     * An empty hook that the final init calls after setting the target.
     */
    protected final void afterInit() {
    }

    public TrackCursorWidget asCursorWidget() {
        // castInstance on the type singleton does the conversion, and a subclass other than
        // TrackCursorWidget fails the Java cast first.
        return (TrackCursorWidget) TrackCursorWidgetType.INSTANCE.castInstance((com.drarovan.ramona.core.Context2) (TrackCursorWidget) this);
    }

    public TrackCursorWidgetType getType() {
        return TrackCursorWidgetType.INSTANCE;
    }

    public ControlSurfaceTrackCursor getCursor() {
        // The stored target is treated as a ControlSurfaceTrackCursor, and any other target fails
        // this cast.
        return (ControlSurfaceTrackCursor)super.getTarget();
    }

    protected TrackCursorWidgetBase() {
        super();
    }

    @Override
    public void checkInvariants() throws InvariantFailedException {
        super.checkInvariants();
    }

    @Override
    public HandlerRegistry getTarget() {
        return this.getCursor();
    }

    @Override
    public Device2 getDevice2Type() {
        return this.getType();
    }

    @Override
    public Component asComponent() {
        return this.asCursorWidget();
    }

    @Override
    public Clip2 getClip2Type() {
        return this.getType();
    }

    @Override
    public EditorBounds asEditorBounds() {
        return this.asCursorWidget();
    }

    @Override
    public EditorDelegate asEditorDelegate() {
        return this.asCursorWidget();
    }

    @Override
    public CellWidget getCellWidgetType() {
        return this.getType();
    }

    @Override
    public com.drarovan.ramona.core.Group asGroup() {
        return this.asCursorWidget();
    }

    @Override
    public CursorWidgetTypeBase getWidgetType() {
        return this.getType();
    }

    @Override
    public PeerInput getPeerInputType() {
        return this.getType();
    }

    @Override
    public com.drarovan.ramona.core.Context2 asContext2() {
        return this.asCursorWidget();
    }

    @Override
    public PeerBounds getPeerBoundsType() {
        return this.getType();
    }

    @Override
    public CursorWidgetBase asCursorWidgetBase() {
        return this.asCursorWidget();
    }

    @Override
    public PeerTiming getPeerTimingType() {
        return this.getType();
    }

    @Override
    public AbstractTimelineBase asTimelineBase() {
        return this.asCursorWidget();
    }

    @Override
    public Object clone() {
        // clone hands back this widget through asCursorWidget instead of building a new object.
        return this.asCursorWidget();
    }
}
