/*
 * Static helpers for a timeline's tools and snapping. One part maps a tool index of a ToolSet to
 * an icon path and a localized label, builds the tool-selection actions and bindings for the tools
 * a window mode offers, registers the snap toggles and grid-size handlers on a component, and
 * switches the current tool. The rest converts between parameter values and vertical pixel offsets
 * in a lane whose usable span is its length less a margin at each end, with the maximum at the
 * top. scaledGridSpan and gridFraction are the core pair: one turns a normalized value into an
 * offset, the other an offset back into a value; the quantize and gridOffset methods wrap them for
 * each kind of parameter.
 */
package com.drarovan.flt.widget.core.timeline;

import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.flt.document.core.iface.ProjectDocument;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.AppContext;
import unnamed.Assertions3;
import unnamed.BindingFactory;
import unnamed.BoundsProvider;
import unnamed.Component;
import unnamed.DisplayHost;
import unnamed.DocumentViewController;
import unnamed.Event;
import unnamed.ExpressionTypes;
import unnamed.HitTester;
import unnamed.IndexMapper;
import unnamed.InputEvent;
import unnamed.ItemBinding;
import unnamed.LabelProvider;
import unnamed.MathUtils;
import unnamed.ModulatedParameter;
import unnamed.Parameter4;
import unnamed.ParameterMapping;
import unnamed.ClipPropertySet;
import unnamed.RangeParameter;
import unnamed.SnapInput;
import unnamed.SnapSettings;
import unnamed.SnapTarget;
import unnamed.TargetResolver;
import unnamed.TargetSource;
import unnamed.ToggleParameter;
import unnamed.ToggleWindowAction;
import unnamed.ToolAction;
import unnamed.ToolSet;
import unnamed.ValueContext;
import unnamed.WarpMode2;

public class TimelineGridSnap {

    /**
     * Snap toggles and grid-size actions; addSnapControls binds each one to its part of the window
     * mode's snap settings.
     */
    public static final ToggleWindowAction adaptiveGridToggle = new ToggleWindowAction("toggle_adaptive_grid", "snap_settings/snap_adaptive.svg", true);
    public static final ToggleWindowAction doubleGridSize = new ToggleWindowAction("double_grid_size", true);
    public static final ToggleWindowAction halfGridSize = new ToggleWindowAction("half_grid_size", true);

    public static final ToggleWindowAction objectSnappingToggle = new ToggleWindowAction("toggle_object_snapping", "snap_settings/snap_to_objects.svg", true);
    public static final ToggleWindowAction absoluteSnappingToggle = new ToggleWindowAction("toggle_absolute_grid_snapping", "snap_settings/snap_absolute.svg", true);
    public static final ToggleWindowAction relativeSnappingToggle = new ToggleWindowAction("toggle_relative_grid_snapping", "snap_settings/snap_relative.svg", true);

    public static final ToggleWindowAction nextGridSubdivision = new ToggleWindowAction("next_grid_subdivision", true);
    public static final ToggleWindowAction prevGridSubdivision = new ToggleWindowAction("prev_grid_subdivision", true);

    /**
     * Compares the mode with each tool index in a fixed order, so if two tools share an index the
     * first one wins. An unknown mode fails the assertion when assertions are on, and otherwise
     * falls back to the pointer icon.
     */
    public static String toolIconPath(int mode, ToolSet toolSet)
    {
        if (toolSet.pointerTool()== mode) return "tools/pointer.svg";
        if (toolSet.timeSelectionTool() == mode) return "tools/time_selection.svg";
        if (toolSet.penTool() == mode) return "tools/pencil.svg";
        if (toolSet.eraserTool() == mode) return "tools/eraser.svg";
        if (toolSet.knifeTool() == mode) return "tools/knife.svg";

        assert Assertions3.check(false);
        return "tools/pointer.svg";
    }

    /**
     * Uses the same order as toolIconPath, but an unknown mode returns null with no assertion.
     */
    public static String toolLabel(int mode, ToolSet toolSet)
    {
        if (mode == toolSet.pointerTool()) return AppContext.localize("tool.pointer.name");
        if (mode == toolSet.timeSelectionTool()) return AppContext.localize("tool.time_selection.name");
        if (mode == toolSet.penTool()) return AppContext.localize("tool.pen.name");
        if (mode == toolSet.eraserTool()) return AppContext.localize("tool.eraser.name");
        if (mode == toolSet.knifeTool()) return AppContext.localize("tool.knife.name");

        return null;
    }

