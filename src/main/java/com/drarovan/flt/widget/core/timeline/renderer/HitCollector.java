/*
 * Collects the timeline items whose drawn area meets a given rectangle, acting as an ItemVisitor
 * driven over a renderer's items. Each visit overload asks the layout whether the item intersects
 * the stored bounds. On a hit it appends the item itself or a hit object built by toHit, which
 * often records the visitor's current depth. The PanelHost and ClipContent overloads with one
 * extra argument drop that argument and forward only when their Note or ParameterHost is non-null.
 * Hits build up in visiting order in one list, and every visit asserts the visitor is not
 * finished.
 */
package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.base.geom.DoubleRectangle;

import java.util.ArrayList;
import java.util.List;

import unnamed.Assertions3;
import unnamed.TimedBlock;
import unnamed.ClipContent;
import unnamed.ClipEvent;
import unnamed.ClipItem;
import unnamed.EventItem;
import unnamed.ItemFilter;
import unnamed.ItemMarker;
import unnamed.MidiNoteTarget;
import unnamed.Note;
import unnamed.NoteItem;
import unnamed.PaintTarget;
import unnamed.PanelHost;
import unnamed.ParameterHost;
import unnamed.PlaceholderItem;
import unnamed.SpanItem;
import unnamed.TimelineHeader;
import unnamed.TimelineItem;
import unnamed.WarpEvent;

