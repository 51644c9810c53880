/*
 * Serves as the base for timeline lane widgets. It routes pointer presses, gesture events, hit
 * targets and new drag interactions to overridable hooks, chosen by the current tool (draw,
 * select, erase, split or default) and by the mouse button. Most hooks return false or null here,
 * so subclasses pick what they handle. Painting calls paintContent for the clip's time span,
 * widened by the paint margin, before the base paint; the background shades the playback range in
 * the active color and the rest in the inactive color. One active drag interaction, owned by this
 * widget, is tracked through the start, stop, activate and deactivate callbacks and checked by
 * checkInvariants.
 */
package com.drarovan.flt.widget.core.timeline;

import com.drarovan.base.geom.DoublePoint;
import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.LongRectangle;
import com.drarovan.base.geom.LongSize;
import com.drarovan.flt.widget.core.timeline.interaction.MouseDragAction;
import com.drarovan.flt.widget.core.timeline.renderer.HitResultRenderer;
import com.drarovan.flt.widget.theme.WidgetTheme;
import com.drarovan.graphics.GraphicsContext;
import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.InvariantFailedException;

import java.io.File;
import java.util.Collection;

import org.apache.commons.math3.util.FastMath;

import unnamed.EventEditor;
import unnamed.LoopRegionEditor;
import unnamed.ToolSelection;
import unnamed.TimeRangeProvider;
import unnamed.GestureEvent;
import unnamed.TimelineContext;
import unnamed.TimelineLayoutHost;
import unnamed.SelectionChangeListener;
import unnamed.DisplayHost;
import unnamed.NamedConsumerWidget;
import unnamed.AbstractDragInteraction;
import unnamed.Assertions3;
import unnamed.InputModifiers;
import unnamed.MouseButton;
import unnamed.Color2;
import unnamed.EventHandler;
import unnamed.TimeSettings;
import unnamed.Session;
import unnamed.Color3;

public abstract class AbstractTimelineWidget4 extends TimelineLaneWidget {
    protected AbstractTimelineWidget4() {
        super();
    }
    /**
     * Clears the color with a null Color2, so a subclass that wants a lane color sets it after
     * this call; ownership goes straight to setOwner.
     */
    protected final void bindLane(TimelineContext context, boolean owner) {
        super.bindContext(context);
        setOwner(owner);
        setColor((Color2)null);
    }

    @Override
    protected void onAttach(TimelineLayoutHost layout) {
        // The value listener joins the layout's change notifier only when the layout has one.
        // onDetach removes it under the same check, before the base detach runs, so each attach is
        // paired with a removal.
        super.onAttach(layout);
        if(layout.getChangeNotifier() != null) {
            layout.getChangeNotifier().addListener(this.valueListener);
        }
    }

    @Override
    protected void onDetach(TimelineLayoutHost layout) {
        if(layout.getChangeNotifier() != null) {
            layout.getChangeNotifier().removeListener(this.valueListener);
        }
        super.onDetach(layout);
    }

    @Override
    public boolean acceptsFocus() {
        return isFocusable();
    }
    @Override
    protected boolean isInteractive() {
        return true;
    }
    /** The model the widget shows: its bound context, when that context is a timeline model. */
    public unnamed.TimelineModel getTimelineModel() {
        final TimelineContext context = getParentContext();
        // Falls back to the nearest TimelineModel ancestor when the bound context is of another
        // type; the callers in this class check the result for null.
        return context instanceof unnamed.TimelineModel ? (unnamed.TimelineModel) context
            : findAncestor(unnamed.TimelineModel.class);
    }