    public static final ToolAction pencilTool = new PencilToolAction();
    public static final LabelProvider eraserTool = new GridValueLabelProvider();
    public static final ToolAction knifeTool = new KnifeToolAction();
    public static final LabelProvider cursorTool = new CursorToolLabelProvider();

    /**
     * Adds one binding for each tool the tool set offers in this window mode, in the order
     * pointer, time selection, pen, eraser, knife. Each binding pairs the document view's select
     * action with a handler built on the same tool set.
     */
    public static List createSnapActions(WarpMode2 windowMode)
    {
        final ToolSet toolSet=windowMode.getToolSet();
        final List list=new ArrayList();
        if(toolSet.hasPointerTool(windowMode))list.add(ItemBinding.create(DocumentViewController.selectObjectSelectionToolAction,new AdaptiveGridHandler(toolSet)));
        if(toolSet.hasTimeSelectionTool(windowMode))list.add(ItemBinding.create(DocumentViewController.selectTimeSelectionToolAction,new GridSnapHandler(toolSet)));
        if(toolSet.hasPenTool(windowMode))list.add(ItemBinding.create(DocumentViewController.selectCreateToolAction,new ResetRunnable(toolSet)));
        if(toolSet.hasEraserTool(windowMode))list.add(ItemBinding.create(DocumentViewController.selectEraseToolAction,new DeferredNotifier(toolSet)));
        if(toolSet.hasKnifeTool(windowMode))list.add(ItemBinding.create(DocumentViewController.selectCutToolAction,new RelativeSnapHandler(toolSet)));
        return list;
    }


    /**
     * Uses the same conditions in the same order as createSnapActions, so both lists have matching
     * entries at each index.
     */
    public static List collectSnapModes(WarpMode2 windowMode)
    {
        final ToolSet toolSet = windowMode.getToolSet();
        final List list = new ArrayList();
        if (toolSet.hasPointerTool(windowMode)) list.add(DocumentViewController.selectObjectSelectionToolAction);
        if (toolSet.hasTimeSelectionTool(windowMode)) list.add(DocumentViewController.selectTimeSelectionToolAction);
        if (toolSet.hasPenTool(windowMode)) list.add(DocumentViewController.selectCreateToolAction);
        if (toolSet.hasEraserTool(windowMode)) list.add(DocumentViewController.selectEraseToolAction);
        if (toolSet.hasKnifeTool(windowMode)) list.add(DocumentViewController.selectCutToolAction);
        return list;
    }


    public static void addDefaultSnapControls(Component receiver, WarpMode2 windowMode)
    {
        addSnapControls(receiver, windowMode, null, false);
    }

    /**
     * A standalone setup needs a controller, so only non-standalone callers may pass null. Grid
     * snapping itself is toggled on the window mode. Every other toggle and handler works on the
     * mode's SnapSettings.
     */
    public static void addSnapControls(Component receiver, WarpMode2 windowMode, DocumentViewController snapModeBindings, boolean standalone)
    {
        assert Assertions3.check(snapModeBindings != null || !standalone);
        final SnapSettings state = windowMode.getSnapSettings();
        receiver.addBinding(BindingFactory.toggle(DocumentViewController.TOGGLE_GRID_SNAPPING, windowMode.gridSnapping()));
        receiver.addBinding(ItemBinding.create(doubleGridSize, new TaskRunner(state)));
        receiver.addBinding(ItemBinding.create(halfGridSize, new HalfGridHandler(state)));
        receiver.addBinding(BindingFactory.toggle(adaptiveGridToggle, state.adaptiveGrid()));
        receiver.addBinding(BindingFactory.toggle(objectSnappingToggle, state.objectSnapping()));
        receiver.addBinding(BindingFactory.toggle(absoluteSnappingToggle, state.absoluteGridSnapping()));
        receiver.addBinding(BindingFactory.toggle(relativeSnappingToggle, state.relativeGridSnapping()));
        receiver.addBinding(ItemBinding.create(nextGridSubdivision, new NextSubdivisionHandler(state)));
        receiver.addBinding(ItemBinding.create(prevGridSubdivision, new PrevSubdivisionHandler(state)));
    }

