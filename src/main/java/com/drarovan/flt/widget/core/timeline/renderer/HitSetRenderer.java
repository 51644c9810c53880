/*
 * Collects the keys of every item whose layout meets a given span, as a rectangle selection needs.
 * Only item callbacks take part: hitNote and hitClip forward non-null notes and clip parameters to
 * hitItem, which asks the engine, cast to ItemTimelineRenderer, whether the item meets the span
 * and adds its key to a set. Every other callback throws UnsupportedActionException, so the engine
 * must route only items, notes and clips here.
 */
package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.base.geom.Span2D;
import com.drarovan.ramona.core.UnsupportedActionException;

import java.util.HashSet;
import java.util.Set;

import unnamed.AbstractHitRenderer;
import unnamed.Assertions3;
import unnamed.ClipContent;
import unnamed.EventSource;
import unnamed.HitTarget;
import unnamed.ItemContext;
import unnamed.ItemFilter;
import unnamed.LaneItem;
import unnamed.MidiNoteTarget;
import unnamed.Note;
import unnamed.PaintTarget;
import unnamed.PanelHost;
import unnamed.ParameterHost;
import unnamed.PlaceholderItem;
import unnamed.GestureEvent;
import unnamed.TimeTarget;
import unnamed.TimelineItem;
import unnamed.ValueItem;
import unnamed.WarpEvent;

public class HitSetRenderer extends AbstractHitRenderer {
    /**
     * Span tested against each item; fixed at construction.
     */
    private final Span2D bounds;

    /**
     * A HashSet, so an item reached more than once adds its key once; it grows over the whole walk
     * and is never cleared.
     */
    private HashSet hits;

    public HitSetRenderer(BaseTimelineRenderer host, Span2D bounds) {
        super(host);
        this.bounds = bounds;
        this.hits = new HashSet();
    }

    /**
     * Point and target callbacks have no span test here and throw instead.
     */
    @Override
    public void beginItem(PaintTarget target, double position, double from, double to, boolean flag) {
        throw new UnsupportedActionException();
    }

    @Override
    public void beginTime(TimeTarget time, double position, boolean flag) {
        throw new UnsupportedActionException();
    }

    @Override
    public void hitItem(ItemContext context, ItemFilter item, PaintTarget target, MidiNoteTarget noteTarget,
            double position, double scale, double offset, double shift, double length, int index, boolean selected,
            boolean hovered, boolean dragged, boolean muted, boolean locked, boolean alternate) {
        // Runs only with assertions enabled; a disposed renderer fails it.
        assert Assertions3.check(!isDisposed());
        if (((ItemTimelineRenderer) getEngine()).intersects(bounds, context, item, target, position, scale, offset,
                shift, length, index, selected, hovered, dragged, muted, locked, alternate)) {
            // The key depends on index and alternate, so parts of one item at different indices
            // can add distinct keys.
            hits.add(item.keyFor(index, alternate));
        }
    }

    @Override
    public void hitNote(PanelHost panel, Note note, PaintTarget target, MidiNoteTarget noteTarget, double position,
            double scale, double offset, double shift, double length, double extent, int index, boolean selected,
            boolean hovered, boolean dragged, boolean muted, boolean locked, boolean alternate) {
        // Null notes are skipped before the engine sees them.
        if (note != null) {
            hitItem(panel, note, target, noteTarget, position, scale, offset, shift, length, index, selected, hovered,
                    dragged, muted, locked, alternate);
        }
    }

    @Override
    public void hitClip(ClipContent clip, ParameterHost parameters, PlaceholderItem placeholder,
            MidiNoteTarget noteTarget, double position, double scale, double offset, double shift, double length,
            double extent, int index, boolean selected, boolean hovered, boolean dragged, boolean muted,
            boolean locked, boolean alternate) {
        // A clip with no parameters adds nothing.
        if (parameters != null) {
            hitItem(clip, parameters, placeholder, noteTarget, position, scale, offset, shift, length, index, selected,
                    hovered, dragged, muted, locked, alternate);
        }
    }

    @Override
    public void hitTarget(HitTarget target, double position, double from, double to) {
        throw new UnsupportedActionException();
    }

    @Override
    public void hitTargetItem(HitTarget target, double position, TimelineItem item, double from, double to) {
        throw new UnsupportedActionException();
    }

    @Override
    public void hitTargetIn(HitTarget hitTarget, ItemContext context, ItemFilter item, PaintTarget target,
            double position, int index, double from, double to, boolean flag) {
        throw new UnsupportedActionException();
    }

    @Override
    public void hitWarp(WarpEvent warp, ClipContent clip, ParameterHost parameters, PlaceholderItem placeholder,
            double position, int index, double from, double to) {
        throw new UnsupportedActionException();
    }

    @Override
    public void hitEvent(EventSource source, ClipContent clip, ParameterHost parameters, PaintTarget target,
            double position, double from, double to, int index, boolean selected, boolean hovered, boolean dragged) {
        throw new UnsupportedActionException();
    }

    @Override
    public void hitLane(unnamed.Lane lane, double position, TimelineItem item) {
        throw new UnsupportedActionException();
    }

    @Override
    public void hitValue(ValueItem value, double position, TimelineItem item) {
        throw new UnsupportedActionException();
    }

    @Override
    public void hitPointer(GestureEvent pointer) {
        throw new UnsupportedActionException();
    }

    public final Set getHits() {
        // Returns the live set, not a copy; it keeps changing if the walk goes on.
        return hits;
    }

    public BaseTimelineRenderer getEngine() {
        // Casts the host given at construction.
        return (BaseTimelineRenderer) getHost();
    }
}