    /** The start time of the highlighted range: the playback bounds of time settings, else the visible start. */
    public double getRangeStart() {
        final unnamed.TimelineModel model = getTimelineModel();
        final TimeRangeProvider range = model != null ? model.getTimeRange() : null;
        if (range instanceof TimeSettings && ((TimeSettings) range).getPlaybackBounds() != null) {
            return ((TimeSettings) range).getPlaybackBounds().getStart();
        }
        // pixelToTime(0.0) is the time at the widget's left edge and getRangeEnd uses the right
        // edge. Without playback bounds the whole visible span therefore counts as the range, and
        // paintBackground shades it all in the active color.
        return pixelToTime(0.0);
    }

    /** The end time of the highlighted range: the playback bounds of time settings, else the visible end. */
    public double getRangeEnd() {
        final unnamed.TimelineModel model = getTimelineModel();
        final TimeRangeProvider range = model != null ? model.getTimeRange() : null;
        if (range instanceof TimeSettings && ((TimeSettings) range).getPlaybackBounds() != null) {
            return ((TimeSettings) range).getPlaybackBounds().getEnd();
        }
        return pixelToTime((double) getWidth());
    }

    /**
     * Requires a timeline model, either as the context or as an ancestor, because the result of
     * getTimelineModel is dereferenced without a null check.
     */
    public Session createSession(final Context2 context, final double snapping) {
        return getTimelineModel().createSession(context, snapping);
    }
    @Override
    protected boolean handlePointer(final double x, final double y, InputModifiers modifiers) {
        // A point inside the content area counts as handled before any tool is asked, so no tool
        // handler sees it; this class reports no content area and leaves that to subclasses.
        if(isInsideContent(x, y)) {
            return true;
        }
        final ToolSelection tool = getTool();
        if(tool.isDrawTool()) {
            return this.handleDrawPointer(x, y, modifiers);
        }
        else if(tool.isSelectTool()) {
            return this.handleSelectPointer(x, y, modifiers);
        }
        else if(tool.isEraseTool()) {
            return this.handleErasePointer(x, y, modifiers);
        }
        else if(tool.isSplitTool()) {
            return this.handleSplitPointer(x, y, modifiers);
        }
        else {
            return this.handleDefaultPointer(x, y, modifiers);
        }
    }
    /**
     * False means the press is not handled. handleDrawPointer forwards here, so overriding this
     * one hook covers both the draw tool and tools without a handler of their own.
     */
    protected boolean handleDefaultPointer(final double x, final double y, InputModifiers modifiers) {
        return false;
    }
    protected boolean handleDrawPointer(final double x, final double y, InputModifiers modifiers) {
        return handleDefaultPointer(x, y, modifiers);
    }
    protected boolean handleSelectPointer(final double x, final double y, InputModifiers modifiers) {
        return false;
    }
    protected boolean handleErasePointer(final double x, final double y, InputModifiers modifiers) {
        return false;
    }
    protected boolean handleSplitPointer(final double x, final double y, InputModifiers modifiers) {
        return false;
    }

    @Override
    protected void handlePointerEvent(final GestureEvent event) {
        // The eraser button always erases, and the menu button erases when the event lies inside
        // the content area, whatever the tool. Every other event goes to the hook of the current
        // tool, tested in the order draw, select, erase, split.
        if(event.getButton() == MouseButton.ERASER) {
            this.onEraseEvent(event);
        }
        else if(event.getButton() == MouseButton.MENU && isInsideContent(event.getX(), event.getY())) {
            this.onEraseEvent(event);
        }
        else {
            final ToolSelection tool = getTool();
            if(tool.isDrawTool()) {
                this.onDrawEvent(event);
            }
            else if(tool.isSelectTool()) {
                this.onSelectEvent(event);
            }
            else if(tool.isEraseTool()) {
                this.onEraseEvent(event);
            }
            else if(tool.isSplitTool()) {
                this.onSplitEvent(event);
            }
            else {
                this.onDefaultEvent(event);
            }
        }
    }

    protected void onDefaultEvent(final GestureEvent event) {
    }
    protected void onDrawEvent(final GestureEvent event) {
    }
    protected void onSelectEvent(final GestureEvent event) {
    }
    protected void onEraseEvent(final GestureEvent event) {
    }
    protected void onSplitEvent(final GestureEvent event) {
    }