    /**
     * Does nothing when the tool is already current.
     */
    public static void setToolIndex(Component receiver, WarpMode2 windowMode, int newTool)
    {
        final ToolSet toolSet = windowMode.getToolSet();
        final int previousTool = toolSet.getCurrentTool();
        if (newTool != previousTool)
        {
            // The tool change is scheduled with the previous tool only when the current event is
            // an input event. This happens before the new tool is set, so the action is built
            // while the old one is still current.
            final Event event = AppContext.instance().getCurrentEvent();
            final DisplayHost host = receiver.getDisplayHost();
            if (event instanceof InputEvent)
            {
                InputEvent inputEvent = (InputEvent) event;
                host.schedule(new ToolChangeAction(host, windowMode, inputEvent, previousTool));
            }
            toolSet.setCurrentTool(newTool);
        }
    }

    /**
     * The target is the snapped value at noteRatio. The hit test compares position with it using
     * widthOfUnit as the tolerance on each side.
     */
    public static boolean isWithinHitRange(double position, double noteRatio, ModulatedParameter modulatedValue, ValueContext compensate, ParameterMapping viewInterval, ClipEventModel clip, long posZero, double widthOfUnit, int rulerTarget)
    {
        double targetPosition = computeSnappedValue(noteRatio, modulatedValue, compensate, viewInterval, clip);
        return isWithin(position, targetPosition, widthOfUnit);
    }

    public static boolean isWithin(double value, double target, double sensitivity)
    {
        return MathUtils.isInRange(value, target - sensitivity, target + sensitivity);
    }

    public static double computeSnappedValue(double i, ModulatedParameter modulatedValue, ValueContext compensate, ParameterMapping viewInterval, ClipEventModel clip)
    {
        // A null modulation is treated like one with no points.
        final List trace = modulatedValue != null ? modulatedValue.getPoints() : Collections.EMPTY_LIST;
        // With no points, the clip's default value is used; otherwise the curve is evaluated at i.
        // In both cases the clip then snaps the result.
        final double offsetBySelection = trace.isEmpty() ? clip.getDefaultValue() :
                (ExpressionTypes.evaluate(trace, i, viewInterval, false));
        return clip.snapPosition(offsetBySelection, modulatedValue, compensate, viewInterval);
    }

    /**
     * Turns a value into a pixel offset within length. The type checks run in order, so the first
     * matching kind wins. A null or unknown parameter gives NaN.
     */
    public static final double quantizeDouble(ParameterMapping parameter, long length, double value, int margin) {
        if (parameter instanceof Parameter4) {
            final Parameter4 valueRange = (Parameter4) parameter;
            final double valuePosition = ExpressionTypes.normalize(value, valueRange.getMinimum(), valueRange.getMaximum());
            return scaledGridSpan(length, valuePosition, margin);
        }

        if (parameter instanceof IndexMapper) {
            IndexMapper discrete = (IndexMapper) parameter;
            // Index and stepped values are rounded to the nearest whole number before they are
            // normalized.
            return scaledGridSpan(length, ExpressionTypes.normalizeIndex((int) Math.round(value), discrete.getCount()), margin);
        }

        if (parameter instanceof RangeParameter) {
            RangeParameter stepped = (RangeParameter) parameter;
            return scaledGridSpan(length, ExpressionTypes.normalizeStep((int) Math.round(value), stepped.getMinimum(), stepped.getStepMaximum()), margin);
        }

        if(parameter instanceof ToggleParameter){
            // A toggle counts as on only when the value is above 0.5.
            return scaledGridSpan(length, ExpressionTypes.normalizeToggle(value > 0.5), margin);
        }
        return Double.NaN;
    }

