/*
 * Holds the shared state of timeline renderers: the graphics context, model, viewport, selection
 * context and visible bounds given at construction. Times become pixels through the viewport, and
 * lengths become model units through the change event read from the model in the constructor. The
 * default item rectangle is built from computeStart, measureValue, unsetValue and measureOffset,
 * and the point and rectangle tests are derived from it. Subclasses therefore reshape hit testing
 * by overriding those measures or computeBounds. Selection queries unwrap markers and holders
 * before asking the context. As a point sink it draws a curve as one path: begin resets it, the
 * first drawn point opens it, later points extend it and end strokes it.
 */
package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.base.geom.DoublePoint;
import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.LongRectangle;
import com.drarovan.flt.widget.core.timeline.RenderContext;
import com.drarovan.flt.widget.core.timeline.TimelineGridSnap;
import com.drarovan.graphics.GraphicsContext;

import unnamed.AbstractRenderer;
import unnamed.Assertions3;
import unnamed.ChangeEvent;
import unnamed.Color3;
import unnamed.Component;
import unnamed.ItemFilter;
import unnamed.NoteHolder;
import unnamed.NoteItem;
import unnamed.NoteSelection;
import unnamed.OrderedMarker;
import unnamed.OwnerTarget;
import unnamed.PaintTarget;
import unnamed.SelectionModel;
import unnamed.TimelineItem;
import unnamed.WarpEvent;
import unnamed.WarpHolder;

/**
 * Abstract base renderer for timeline items in the timeline.
 */
abstract public class BaseTimelineRenderer extends AbstractRenderer implements unnamed.NoteSink, unnamed.NoteSpec {

    /**
     * Taken once from the model's last change event in the constructor; toModelLength,
     * fromModelLength and getStepSize all read it.
     */
    protected final ChangeEvent style;
    private final GraphicsContext graphics;
    private final Component model;
    private final RenderContext viewport;
    /**
     * Starts as the viewport's orientation and can be changed by setVertical. drawPointFor swaps
     * its axes by this flag.
     */
    private boolean vertical;
    private final NoteSelection context;
    protected final LongRectangle bounds;

    protected BaseTimelineRenderer(final GraphicsContext graphics, final Component model,
                                   final RenderContext viewport, final NoteSelection context, final LongRectangle bounds) {
        // bounds, model and viewport must be present. graphics and context may be null, which
        // getOwnerTarget, the selection queries and the point drawer check for.
        assert Assertions3.check(bounds != null);
        assert Assertions3.check(model != null);
        assert Assertions3.check(viewport != null);
        this.graphics = graphics;
        this.model = model;
        this.style = model.getLastChangeEvent();
        this.viewport = viewport;
        this.vertical = viewport.isVertical();
        this.context = context;
        this.bounds = bounds;
        setCacheable(false);
        setInteractive(true);
    }

    public long toModelLength(final long length) {
        return style.toModelLength(length);

    }

    public double getStepSize() {
        return style.getStepSize();
    }

    public long fromModelLength(final long length) {
        return style.fromModelLength(length);
    }

    protected OwnerTarget getOwnerTarget() {
        final NoteSelection selection = getContext();
        // With no selection context there is no owner target.
        return selection != null ? selection.unwrap() : null;
    }

    protected boolean isEnabledInProject() {
        return getViewport().getProject().getTimeline().getSettings().isEnabled();
    }

    @Override
    public boolean acceptsInput() {
        return true;
    }

    /**
     * Draws straight down from (startx, starty) to starty + length, as its own path that is
     * stroked and ended here.
     */
    protected void drawDashedLine(final GraphicsContext g, final double startx,
                                  final double starty, final double length, final boolean first) {
        final double[] settings = first ? new double[]{3, 1} : new double[]{1, 1};
        g.beginPath();
        g.setDash(settings);
        g.moveTo(startx, starty);
        g.lineTo(startx, starty + length);
        g.stroke();
        g.endPath();
    }


    protected int getLineWidth() {
        return 1;
    }

    protected abstract double measureOffset(Object item, double position);

    /**
     * The base width is NaN, and NaN carries through computeStart and computeEnd because 0.0 × NaN
     * is still NaN. The default computeBounds therefore has a NaN x and width until unsetValue is
     * overridden. Markers and item filters must not reach it, as the assertions require.
     */
    protected double unsetValue(Object item, double position) {
        assert Assertions3.check(!(item instanceof ItemFilter));
        assert Assertions3.check(!(item instanceof OrderedMarker));
        return Double.NaN;
    }

