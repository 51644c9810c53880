package com.drarovan.flt.widget.core.timeline;

import com.drarovan.base.geom.Orientation;

import unnamed.AbstractDragInteraction;
import unnamed.Assertions3;
import unnamed.Component;
import unnamed.HitTester;
import unnamed.InputModifiers;
import unnamed.MouseButton;
import unnamed.Paintable;

public class CreateTimelineTool
    extends TimelineComponentBase implements unnamed.ViewportBase, unnamed.ViewController {
    TimelineWidget2 axis;

    /**
     * Factory that initializes, activates and attaches the tool, then asserts it is valid.
     */
    public static CreateTimelineTool create(Component CLS_CONTEXT, TimelineWidget2 ie) {
        CreateTimelineTool tool = new CreateTimelineTool();
        tool.initialize(CLS_CONTEXT, ie);
        tool.activate();
        tool.attachTo((Paintable) CLS_CONTEXT);
        assert Assertions3.verify(tool.isValid());
        return tool;
    }

    protected CreateTimelineTool() {
    }

    /**
     * Base initialization and onInit run before the axis is set, so onInit cannot use it.
     */
    protected final void initialize(
        final Component inst, TimelineWidget2 ie) {
        super.initBase();
        onInit();
        axis = ie;
        attachTo((Paintable) inst);
        setIsPaintable(true);
        setIsInjectable(false);
        setIsStackable(false);
    }

    @Override
    protected InputModifiers getDefaultModifiers() {
        assert Assertions3.verify(initialized);
        return TimelineWidget2.getDefaultUnit();
    }

    @Override
    public AbstractDragInteraction createInteraction(
        final Orientation horizontal, final MouseButton button,
        double time, double value, final InputModifiers modifiers) {
        // Only horizontal drags become a fixed-value edit; others use the inherited interaction.
        if (horizontal.isHorizontal()) {
            double actualTime = HitTester.locate(this, time, axis);
            // The hit time is normalized, then mapped to a local position with modifiers before
            // the edit starts.
            double actualValue = axis.normalizeTime(actualTime);
            double clampedValue = axis.toLocalPosition(actualValue,
                modifiers);
            FixedValueEdit result = new FixedValueEdit(this, clampedValue);
            result.begin(this, button, time, value, modifiers);
            return result;
        }
        return super.createInteraction(horizontal, button, time,
            value, modifiers);
    }

    private boolean scrollBarVisible;
    private boolean zoomEnabled;
    private unnamed.Scrollable target;

    /** Whether the tool shows a scroll bar for its lane. */
    public void setScrollBarVisible(boolean visible) {
        scrollBarVisible = visible;
        repaint();
    }

    public boolean isScrollBarVisible() {
        return scrollBarVisible;
    }

    /** Whether the tool's drags may zoom the timeline as well as scroll it. */
    public void setZoomEnabled(boolean enabled) {
        zoomEnabled = enabled;
    }

    public boolean isZoomEnabled() {
        return zoomEnabled;
    }

    /** Scrolls the given lane instead of a lane of the tool's own. */
    public void setTarget(unnamed.Scrollable target) {
        this.target = target;
    }

    /**
     * The lane the tool scrolls: the one setTarget gave when it is a scroll ramp, else a lane of
     * the tool's own, made on first use.
     */
    public unnamed.PositionRamp getClipLane() {
        if (!(target instanceof unnamed.PositionRamp)) {
            target = unnamed.PositionRamp.create();
        }
        return (unnamed.PositionRamp) target;
    }

    /** The tool scrolls its lane along either axis. */
    @Override
    public unnamed.PositionRamp getRamp(Orientation orientation) {
        return getClipLane();
    }

    /** The time at the left edge of the axis widget. */
    @Override
    public double getViewStart() {
        return axis.xToTime(0.0);
    }

    /** The time at the right edge of the axis widget. */
    @Override
    public double getViewEnd() {
        return axis.xToTime((double) axis.getWidth());
    }

    @Override
    public double getViewLength() {
        return getViewEnd() - getViewStart();
    }
}