    /**
     * The inverse of quantizeDouble. The pixel position becomes a fraction clamped to 0..1, and
     * that fraction is mapped back into the parameter's range.
     */
    public static final double quantizeFloat(final ParameterMapping parameter, final long length, final float position, final int margin) {
        double r1 = gridFraction(length, position, margin, true);
        if (parameter instanceof Parameter4) {
            Parameter4 valueRange = (Parameter4) parameter;
            return ExpressionTypes.denormalize(r1, valueRange.getMinimum(), valueRange.getMaximum());
        }

        if (parameter instanceof IndexMapper) {
            IndexMapper property = (IndexMapper) parameter;
            return ExpressionTypes.denormalizeIndex(r1, property.getCount());
        }

        if (parameter instanceof RangeParameter) {
            RangeParameter steppedValueRange = (RangeParameter) parameter;
            return ExpressionTypes.denormalizeStep(r1, steppedValueRange.getMinimum(), steppedValueRange.getStepMaximum());
        }

        if (parameter instanceof ToggleParameter) {
            // A toggle gives 0.8 when on and 0.2 when off, not a full 0 or 1.
            return ExpressionTypes.isToggleOn(r1) ? 0.8 : 0.2;
        }
        return Double.NaN;
    }

    public static final double gridOffsetFromRange(final long length, final double value, final double min, final double max, final double step) {
        final double valuePosition = ExpressionTypes.normalize(value, min, max);
        // The margin is four times the given step, truncated toward zero. A step of 1.5 gives
        // margin 6.
        return scaledGridSpan(length, valuePosition, (int) (4.0 * step));
    }

    public static final double gridOffsetFromFloat(final long length, final float position, final double min, final double max, final double step) {
        // The margin is derived from the step exactly as in gridOffsetFromRange, and the fraction
        // is clamped, so positions in the margins give min or max.
        final double r1 = gridFraction(length, position, (int) (4.0 * step), true);
        return ExpressionTypes.denormalize(r1, min, max);
    }

    /**
     * Narrows the position to float before converting it; otherwise the same as
     * gridOffsetFromFloat with the arguments reordered.
     */
    public static double gridOffsetCast(double position, long length, double min, double max, double step)
    {
        return gridOffsetFromFloat(length, (float) position, min, max, step);
    }

    /**
     * Only reorders the arguments for gridOffsetFromRange.
     */
    public static double gridOffsetFromDouble(double value, long length, double min, double max, double step)
    {
        return gridOffsetFromRange(length, value, min, max, step);
    }

    /**
     * The cast truncates toward zero, so 2.7 gives 2 and -2.7 gives -2. Values beyond the long
     * range saturate at its limits.
     */
    public static double truncateToLong(double value)
    {
        return (long) value;
    }

    /** Rounds up to a whole value, e.g. 2.3 gives 3 and 2.0 stays 2. */
    public static double ceilToLong(double value)
    {
        return (long) Math.ceil(value);
    }

    /**
     * Truncates, then adds one even to whole values: 2.0 gives 3, 2.3 gives 3, and -2.3 gives -1.
     */
    public static double floorPlusOne(double result)
    {
        return ((long) result) + 1;
    }

    /**
     * The result always lies on a half pixel. Examples: 10.7 gives floor(11.2) - 0.5 = 10.5, and
     * 10.2 gives floor(10.7) - 0.5 = 9.5.
     */
    public static double roundToHalfOffset(double value)
    {
        return (MathUtils.floor(value + 0.5) - 0.5);
    }

    /**
     * If the view finds a project document, the target is resolved against it. Otherwise the
     * assertion warns and the target is returned unresolved.
     */
    public static SnapTarget resolveTarget(final TargetSource view)
    {
        final ProjectDocument document = (ProjectDocument) view.lookup(ProjectDocument.class);
        assert Assertions3.checkOrWarn(document != null);
        if (document != null) return TargetResolver.resolve(view.getTarget(), document);
        return view.getTarget();
    }

    /**
     * Follows the same rule as resolveTarget, with a selection's property set as the source.
     */
    public static SnapTarget resolveSelectionTarget(final ClipPropertySet selection)
    {
        final ProjectDocument document = (ProjectDocument) selection.lookup(ProjectDocument.class);
        assert Assertions3.checkOrWarn(document != null);
        if (document != null) return TargetResolver.resolve(selection.getTarget(), document);
        return selection.getTarget();
    }

