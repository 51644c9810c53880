/*
 * Finds the item under an anchor point during a render walk. The engine calls the begin, hit and
 * visit callbacks as it lays items out; each stores the geometry in use (shape, offset, scale,
 * index, context) and asks the engine whether the item at that position contains the anchor. On a
 * hit it records the hit key, bounds and position and calls refresh, so a later hit overwrites an
 * earlier one and the last item found wins. Callers read the result through getHit, getHitTarget,
 * getBounds and getPosition after the walk.
 */
package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.base.geom.DoublePoint;
import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.ramona.core.Context2;

import unnamed.AbstractHitRenderer;
import unnamed.ClipContent;
import unnamed.EventSource;
import unnamed.HitTarget;
import unnamed.InputModifiers;
import unnamed.ItemContext;
import unnamed.ItemFilter;
import unnamed.ItemMarker;
import unnamed.LaneItem;
import unnamed.LoopRegionRenderTarget;
import unnamed.Marker2;
import unnamed.MarkerRenderTarget;
import unnamed.MidiNoteTarget;
import unnamed.Note;
import unnamed.PaintTarget;
import unnamed.PanelHost;
import unnamed.ParameterHost;
import unnamed.PlaceholderItem;
import unnamed.GestureEvent;
import unnamed.PresetConverter;
import unnamed.TargetReference;
import unnamed.TimeSettings;
import unnamed.TimeTarget;
import unnamed.TimelineHeader;
import unnamed.TimelineItem;
import unnamed.ValueItem;
import unnamed.WarpEvent;

public class HitResultRenderer extends AbstractHitRenderer implements LoopRegionRenderTarget, MarkerRenderTarget {
    /**
     * Point tested against every item; set once at construction.
     */
    private DoublePoint anchor;

    /**
     * Stays NaN until the first hit, so a missed test can be told from a hit at time 0 with
     * Double.isNaN.
     */
    private double position = Double.NaN;
    /**
     * Shape, offset, scale and index are left by the last begin or hit callback and reused by
     * updateHit, hitTarget and hitTargetItem, so beginItem or beginTime must come first for those
     * to test against the right item's geometry.
     */
    protected PaintTarget shape;
    private int index;
    protected ItemContext context;
    private double scale;
    private double offset;
    /**
     * Modifier keys held for the test; only exposed through getMode.
     */
    private InputModifiers mode;

    /**
     * Hit key and bounds are replaced together on each hit and stay null until one.
     */
    private Context2 hit;
    private DoubleRectangle bounds;

    public HitResultRenderer(BaseTimelineRenderer host, DoublePoint anchor, InputModifiers mode) {
        super(host);
        this.anchor = anchor;
        this.mode = mode;
    }

    /**
     * Shared test for single targets: uses the stored shape, offset, scale and index, and on a hit
     * keeps the target itself as the key and the new position unchanged.
     */
    void updateHit(Context2 updated, double newPosition) {
        BaseTimelineRenderer engine = getEngine();
        ItemFilter updater = getItem();
        if (engine.hitTestTarget(updated, updater, shape, newPosition, offset, scale, index, anchor)) {
            hit = updated;
            bounds = engine.computeTargetBounds(updated, updater, shape, newPosition, offset, scale, index);
            position = newPosition;
            refresh();
        }
    }

    @Override
    public void beginItem(PaintTarget target, double newPosition, double from, double to, boolean flag) {
        shape = target;
        offset = 0;
        // Scale is the target's whole duration with offset 0, so the engine tests its full length.
        scale = target.getDuration();
        updateHit(target, newPosition);
    }

    @Override
    public void beginTime(TimeTarget time, double newPosition, boolean flag) {
        offset = 0;
        scale = time.getDuration();
        updateHit(time, newPosition);
    }

    @Override
    public void hitItem(ItemContext newContext, ItemFilter item, PaintTarget target, MidiNoteTarget noteTarget,
            double newPosition, double newScale, double newOffset, double shift, double length, int newIndex,
            boolean selected, boolean hovered, boolean dragged, boolean muted, boolean locked, boolean alternate) {
        context = newContext;
        shape = target;
        index = newIndex;
        offset = newOffset;
        scale = newScale;
        ItemTimelineRenderer engine = (ItemTimelineRenderer) getEngine();
        // The item serves as both the tested item and its filter.
        if (engine.hitTestPoint(item, item, target, newPosition, newOffset, newScale, newIndex, anchor)) {
            // With a null item the key is null.
            hit = item != null ? item.keyFor(newIndex, alternate) : null;
            bounds = engine.computeBounds(item, target, newIndex, newPosition, newOffset, newScale);
            // The stored position is moved into the item's own time: position 8, offset 2, shift 1
            // gives 7.
            position = newPosition - newOffset + shift;
            refresh();
        }
    }