    protected abstract double measureValue(Object item, double position, ItemFilter owner,
                                           TimelineItem holder);

    protected double computeStart(Object object, double posx) {
        assert Assertions3.check(!(object instanceof ItemFilter));
        assert Assertions3.check(!(object instanceof OrderedMarker));
        double value = unsetValue(object, posx);
        // extraOffset is a fraction of the width by which the item is shifted before posx: for a
        // width of 40 and extraOffset 0.5, the start moves 20 pixels left of the snapped posx
        // pixel.
        double off = extraOffset(object, posx) * value;
        return TimelineGridSnap.truncateToLong(toPixels(posx)) - off;
    }

    protected double computeEnd(Object object, double posx) {
        assert Assertions3.check(!(object instanceof ItemFilter));
        assert Assertions3.check(!(object instanceof OrderedMarker));
        double start = unsetValue(object, posx);
        // The end lies (1 − extraOffset) × width after posx, so the span stays one width long.
        // With posx at pixel 100, width 40 and extraOffset 0.5, and whole-pixel positions, start
        // is 80 and end is 120.
        double extra = start - extraOffset(object, posx) * start - 1.0;
        return TimelineGridSnap.truncateToLong(toPixels(posx) + extra) + 1;
    }

    protected double rawValue(Object object, double posx) {
        assert Assertions3.check(!(object instanceof ItemFilter));
        assert Assertions3.check(!(object instanceof OrderedMarker));
        return unsetValue(object, posx);
    }

    protected double clampedStart(Object object, double posx) {
        assert Assertions3.check(!(object instanceof ItemFilter));
        assert Assertions3.check(!(object instanceof OrderedMarker));
        double v1 = computeStart(object, posx);
        // Starts far left of the visible bounds are held to a margin of toModelLength(15) outside
        // them, so drawing does not run arbitrarily far off-screen.
        return TimelineGridSnap.truncateToLong(Math.max(v1, bounds.getX() - toModelLength(15)));
    }

    protected double clampedEnd(Object object, double posx) {
        assert Assertions3.check(!(object instanceof ItemFilter));
        assert Assertions3.check(!(object instanceof OrderedMarker));
        double value = computeEnd(object, posx);
        // Ends likewise stop the same margin past the right edge of bounds.
        return TimelineGridSnap.floorPlusOne(Math.min(value, bounds.getMaxX() + toModelLength(15)));
    }

    protected double extraOffset(Object item, double start) {
        // Zero means items start at posx and extend right by their width.
        return 0.0D;
    }

    public GraphicsContext getGraphics() {
        return this.graphics;
    }

    protected boolean isSelectedObject(Object obj) {
        final NoteSelection selection = getContext();
        if (selection != null) {
            // For a marker, the selection is asked about what its target filter matches at the
            // marker's position and length. It is asked about the marker itself only when the
            // target unwraps to nothing.
            if (obj instanceof OrderedMarker) {
                final OrderedMarker o2 = (OrderedMarker) obj;
                final ItemFilter target = (ItemFilter) o2.getTarget().unwrap();
                if (target != null) {
                    return selection.isSelected(target.matches(o2.getPosition(), o2.getLength()));
                }
                return selection.isSelected(obj);
            } else {
                // Other items are resolved first. A note holder then gives way to the holder it
                // unwraps to, and a warp holder to its warp event; when either yields null, the
                // resolved item is asked about as it is.
                Object item = resolveItem(obj);
                if (item instanceof NoteHolder) {
                    NoteHolder oi = (NoteHolder) item;
                    final NoteHolder noteItem = oi.unwrap();
                    if (noteItem != null) {
                        item = noteItem;
                    }
                } else if (item instanceof WarpHolder){
                    WarpEvent ev = ((WarpHolder) item).getWarp();
                    if (ev != null) {
                        item = ev;
                    }
                }
                return selection.isSelected(item);
            }
        } else {
            return false;
        }
    }

    protected boolean acceptsTarget(ItemFilter target) {
        ItemFilter owner = (ItemFilter) target.unwrap();
        if (owner == null) {
            // A filter that unwraps to nothing and is a placeholder is accepted even without a
            // context. Any other filter is judged by its owner, or by itself when it has none.
            if (target.isPlaceholder()) {
                return true;
            }
            owner = target;
        }
        return context != null ? context.acceptsItem(owner)
                : false;
    }