    /**
     * The usable pixel count is the length less the margin at each end and one more pixel, never
     * below zero. Example: length 100 with margin 4 gives 91; length 5 with margin 4 gives 0.
     */
    public static final double gridSpan(final long length, final int margin) {
        double span = length - margin * 2 - 1;
        return Math.max(0L, span);
    }

    /**
     * Position 1 maps to the top margin and position 0 to margin plus span. Example: length 100,
     * margin 4, position 0.5 gives 91 - 45.5 + 4 = 49.5. The result is narrowed to float
     * precision.
     */
    public static final double scaledGridSpan(final long length, final double position, final int margin) {
        double span = gridSpan(length, margin);
        return (float) (span - position * span + margin);
    }

    /**
     * Inverts scaledGridSpan. Example: length 100, margin 4, offset 49.5 gives (91 - 45.5) / 91 =
     * 0.5. Offsets outside the span go beyond 0..1 unless ignore_boundaries clamps them.
     */
    public static final double gridFraction(final long length, final double value_position, final int offset_scale, final boolean ignore_boundaries) {
        final double span = gridSpan(length, offset_scale);
        if (span > 0) {
            final double result = (span - (value_position - offset_scale)) / span;
            if (ignore_boundaries) return MathUtils.clamp(result, 0.0, 1.0);
            return result;
        } else {
            // A lane too short to have any span gives 0, whatever the position.
            return 0.0;
        }
    }

    /**
     * The value at a position within a span of pixels, as gridFraction gives it for the span's
     * length: 1 at the margin from the span's start, 0 at the margin from its end.
     */
    public static double valueAtY(final com.drarovan.base.geom.ValueRange span, final double position, final int margin, final boolean clamp) {
        // The span's length is truncated to whole pixels. The position is measured from the span's
        // lower bound.
        return gridFraction((long) (span.getUpper() - span.getLower()), position - span.getLower(), margin, clamp);
    }

    // Square of 11 around the point on each side, clipped to the given bounds.
    public static DoubleRectangle clampRectangleAround(final double x, final double y, DoubleRectangle view) {

        // Example: a point at x 5 in a view from 0 to 100 gives left 0 and right 16, so the width
        // is 16 instead of 22.
        double hitWidth = 11.0;
        final double left = Math.max(x - hitWidth, view.getX());
        final double right = Math.min(x + hitWidth, view.getMaxX());
        final double above = Math.max(y - hitWidth, view.getY());
        final double below = Math.min(y + hitWidth, view.getMaxY());
        return new DoubleRectangle(left, above, right - left, below - above);
    }

    /**
     * The square is centered on the provider's own position and clipped to the provider's bounds.
     */
    public static DoubleRectangle toRectangle(BoundsProvider boundingBox) {
        return clampRectangleAround(boundingBox.getX(), boundingBox.getY(), boundingBox.getBounds());
    }

    public static double computeSnapDelta(SnapInput state, double capturedY, double mousePosition, TimelineWidget2 widget) {
        // The item's position is converted to container x and then to a time. The captured point
        // is converted to a time too, and the difference between the two is the shift.
        final double mouseY = widget.xToTime(HitTester.toContainerX(state.getItem(), state.getPosition(), widget));
        // The shift is added to mousePosition and mapped into a local value under the state's
        // mapping. The method returns how far that moved from mousePosition.
        final double y = widget.toLocalValue(mousePosition + (mouseY - widget.xToTime(capturedY)), state.getMapping());
        return y - mousePosition;
    }

    /** Selects a tool of a timeline view's tool set, as the document view's tool actions do. */
    public static void selectTool(Component receiver, TimelineView view, int newTool)
    {
        // Sets the tool directly. Unlike setToolIndex, it schedules no tool-change action.
        view.getTools().setCurrentTool(newTool);
    }

    // Actions that StudioApplication registers and binds under these names.
    public static final ToggleWindowAction LgY = new ToggleWindowAction("TimelineGridSnap.LgY");
    public static final ToggleWindowAction Fp = new ToggleWindowAction("TimelineGridSnap.Fp");
    public static final ToggleWindowAction BoG = new ToggleWindowAction("TimelineGridSnap.BoG");
    public static final ToggleWindowAction pbi = new ToggleWindowAction("TimelineGridSnap.pbi");
    public static final ToggleWindowAction vGw = new ToggleWindowAction("TimelineGridSnap.vGw");
    public static final ToggleWindowAction Vw = new ToggleWindowAction("TimelineGridSnap.Vw");
    public static final ToggleWindowAction CSN = new ToggleWindowAction("TimelineGridSnap.CSN");
    public static final ToggleWindowAction mja = new ToggleWindowAction("TimelineGridSnap.mja");