    @Override
    protected NamedConsumerWidget findTargetAt(double x, double y, final InputModifiers modifiers) {
        final ToolSelection tool = getTool();
        // With the select tool a target is looked up only where findFirstElementAt hits an
        // element, so empty space yields null. The erase and split tools never yield a target, and
        // other tools use findDefaultTargetAt, which returns null here.
        if(tool.isSelectTool() == true) {
            if(findFirstElementAt(x, y) != null) {
                return findDefaultTargetAt(x, y, modifiers);
            }
            else {
                return null;
            }
        }
        else if(tool.isEraseTool() == true) {
            return null;
        }
        else if(tool.isSplitTool() == true) {
            return null;
        }
        else {
            return findDefaultTargetAt(x, y, modifiers);
        }
    }
    protected NamedConsumerWidget findDefaultTargetAt(final double x, final double y, final InputModifiers modifiers) {
        return null;
    }
    protected boolean isInsideContent(final double x, final double y) {
        return false;
    }
    @Override
    protected AbstractDragInteraction createInteraction(MouseButton button, final double x, final double y, final InputModifiers modifiers, final int increment) {
        // minPos and maxPos are the times at the left and right pixel edges of the content bounds.
        // Every hook receives them together with a copy of those bounds and a null
        // GraphicsContext.
        final LongRectangle bounds = this.getContentBounds();
        final double minPos = this.pixelToTime((double)bounds.getX());
        final double maxPos = this.pixelToTime((double)bounds.getMaxX());
        final LongRectangle copy = new LongRectangle(bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight());
        final DoublePoint point = new DoublePoint(x, y);
        final ToolSelection tool = getTool();
        // With the select tool and the selection button, the select hook is tried first when the
        // modifiers forbid selecting or no element lies under the point; a null from it falls
        // through. Example: with selection allowed and an element under the point, this step is
        // skipped and dispatchInteraction reaches the default hook, so the element can be dragged.
        if(tool.isSelectTool() == true && button.equals(MouseButton.SELECTION)) {
            if(!allowsSelectionFor(modifiers) || findFirstElementAt(x, y) == null) {
                final AbstractDragInteraction i = this.createSelectInteraction(button, point, modifiers, minPos, maxPos, null, copy);
                if(i != null) {
                    return i;
                }
            }
        }
        final AbstractDragInteraction i = this.dispatchInteraction(button, point, modifiers, minPos, maxPos, null, copy);
        if(i != null) {
            return i;
        }
        // Only when every hook returns null does the base class create the interaction.
        return super.createInteraction(button, x, y, modifiers, increment);
    }
    protected boolean allowsSelectionFor(final InputModifiers modifiers) {
        return true;
    }
    protected AbstractDragInteraction dispatchInteraction(MouseButton button, final DoublePoint point, final InputModifiers modifiers, final double minPos, final double maxPos, final GraphicsContext context, final LongRectangle bounds) {
        // isElement is true only when the modifiers allow selection and an element lies under the
        // point. It keeps the select tool from starting a select interaction over an element.
        final boolean isElement = allowsSelectionFor(modifiers) && findFirstElementAt(point.getX(), point.getY()) != null;
        final ToolSelection tool = getTool();
        // The eraser button, or the menu button with the select tool inside the content area,
        // skips to the erase hook at the end. Any other button except selection yields null, and
        // the selection button is routed by tool.
        if(!button.equals(MouseButton.ERASER) && (!button.equals(MouseButton.MENU) || tool.isSelectTool() == false || isInsideContent(point.getX(), point.getY()) == false)) {
            if(button.equals(MouseButton.SELECTION)) {
                if(tool.isDrawTool() == true) {
                    return this.createDrawInteraction(button, point, modifiers, minPos, maxPos, context, bounds);
                }
                else if(tool.isSelectTool() == true && isElement == false) {
                    return this.createSelectInteraction(button, point, modifiers, minPos, maxPos, context, bounds);
                }
                else if(tool.isEraseTool() == true) {
                    return this.createEraseInteraction(button, point, modifiers, minPos, maxPos, context, bounds);
                }
                else if(tool.isSplitTool() == true) {
                    return this.createSplitInteraction(button, point, modifiers, minPos, maxPos, context, bounds);
                }
                else {
                    // Also reached by the select tool over an element, unless the tool reports
                    // erase or split as well.
                    return this.createDefaultInteraction(button, point, modifiers, minPos, maxPos, context, bounds);
                }
            }
            return null;
        }
        return this.createEraseInteraction(button, point, modifiers, minPos, maxPos, context, bounds);
    }