    protected boolean isCurrentValue(final Object obj) {
        final NoteSelection sel = getContext();
        if (sel != null) {
            NoteItem item = resolveItem(obj);
            if (item instanceof NoteHolder) {
                NoteHolder oi = (NoteHolder) item;
                final NoteHolder noteItem = oi.unwrap();
                if (noteItem != null) {
                    item = noteItem;
                }
            }
            // This is an identity comparison: only the very object the context holds as current
            // counts, not an equal one.
            return sel.currentItem().getValue() == item;
        } else {
            return false;
        }
    }

    protected NoteSelection getContext() {
        return context;
    }

    /**
     * The base class never counts an item as out of range.
     */
    protected boolean isOutOfRange(final Object obj, final double len) {
        return false;
    }

    public Component getModel() {
        return model;
    }

    public RenderContext getViewport() {
        return viewport;
    }


    public Color3 colorFor(Object item, TimelineItem orphan, ItemFilter owner) {
        // Note items take the target item's colour, or black without one. Markers take that colour
        // too but fall back to the default colour, and all other objects get the default.
        if (item instanceof NoteItem) {
            return orphan != null ? orphan.getColor() : Color3.BLACK;
        }
        return orphan != null && item instanceof OrderedMarker ? orphan
                .getColor() : Color3.DEFAULT;
    }

    public int getItemIndex(final Object item) {
        // Filters are checked first, so an object that is both reports its lane index; -1 means
        // neither.
        if (item instanceof ItemFilter) {
            return ((ItemFilter) item).getLaneIndex();
        } else if (item instanceof OrderedMarker) {
            return ((OrderedMarker) item).getIndex();
        }
        return -1;
    }

    public DoubleRectangle computeBounds(final Object item, final ItemFilter owner,
                                         final PaintTarget orphan, final double posx, final double posy,
                                         final double maxPos, long count) {
        // x comes from computeStart, y from measureValue, width from unsetValue and height from
        // measureOffset; the start used here is the unclamped one.
        return new DoubleRectangle(computeStart(item, posx),
                measureValue(item, posx, owner, orphan), unsetValue(item, posx),
                measureOffset(item, posx));
    }

    public boolean hitTestPoint(final Object item, final ItemFilter owner, final PaintTarget orphan,
                                final double posx, final double posy, final double maxPos, final int index,
                                final DoublePoint point) {
        // The int index is passed on as the long count.
        return computeBounds(item, owner, orphan, posx, posy, maxPos, index)
                .contains(point);
    }

    /**
     * The same test with the owner given as the item's parent object: a parent that is an item
     * filter is the owner filter; any other parent leaves the item without one.
     */
    public boolean intersectsRectangle(final Object item, final Object parent,
                                       final PaintTarget target, final double posx, final double posy,
                                       final double maxPos, final int index, final DoubleRectangle rect) {
        final ItemFilter owner = parent instanceof ItemFilter ? (ItemFilter) parent : null;
        return intersectsRectangle(item, owner, target, posx, posy, maxPos, index, rect);
    }

    public boolean intersectsRectangle(final Object item, final ItemFilter owner,
                                       final PaintTarget target, final double posx, final double posy,
                                       final double maxPos, final int index, final DoubleRectangle rect) {
        final DoubleRectangle itemBounds = computeBounds(item, owner, target, posx, posy,
                maxPos, index);
        // An item with zero or negative width or height counts when rect contains its top-left
        // corner, so thin items can still be picked; all other items must overlap rect.
        return itemBounds.getWidth() <= 0.0D || itemBounds.getHeight() <= 0.0D ? rect
                .contains(itemBounds.getX(), itemBounds.getY()) : itemBounds
                .intersects(rect);
    }

    /**
     * The time an item starts at when it is visited at offset; the dead zone widens it for hit
     * tests. Items without a time span of their own are a point at offset.
     */
    protected double startTicks(final Object item, final double offset, final long deadZone) {
        return offset;
    }

    /** The time an item ends at when it is visited at offset (see startTicks). */
    protected double endTicks(final Object item, final double offset, final long deadZone) {
        return offset;
    }