    /**
     * The time under the drag point, snapped relative to the anchor: the grid is shifted so that
     * the reference time's own offset from it is kept (snapping relative to a loop end, say).
     * A modifier that bypasses snapping gives the raw time.
     */
    public static double snapDragTime(unnamed.DragEvent event, double anchorTime, double referenceTime, TimelineWidget2 widget)
    {
        final double time = widget.xToTime(event.getX());
        // The offset is how far the anchor lies from the reference time once the reference is
        // passed through toLocalPosition.
        final double offset = anchorTime - widget.toLocalPosition(referenceTime, event.getModifiers());
        // The raw time is shifted back by the offset, converted, and shifted forward again, so the
        // result keeps that offset from whatever positions toLocalPosition yields.
        return widget.toLocalPosition(time - offset, event.getModifiers()) + offset;
    }

    /** The x snapped to a pixel center, so a 1-wide line drawn there is sharp (as roundToHalfOffset). */
    public static double snap(double x)
    {
        return roundToHalfOffset(x);
    }

    /**
     * The position of a value within min..max on a grid of the given height (as gridOffsetFromDouble,
     * with the height as a fractional pixel count): the inverse of gridOffsetCast.
     */
    public static double valueToPosition(double value, double height, double min, double max, double step)
    {
        // The height is truncated to whole pixels before it is used as the grid length.
        return gridOffsetFromRange((long) height, value, min, max, step);
    }

    /**
     * The offset from the top of a lane of the given height at which a value between 0 (bottom)
     * and 1 (top) sits, snapped to the grid span: 0 gives the full height, 1 gives 0 and 0.5 half.
     */
    public static double gridOffsetFromDouble(double height, double value, double gridSpan)
    {
        final double offset = height * (1.0 - value);
        // Example: height 100 and value 0.37 give offset 63. With gridSpan 10 this rounds to 6 ×
        // 10 = 60. A gridSpan of zero or less leaves the offset unsnapped.
        return gridSpan > 0.0 ? Math.round(offset / gridSpan) * gridSpan : offset;
    }

    /** The grid mapping snapping follows in a timeline context: the context's meter mapping. */
    public static unnamed.TimelineMapping forContext(final unnamed.TimelineContext context)
    {
        return context != null ? context.getMeterSource() : null;
    }

    /**
     * The position moved down to a whole pixel and then by half a pixel, so a one-pixel line drawn
     * there lands on a pixel centre. Example: 10.7 gives 10.5, 11.2 gives 10.5.
     */
    public static double snapToPixel(double position)
    {
        return Math.floor(position - 0.5) + 0.5;
    }

    /**
     * The pixel offset of a value within min..max spread over a length of pixels: counted from the
     * top, or, when reversed, from the bottom, so higher values sit higher up. Example: 60 in
     * 0..120 over 240 pixels is 120 either way; 30 is 60, or 180 when reversed.
     */
    public static double gridOffsetFromDouble(double value, long length, double min, double max, boolean reversed)
    {
        final double fraction = ExpressionTypes.normalize(value, min, max);
        return (reversed ? 1.0 - fraction : fraction) * length;
    }

    /**
     * The value at a pixel offset over a length of pixels, the inverse of the reversible
     * gridOffsetFromDouble; the position is narrowed to float first, as in gridOffsetCast. A length
     * of no pixels gives min.
     */
    public static double gridOffsetCast(double position, long length, double min, double max, boolean reversed)
    {
        if (length <= 0) {
            return min;
        }
        // Example: 180 over 240 pixels gives fraction 0.75, or 0.25 when reversed; in 0..120 that
        // is the 30 the reverse example maps to 180.
        final double fraction = (float) position / length;
        return ExpressionTypes.denormalize(reversed ? 1.0 - fraction : fraction, min, max);
    }
}