    protected AbstractDragInteraction createDefaultInteraction(final MouseButton button, final DoublePoint point, final InputModifiers modifiers, final double minPos, final double maxPos, final GraphicsContext context, final LongRectangle bounds) {
        return null;
    }
    protected AbstractDragInteraction createDrawInteraction(final MouseButton button, final DoublePoint point, final InputModifiers modifiers, final double minPos, final double maxPos, final GraphicsContext context, final LongRectangle bounds) {
        return null;
    }
    /**
     * The select, erase and split hooks all forward to createDefaultInteraction, which returns
     * null here, so a subclass that overrides only the default hook serves all three.
     */
    protected AbstractDragInteraction createSelectInteraction(final MouseButton button, final DoublePoint point, final InputModifiers modifiers, final double minPos, final double maxPos, final GraphicsContext context, final LongRectangle bounds) {
        return this.createDefaultInteraction(button, point, modifiers, minPos, maxPos, context, bounds);
    }
    protected AbstractDragInteraction createEraseInteraction(final MouseButton button, final DoublePoint point, final InputModifiers modifiers, final double minPos, final double maxPos, final GraphicsContext context, final LongRectangle bounds) {
        return this.createDefaultInteraction(button, point, modifiers, minPos, maxPos, context, bounds);
    }
    protected AbstractDragInteraction createSplitInteraction(final MouseButton button, final DoublePoint point, final InputModifiers modifiers, final double minPos, final double maxPos, final GraphicsContext context, final LongRectangle bounds) {
        return this.createDefaultInteraction(button, point, modifiers, minPos, maxPos, context, bounds);
    }
    /**
     * Receives the time span to paint and the clip bounds in pixels, both as computed in paint.
     */
    protected abstract void paintContent(GraphicsContext context, final double minPos, final double maxPos, final LongRectangle bounds);
    @Override
    protected void paintBackground(GraphicsContext context, final double minPos, final double maxPos, final LongRectangle bounds) {
        if(drawsBackground() == true) {
            final WidgetTheme theme = this.getTheme();
            final long x = bounds.getX();
            final long rx = bounds.getMaxX();
            final long y = bounds.getY();
            final long w = bounds.getWidth();
            final long h = bounds.getHeight();
            // pass stays true when no range is shaded, and then the whole bounds get the active
            // color below.
            boolean pass = true;
            final unnamed.TimelineModel model = this.getTimelineModel();
            final TimeRangeProvider clip = model != null ? model.getTimeRange() : null;
            if(clip != null) {
                final boolean hasRange = clip instanceof TimeSettings;
                // A TimeSettings provider is shaded even when it reports no range of its own,
                // since getRangeStart and getRangeEnd then fall back to the visible span.
                if(clip.hasRange() == true || hasRange == true) {
                    final double start = this.getRangeStart();
                    final double end = this.getRangeEnd();
                    final double minX = this.timeToPixel(start);
                    final double maxX = this.timeToPixel(end);
                    final double width = maxX - minX;
                    // the range is highlighted only when it is wider than a few pixels
                    if(width > 5.0) {
                        pass = false;
                        // Example: bounds from x 0 to rx 400 with the range at pixels 100 to 300
                        // give an inactive strip 0–100, an active strip 100–300 and an inactive
                        // strip 300–400. A range starting at −50 leaves the first strip empty and
                        // starts the active strip at 0, because each strip is clamped to the
                        // bounds.
                        double from = x;
                        double to = Math.min(minX, rx);
                        if(from < to) {
                            context.setFill(this.getInactiveRangeColor(theme));
                            context.rectangle(from, y, to - from, h);
                            context.fill();
                        }
                        from = Math.max(minX, x);
                        to = Math.min(maxX, rx);
                        if(from < to) {
                            context.setFill(this.getActiveRangeColor(theme));
                            context.rectangle(from, y, to - from, h);
                            context.fill();
                        }
                        // The right strip is drawn only when the range ends before the right edge;
                        // its left side is clamped to the bounds like the other strips.
                        if(maxX < rx) {
                            context.setFill(this.getInactiveRangeColor(theme));
                            context.rectangle(Math.max(maxX, x), y, rx - Math.max(maxX, x), h);
                            context.fill();
                        }
                    }
                }
            }
            if(pass == true) {
                context.setFill(this.getActiveRangeColor(theme));
                context.rectangle(x, y, w, h);
                context.fill();
            }
        }
        // The base background is painted after the shading, on top of it.
        super.paintBackground(context, minPos, maxPos, bounds);
    }
    protected boolean drawsBackground() {
        return true;
    }
    protected Color3 getActiveRangeColor(final WidgetTheme theme) {
        return theme.getActiveColor().resolve(this);
    }
    protected Color3 getInactiveRangeColor(final WidgetTheme theme) {
        return theme.getInactiveColor().resolve(this);
    }
    @Override
    protected boolean isOpaque() {
        return true;
    }