public class HitCollector
extends ItemVisitor {
    /**
     * Raw list whose elements mix plain items and toHit results, depending on which overload
     * matched.
     */
    private List hits;
    private DoubleRectangle bounds;

    public HitCollector(BaseTimelineRenderer layout, DoubleRectangle bounds) {
        super(layout);
        this.bounds = bounds;
        this.hits = new ArrayList();
    }

    /**
     * Shared test for the simpler overloads. The brush is passed before selectedItem to follow
     * intersectsRectangle's parameter order, and the item itself is stored on a hit.
     */
    private void addIfVisible(Object item, double alpha, PaintTarget selectedItem, ItemFilter brush, double hoverAlpha, double offsetY, int clip) {
        assert Assertions3.check(!this.isFinished());
        if (this.getLayout().intersectsRectangle(item, brush, selectedItem, alpha, hoverAlpha, offsetY, clip, this.bounds)) {
            this.hits.add(item);
        }
    }

    @Override
    public void visit(PaintTarget item, double alpha1, double alpha2, double alpha3, boolean clip) {
        // A PaintTarget acts as its own selected item, and its duration fills the offsetY slot.
        // alpha2, alpha3 and clip do not affect the test.
        this.addIfVisible(item, alpha1, item, null, 0.0, item.getDuration(), 0);
    }

    @Override
    public void visit(SpanItem item, double alpha, boolean override) {
        // Tested with no selected item or brush; the override flag plays no part.
        this.addIfVisible(item, alpha, null, null, 0.0, item.getDuration(), 0);
    }

    @Override
    public void visit(ClipItem item, ItemFilter category2, PaintTarget pt, MidiNoteTarget fn, double time, double length, double offset, double end, double duration, int index, boolean selected, boolean highlighted, boolean locked, boolean muted, boolean hovered, boolean expanded) {
        assert Assertions3.check(!this.isFinished());
        // category2 is both the tested object and the filter, with time, offset and length filling
        // the alpha, hover and offsetY slots. The stored hit comes from the filter for this index
        // and expanded state, not from the ClipItem.
        if (this.getLayout().intersectsRectangle(category2, category2, pt, time, offset, length, index, this.bounds)) {
            this.hits.add(category2.toHit(index, expanded));
        }
    }

    @Override
    public void visit(PanelHost noteStatesCollector, Note bNode, PaintTarget pt, MidiNoteTarget fn, double time, double length, double offset, double end, double duration, double extent, int index, boolean selected, boolean highlighted, boolean locked, boolean muted, boolean hovered, boolean expanded) {
        if (bNode != null) {
            // Drops extent and calls the shorter overload, so a null note yields no hit.
            this.visit(noteStatesCollector, bNode, pt, fn, time, length, offset, end, duration, index, selected, highlighted, locked, muted, hovered, expanded);
        }
    }

    @Override
    public void visit(ClipContent densityParams, ParameterHost arrangementContext, PlaceholderItem clip, MidiNoteTarget noteTarget, double offX, double spx, double spy, double scale, double density, double drawWidth, int existingRect, boolean selected, boolean highlighted, boolean locked, boolean muted, boolean hovered, boolean expanded) {
        if (arrangementContext != null) {
            // Drops drawWidth and calls the shorter overload, so a null host yields no hit.
            this.visit(densityParams, arrangementContext, clip, noteTarget, offX, spx, spy, scale, density, existingRect, selected, highlighted, locked, muted, hovered, expanded);
        }
    }

    @Override
    public void visit(EventItem item, double alpha, double durx, double dury) {
        assert Assertions3.check(!this.isFinished());
        // Only alpha takes part in the test; durx and dury are ignored.
        if (this.getLayout().intersectsRectangle(item, null, null, alpha, 0.0, 0.0, 0, this.bounds)) {
            this.hits.add(item);
        }
    }

    @Override
    public void visit(EventItem item, double alpha, TimelineItem clip, double lockWidth, double outlineWidth) {
        assert Assertions3.check(!this.isFinished());
        if (this.getLayout().intersectsRectangle(item, null, null, alpha, 0.0, 0.0, 0, this.bounds)) {
            // The clip must be a PaintTarget for this cast, and the hit records the current
            // visitor depth.
            this.hits.add(item.toHit((PaintTarget) clip, 0, this.getDepth()));
        }
    }

    @Override
    public void visit(EventItem item, ClipItem items, ItemFilter category4, PaintTarget pt, double time, int index, double start, double end, boolean selected) {
        assert Assertions3.check(!this.isFinished());
        // The ClipItem's parent serves as the filter for the test, while category4 only shapes the
        // stored hit.
        if (this.getLayout().intersectsRectangle(item, items.getParent(), pt, time, 0.0, 0.0, index, this.bounds)) {
            this.hits.add(item.toHit(items, category4, pt, index, this.getDepth()));
        }
    }

    @Override
    public void visit(WarpEvent item, ClipContent item2, ParameterHost item3, PlaceholderItem clip, double time, int index, double start, double end) {
        assert Assertions3.check(!this.isFinished());
        // Casts the layout to ResizableEventRenderer, so this overload needs a visitor built with
        // that renderer type or it throws ClassCastException.
        if (((ResizableEventRenderer) this.getLayout()).eventBoundsIntersectWithRect(this.bounds, item, item2, item3, clip, time, index, start, end)) {
            this.hits.add(item.toHit(item2, item3, clip, index, this.getDepth()));
        }
    }

    @Override
    public void visit(ClipEvent item, ClipContent item2, ParameterHost item3, PaintTarget clip, double time, double durx, double dury, int index, boolean selected, boolean highlighted, boolean locked) {
        assert Assertions3.check(!this.isFinished());
        // The clip must be a PlaceholderItem for the cast in toHit, and item2's parent serves as
        // the filter.
        if (this.getLayout().intersectsRectangle(item, item2.getParent(), clip, time, 0.0, 0.0, index, this.bounds)) {
            this.hits.add(item.toHit(item2, item3, (PlaceholderItem) clip, index, this.getDepth()));
        }
    }

    @Override
    public void visit(ItemMarker item, double alpha, TimelineItem clip) {
        assert Assertions3.check(!this.isFinished());
        if (this.getLayout().intersectsRectangle(item, null, null, alpha, 0.0, 0.0, 0, this.bounds)) {
            this.hits.add(item);
        }
    }

    @Override
    public void visit(TimedBlock item, double alpha, TimelineItem clip) {
        assert Assertions3.check(!this.isFinished());
        // As with PaintTarget, the block's duration fills the offsetY slot.
        if (this.getLayout().intersectsRectangle(item, null, null, alpha, 0.0, item.getDuration(), 0, this.bounds)) {
            this.hits.add(item);
        }
    }

    @Override
    public void visit(TimelineHeader item) {
        assert Assertions3.check(!this.isFinished());
        // The header's own time fills the alpha slot in place of a passed value.
        if (this.getLayout().intersectsRectangle(item, null, null, item.getTime(), 0.0, 0.0, 0, this.bounds)) {
            this.hits.add(item);
        }
    }

    public final List getHits() {
        // Returns the live list, so visits made after this call still add to what the caller
        // holds.
        return this.hits;
    }

    public BaseTimelineRenderer getLayout() {
        // Narrows the visitor's renderer to the BaseTimelineRenderer type that the constructor
        // accepts.
        return (BaseTimelineRenderer) this.getRenderer();
    }
}