    @Override
    public void hitNote(PanelHost panel, Note note, PaintTarget target, MidiNoteTarget noteTarget, double newPosition,
            double newScale, double newOffset, double shift, double length, double extent, int newIndex,
            boolean selected, boolean hovered, boolean dragged, boolean muted, boolean locked, boolean alternate) {
        // Null notes are skipped; others are tested as items with the panel as context.
        if (note != null) {
            hitItem(panel, note, target, noteTarget, newPosition, newScale, newOffset, shift, length, newIndex,
                    selected, hovered, dragged, muted, locked, alternate);
        }
    }

    @Override
    public void hitClip(ClipContent clip, ParameterHost parameters, PlaceholderItem placeholder,
            MidiNoteTarget noteTarget, double newPosition, double newScale, double newOffset, double shift,
            double length, double extent, int newIndex, boolean selected, boolean hovered, boolean dragged,
            boolean muted, boolean locked, boolean alternate) {
        // A clip without parameters is skipped; otherwise its parameters are the item and the
        // placeholder the shape.
        if (parameters != null) {
            hitItem(clip, parameters, placeholder, noteTarget, newPosition, newScale, newOffset, shift, length,
                    newIndex, selected, hovered, dragged, muted, locked, alternate);
        }
    }

    @Override
    public void hitTarget(HitTarget target, double newPosition, double from, double to) {
        BaseTimelineRenderer engine = getEngine();
        ItemFilter updater = getItem();
        // Tested with the geometry left by the previous callback, not this target's own range;
        // from and to are unused.
        if (engine.hitTestTarget(target, updater, shape, newPosition, offset, scale, index, anchor)) {
            hit = target;
            bounds = engine.computeTargetBounds(target, updater, shape, newPosition, offset, scale, index);
            position = newPosition;
            refresh();
        }
    }

    @Override
    public void hitTargetItem(HitTarget target, double newPosition, TimelineItem item, double from, double to) {
        BaseTimelineRenderer engine = getEngine();
        ItemFilter updater = getItem();
        if (engine.hitTestTarget(target, updater, shape, newPosition, offset, scale, index, anchor)) {
            // The key comes from the target for the timeline item at index 0, not the stored
            // index.
            hit = target.getKey((PaintTarget) item, 0, isAlternateKey());
            bounds = engine.computeTargetBounds(target, updater, shape, newPosition, offset, scale, index);
            position = newPosition;
            refresh();
        }
    }

    @Override
    public void hitTargetIn(HitTarget hitTarget, ItemContext newContext, ItemFilter item, PaintTarget target,
            double newPosition, int newIndex, double from, double to, boolean flag) {
        context = newContext;
        shape = target;
        offset = 0;
        scale = 0;
        index = newIndex;
        // State is updated before this check, so a position outside [from, to] leaves the new
        // context and shape in place without a hit; a NaN position also returns here.
        if (!(newPosition >= from && newPosition <= to)) {
            return;
        }
        BaseTimelineRenderer engine = getEngine();
        if (engine.hitTestTarget(hitTarget, item, target, newPosition, offset, scale, newIndex, anchor)) {
            hit = hitTarget.getItemKey(newContext, item, target, newIndex, isAlternateKey());
            bounds = engine.computeTargetBounds(hitTarget, item, target, newPosition, offset, scale, newIndex);
            position = newPosition;
            refresh();
        }
    }

    @Override
    public void hitWarp(WarpEvent warp, ClipContent clip, ParameterHost parameters, PlaceholderItem placeholder,
            double newPosition, int newIndex, double from, double to) {
        context = clip;
        shape = placeholder;
        offset = 0;
        scale = 0;
        index = newIndex;
        // The engine must be a WarpMarkerRenderer here, as it must be an ItemTimelineRenderer in
        // hitItem; another engine type throws ClassCastException.
        WarpMarkerRenderer engine = (WarpMarkerRenderer) getEngine();
        if (engine.hitTestWarp(anchor, warp, clip, parameters, placeholder, newPosition, newIndex, from, to)) {
            hit = warp.getKey(clip, parameters, placeholder, newIndex, isAlternateKey());
            bounds = engine.computeWarpBounds(warp, clip, parameters, placeholder, newPosition, newIndex, from, to);
            position = newPosition;
            refresh();
        }
    }

    @Override
    public boolean allowsSplit() {
        return false;
    }

    @Override
    public void hitEvent(EventSource source, ClipContent clip, ParameterHost parameters, PaintTarget target,
            double newPosition, double from, double to, int newIndex, boolean selected, boolean hovered,
            boolean dragged) {
        context = clip;
        shape = target;
        offset = 0;
        scale = 0;
        index = newIndex;
        BaseTimelineRenderer engine = getEngine();
        if (engine.hitTestTarget(source, parameters, target, newPosition, offset, scale, newIndex, anchor)) {
            // The target is cast to PlaceholderItem for the key, so events must come with a
            // placeholder shape.
            hit = source.getKey(clip, parameters, (PlaceholderItem) target, newIndex, isAlternateKey());
            bounds = engine.computeTargetBounds(source, parameters, shape, newPosition, offset, scale, index);
            position = newPosition;
            refresh();
        }
    }