    @Override
    protected void paint(final GraphicsContext context) {
        final LongRectangle bounds = context.getClipBounds();
        // The clip bounds are widened by the paint margin on both sides before they are converted
        // to times, so the span passed to paintContent reaches beyond each side of the clip.
        this.paintContent(context, this.pixelToTime((double)(bounds.getX() - this.getPaintMargin())), this.pixelToTime((double)(bounds.getMaxX() + this.getPaintMargin())), bounds);
        super.paint(context);
    }
    @Override
    public void interactionStarted(final AbstractDragInteraction interaction) {
        super.interactionStarted(interaction);
        // A started interaction becomes active here only in subclasses whose activatesOnStart
        // returns true; otherwise it becomes active in interactionActivated.
        if(this.activatesOnStart() == true) {
            this.setActiveInteraction(interaction);
        }
    }
    @Override
    public void interactionStopped(final AbstractDragInteraction interaction) {
        super.interactionStopped(interaction);
        // Clearing has no effect unless the stopped interaction is the active one, so stopping any
        // other interaction leaves the active one in place.
        this.clearActiveInteraction(interaction);
    }
    @Override
    protected void interactionActivated(final AbstractDragInteraction interaction) {
        super.interactionActivated(interaction);
        this.setActiveInteraction(interaction);
    }
    @Override
    protected void interactionDeactivated(final AbstractDragInteraction interaction) {
        super.interactionDeactivated(interaction);
        this.clearActiveInteraction(interaction);
    }

    protected void setActiveInteraction(final AbstractDragInteraction interaction) {
        // Setting a different interaction first clears the current one, which repaints, and the
        // new one is kept only when this widget owns it. Example: with A active, passing B owned
        // by another widget leaves none active, while passing A again changes nothing.
        if(this.activeInteraction != interaction) {
            if(this.activeInteraction != null) {
                this.clearActiveInteraction(this.activeInteraction);
            }
            if(interaction.getOwner() == this) {
                this.activeInteraction = interaction;
                this.repaint();
            }
        }
    }