    /**
     * The hit test of a paint target at a point, by its bounds; renderers that know their items
     * better narrow it. The Object forms of hitTestPoint/intersectsRectangle hand paint targets here.
     */
    public boolean acceptPoint(final PaintTarget item, final ItemFilter owner, final PaintTarget target,
                               final double posx, final double posy, final double maxPos, final int index,
                               final DoublePoint point) {
        return computeBounds(item, owner, target, posx, posy, maxPos, index).contains(point);
    }

    /** The rectangle test of a paint target, by its bounds (see acceptPoint). */
    public boolean acceptRect(final PaintTarget item, final ItemFilter owner, final PaintTarget target,
                              final double posx, final double posy, final double maxPos, final int index,
                              final DoubleRectangle rect) {
        return computeBounds(item, owner, target, posx, posy, maxPos, index).intersects(rect);
    }

    public double toPixels(final double time) {
        // Every time-to-pixel conversion in the renderers goes through the viewport.
        return viewport.toPixels(time);
    }

    public double fromPixels(final double v) {
        return viewport.fromPixels(v);
    }

    @Override
    public boolean isVertical() {
        return vertical;
    }

    /** Lays the items out along the other axis than the viewport's. */
    protected void setVertical(final boolean vertical) {
        this.vertical = vertical;
    }

    /**
     * volatile, so a cancel made on one thread is seen by a paint loop polling isCancelled on
     * another. Nothing in this class clears it again.
     */
    private volatile boolean cancelled;

    /** Asks a paint in progress to stop after the item it is painting; the rest stays unpainted. */
    public void cancel() {
        this.cancelled = true;
    }

    /** Whether cancel was called; painting loops stop early once it is. */
    public boolean isCancelled() {
        return this.cancelled;
    }

    // The point drawer AutomationRenderer walks (NoteSink): a timeline renderer draws the points of
    // a curve as one line, from begin to end, each point at its pixel position and measured value.

    private boolean pathOpen;

    @Override
    public boolean drawsMain() {
        return true;
    }

    @Override
    public boolean drawsClips() {
        return true;
    }

    /** Ghost events are drawn only by the renderers made for them. */
    @Override
    public boolean drawsGhosts() {
        return false;
    }

    @Override
    public boolean isUnfiltered() {
        return false;
    }

    @Override
    public boolean isForward() {
        return true;
    }

    /** A cancelled or switched-off renderer wants no more points. */
    @Override
    public boolean isDone() {
        // isEnabled is the inherited switch; once cancelled, the renderer stays done.
        return isCancelled() || !isEnabled();
    }

    @Override
    public void begin(final double start, final double end, final unnamed.AutomationCurve curve,
                      final TimelineItem item) {
        // No path is begun here; the first drawn point begins it, so a curve with no points
        // strokes nothing at end.
        pathOpen = false;
    }

    @Override
    public void end(final double start, final double end, final unnamed.AutomationCurve curve,
                    final TimelineItem item) {
        // Nothing is stroked when no point was drawn or there is no graphics context.
        if (pathOpen && graphics != null) {
            graphics.stroke();
            graphics.endPath();
        }
        pathOpen = false;
    }

    /** Where the point lies across the lane: measured as an item, unless the renderer reads points' values. */
    protected double measurePoint(final unnamed.TimedPoint point, final double x, final TimelineItem item) {
        // Points have no owner filter, so null is passed as the owner.
        return measureValue(point, x, null, item);
    }

    @Override
    public void drawPoint(final unnamed.TimedPoint point, final double x, final double start, final double end) {
        // Without a timeline item, the point is measured with a null item.
        drawPointFor(point, x, null, start, end);
    }

    @Override
    public void drawPointFor(final unnamed.TimedPoint point, final double x, final TimelineItem item,
                             final double start, final double end) {
        // With no graphics context, pathOpen stays false, so end strokes nothing either.
        if (graphics == null) {
            return;
        }
        final double along = toPixels(x);
        final double across = measurePoint(point, x, item);
        // Horizontal timelines put time on x and the measure on y, and vertical ones swap them: a
        // point at pixel 50 measuring 12 lands at (50, 12) or (12, 50).
        final double px = vertical ? across : along;
        final double py = vertical ? along : across;
        // The first point only moves the pen; each later point draws a segment from the previous
        // one.
        if (!pathOpen) {
            graphics.beginPath();
            graphics.moveTo(px, py);
            pathOpen = true;
        } else {
            graphics.lineTo(px, py);
        }
    }
}