    @Override
    public void hitLane(unnamed.Lane lane, double newPosition, TimelineItem item) {
        // Lanes are tested with scale 0 and the lane's own paint target as shape.
        shape = lane.getPaintTarget();
        offset = 0;
        scale = 0;
        updateHit(lane, newPosition);
    }

    @Override
    public void hitValue(ValueItem value, double newPosition, TimelineItem item) {
        shape = value.getPaintTarget();
        offset = 0;
        // Values, unlike lanes, keep their duration as scale.
        scale = value.getDuration();
        updateHit(value, newPosition);
    }

    /**
     * A header event of a ruler (a time signature marker) that the walk visits is hit where the
     * layout places it at its time: its bounds there hold the anchor.
     */
    @Override
    public void visit(TimelineHeader item) {
        hitPoint(item, null, item.getTime());
    }

    /** An item the layout places at a time (in a clip, when it lies in one) is hit where its bounds there hold the anchor. */
    private void hitPoint(Object item, PaintTarget clip, double time) {
        BaseTimelineRenderer engine = getEngine();
        // Items that are not Context2 are never hit, since the hit key must be one; the test uses
        // no filter, offset, scale or index.
        if (item instanceof Context2 && engine.hitTestPoint(item, null, clip, time, 0.0, 0.0, 0, anchor)) {
            hit = (Context2) item;
            bounds = engine.computeBounds(item, null, clip, time, 0.0, 0.0, 0);
            position = time;
            refresh();
        }
    }

    /**
     * The loop region of a clip is hit where the engine (an item renderer) lays the clip out: its
     * bounds there hold the anchor. The hit's position is the clip's.
     */
    @Override
    public void renderLoopRegion(PaintTarget clip, double newPosition, double start, double end, boolean selected) {
        // Only this callback tests containment itself, against the bounds the engine gives for the
        // clip between start and end, and it needs a BaseItemRenderer engine.
        DoubleRectangle region = ((BaseItemRenderer) getEngine()).computeBounds(clip, newPosition, start, end);
        if (region.contains(anchor)) {
            hit = (Context2) clip;
            bounds = region;
            position = newPosition;
            refresh();
        }
    }

    /**
     * A marker of a ruler (a cue marker) that the walk visits at its position is hit where the
     * layout places it there, as a header event is.
     */
    @Override
    public void visit(ItemMarker item, double newPosition, TimelineItem clip) {
        hitPoint(item, null, newPosition);
    }

    /** The markers of a clip are tested one clip after another; a test keeps no state per clip. */
    @Override
    public void beginClip(double start, double end, TimeSettings clip) {
    }

    @Override
    public void endClip(double start, double end, TimeSettings clip) {
    }

    /** The markers are tested where the engine draws them: the edited ones while it draws an edit. */
    @Override
    public boolean isEditing() {
        // False whenever the engine is not itself a MarkerRenderTarget.
        return getEngine() instanceof MarkerRenderTarget && ((MarkerRenderTarget) getEngine()).isEditing();
    }

    @Override
    public boolean isDragging() {
        return getEngine() instanceof MarkerRenderTarget && ((MarkerRenderTarget) getEngine()).isDragging();
    }

    /** A marker of a clip is hit where the engine lays it out at its time: its bounds there hold the anchor. */
    @Override
    public void renderMarker(Marker2 marker, double time, PaintTarget clip) {
        hitPoint(marker, clip, time);
    }

    @Override
    public void hitPointer(GestureEvent pointer) {
        // The pointer's offset serves as its position, tested like other single targets.
        updateHit(pointer, pointer.getOffset());
    }

    public final Object getHit() {
        return hit;
    }

    public final HitTarget getHitTarget() {
        // Converter and reference keys are unwrapped to their target; a null hit falls through and
        // is returned as null, and any other key that is not a HitTarget throws
        // ClassCastException.
        if (hit instanceof PresetConverter) {
            return ((PresetConverter) hit).getTarget();
        } else if (hit instanceof TargetReference) {
            return ((TargetReference) hit).getTarget();
        } else {
            return (HitTarget) hit;
        }
    }

    public final DoubleRectangle getBounds() {
        return bounds;
    }

    public final double getPosition() {
        return position;
    }

    /** The time of the hit, as the cue marker ruler's press reads it: its position. */
    public final double getHitPosition() {
        return position;
    }

    public final DoublePoint getAnchor() {
        return anchor;
    }

    public final BaseTimelineRenderer getEngine() {
        // The host given at construction, seen as a timeline renderer; callbacks that need a
        // narrower engine type cast it there.
        return (BaseTimelineRenderer) getHost();
    }

    public InputModifiers getMode() {
        return mode;
    }

    public PaintTarget getShape() {
        return shape;
    }

    public ItemFilter getItem() {
        // Null until a callback has stored a context.
        return context != null ? context.getItem() : null;
    }

    public ItemContext getContext() {
        return context;
    }

    public int getIndex() {
        return index;
    }


    /** A hit test at the point (x, y) with no modifier keys held, as a hover test makes it. */
    public HitResultRenderer(BaseTimelineRenderer host, double x, double y) {
        this(host, new DoublePoint(x, y), InputModifiers.NONE);
    }
}