    protected void clearActiveInteraction(final AbstractDragInteraction interaction) {
        // Repaints only when the active interaction actually changes to null.
        if(interaction == this.activeInteraction) {
            this.activeInteraction = null;
            this.repaint();
        }
    }

    protected boolean activatesOnStart() {
        return false;
    }

    protected final MouseDragAction findResizeHandle(final DoublePoint point, final InputModifiers modifiers, final HitResultRenderer renderer) {
        // The span tested runs from the renderer bounds' left to its right, and the position used
        // is the point's x. Example: left 0, right 100 and a handle width of 8 give mHandle =
        // min(8, 25) = 8. Then x 95 yields the bottom handle, x 5 the top handle and x 50 null. An
        // element no wider than the handle width gets no handle.
        final DoubleRectangle bounds = renderer.getBounds();
        final double minY = bounds.getLeft();
        final double maxY = bounds.getRight();
        final double height = maxY - minY;
        final int handle = this.getHandleWidth();
        if(height > handle) {
            final double posY = point.getX();
            // a handle covers at most a quarter of the element
            final int mHandle = (int)FastMath.min(handle, height / 4.0);
            if(posY >= minY + mHandle && posY >= maxY - mHandle) {
                return this.createBottomHandle(point, modifiers, renderer);
            }
            if(posY <= minY + mHandle && posY <= maxY - mHandle) {
                return this.createTopHandle(point, modifiers, renderer);
            }
        }
        return null;
    }

    /**
     * Both handle factories return null here, so findResizeHandle yields null unless a subclass
     * overrides them.
     */
    protected MouseDragAction createTopHandle(final DoublePoint point, final InputModifiers modifiers, final HitResultRenderer renderer) {
        return null;
    }

    protected MouseDragAction createBottomHandle(final DoublePoint point, final InputModifiers modifiers, final HitResultRenderer renderer) {
        return null;
    }

    public abstract Collection findElementsIn(final DoubleRectangle p0);

    public Collection findElementsAt(final double x, final double y) {
        // A point is tested as a one-pixel square rectangle whose corner is the point.
        return this.findElementsIn(new DoubleRectangle(x, y, 1.0, 1.0));
    }

    public Object findFirstElementAt(final double x, final double y) {
        final Collection hits = this.findElementsAt(x, y);
        // A null or empty result gives null; otherwise the result is the first element in the
        // collection's iteration order.
        return (hits == null || hits.isEmpty()) ? null : hits.iterator().next();
    }

    protected void refreshLayout() {
        this.repaint();
    }

    @Override
    protected void onDisplayAttached(DisplayHost host) {
        super.onDisplayAttached(host);
        // The split tool service must exist while the widget is on a display. The assert checks
        // this only when assertions are enabled; otherwise a missing service fails at
        // getActionRegistry with a NullPointerException.
        final SplitTool tool = (SplitTool) this.getService(SplitTool.class);
        assert Assertions3.check(tool != null);
        this.registerWith(this.getActionTarget(), tool.getActionRegistry());
    }

    @Override
    protected void onDisplayDetached() {
        // Unregistering comes before the base detach, the reverse of the attach order.
        this.unregisterFrom(this.getActionTarget());
        super.onDisplayDetached();
    }

    /** The action registries the widget's action targets are registered with while it is on a display. */
    private final java.util.Map<Object, Object> actionRegistrations = new java.util.IdentityHashMap<>();

    /** What the tool's actions act on while this widget is on a display: the widget itself. */
    protected Object getActionTarget() {
        return this;
    }

    /** Registers the target with the registry; it stays registered until unregisterFrom. */
    protected void registerWith(final Object target, final Object registry) {
        // The identity map is keyed on the target object itself, so registering the same target
        // again replaces its recorded registry rather than adding a second entry.
        actionRegistrations.put(target, registry);
    }

    /** Removes the target from the registry it was registered with. */
    protected void unregisterFrom(final Object target) {
        actionRegistrations.remove(target);
    }

    public void onViewport(final LongSize viewport) {
    }

    @Override
    public void checkInvariants() throws InvariantFailedException {
        super.checkInvariants();
        // Whenever an interaction is active it must be owned by this widget, which
        // setActiveInteraction ensures.
        assert Assertions3.check(this.activeInteraction != null ? this.activeInteraction.getOwner() == this : true);
        // When the widget is attached, the tracker has a current interaction and activation is not
        // tied to start, the active interaction must be that current one.
        assert Assertions3.check(this.activeInteraction != null && this.isAttached() && this.getInteractionTracker().getCurrentInteraction() != null && !this.activatesOnStart()
                ? this.getInteractionTracker().getCurrentInteraction() == this.activeInteraction : true);
    }

    /**
     * Both listeners are created with this widget at construction; valueListener is the one added
     * to and removed from the layout's change notifier.
     */
    protected SelectionChangeListener inputHandler = new ItemListener(this);
    protected EventHandler valueListener = new LaneValueHandler(this);
    /**
     * Holds at most one interaction, set only through setActiveInteraction and cleared through
     * clearActiveInteraction; it is null when none is active.
     */
    protected AbstractDragInteraction activeInteraction;

    public File resolveFile(Context2 context) {
        return null;
    }

    /** The editor of the selected events, kept by this widget's selection. */
    public EventEditor getEventEditor() {
        return getSelection().getEventEditor();
    }

    /** The editor of the loop region, kept by this widget's selection. */
    public LoopRegionEditor getLoopEditor() {
        return getSelection().getEditor();
    }

    /** The context of an edit made through this widget: the widget as its owner, its selection as its state. */
    public com.drarovan.ramona.core.EditContext getEditContext() {
        return new com.drarovan.ramona.core.EditContext(this, this.getSelection());
    }

    /** The display scale the widget is drawn at (1 at normal density); grid steps grow with it. */
    public double getScaleFactor() {
        return this.getScale();
    }

    /**
     * The value at the height y (in the widget's pixels) at the time: the bottom is the range's
     * lower bound at that time, the top its upper bound.
     */
    public double yToValue(final double time, final double y) {
        final unnamed.TimelineContext context = this.getTimelineContext();
        final unnamed.ValueRange range = context != null ? context.getValueRange() : null;
        final long height = this.getHeight();
        // Example: height 100 and y 25 give a share of 0.75. With a range from 0 to 200 at that
        // time the value is 150, and without a range it is 0.75 itself. A height of 0 gives a
        // share of 0, which yields the lower bound.
        final double share = height > 0 ? 1.0 - y / height : 0.0;
        if (range == null) {
            return share;
        }
        final double low = range.startOf(time);
        return low + share * (range.endOf(time) - low);
    }

    /** The widget at its core level: the widget itself (sequences narrow it to their view). */
    public unnamed.Component getCore() {
        return this;
    }

    private double highlightStart = Double.NaN;
    private double highlightEnd = Double.NaN;
    private double highlightValue = Double.NaN;

    /**
     * The range a drag tool marks on the lane (for example the span a split-erase drag covers),
     * with the value it marks there, NaN for none; the lane repaints to show it.
     */
    public void setHighlightRange(final double start, final double end, final double value) {
        this.highlightStart = start;
        this.highlightEnd = end;
        this.highlightValue = value;
        this.repaint();
    }

    /** The edit session of the widget's timeline context: a drag's edit is committed through it. */
    public unnamed.EditSession getUndoManager() {
        final unnamed.TimelineContext context = this.getTimelineContext();
        // Null when the widget has no timeline context.
        return context != null ? context.getEditSession() : null;
    }

    /** The model of the widget, which holds the value being edited. */
    public SplitTool getValueEditor() {
        return this.getModel();
    }

    /** The style the widget draws with: the default timeline style. */
    public unnamed.TimelineStyle getStyle() {
        return unnamed.TimelineStyles.getDefault();
    }
}
