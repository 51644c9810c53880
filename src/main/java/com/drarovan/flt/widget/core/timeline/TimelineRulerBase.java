package com.drarovan.flt.widget.core.timeline;

import com.drarovan.base.geom.DoublePoint;
import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.LongRectangle;
import com.drarovan.graphics.Graphics;
import com.drarovan.graphics.GraphicsContext;
import com.drarovan.graphics.TranslatedGraphics;
import unnamed.AbstractDragInteraction;
import unnamed.ContentBuilder;
import unnamed.HitTester;
import unnamed.InputModifiers;
import unnamed.ItemState;
import unnamed.MouseButton;
import unnamed.NamedConsumerWidget;

import java.util.Collection;
import unnamed.CueMarkerTrack;
import unnamed.ClipMarkerSource;
import unnamed.TimelineContext;

/**
 * Ruler widget over a timeline: draws its content, and makes the interactions for presses and drags on it.
 * The lane's painting, hit testing and tool interactions are passed on to the ruler hooks below. It
 * is a sequence timeline widget (of the kind CueMarkerTimelineWidget describes) whose sequence is
 * the cue marker track it shows, when the track is one.
 */
public abstract class TimelineRulerBase extends SequenceTimelineWidgetBase implements TimelineNodes, CueMarkerRuler {

    /** Where the ruler takes its clip markers from. */
    private ClipMarkerSource clipMarkerSource;

    /** The ruler's time mapping, made from the ruler when first used (see TimeMappingDelegate). */
    protected final unnamed.CrossingSource timeMapping = new TimeMappingDelegate(this);

    public void setSource(ClipMarkerSource source) {
        this.clipMarkerSource = source;
    }

    public abstract boolean isOpaque();

    /** A ruler that is not opaque draws no background: what lies under it shows through. */
    @Override
    protected boolean drawsBackground() {
        return isOpaque();
    }

    @Override
    protected void paintContent(GraphicsContext context, double visibleStartPx, double visibleEndPx, LongRectangle rect) {
        drawContent(graphicsOf(context), visibleStartPx, visibleEndPx, rect);
    }

    /** The context as the ruler's graphics: itself when it is one, else a view of it without offset. */
    protected static Graphics graphicsOf(GraphicsContext context) {
        return context == null || context instanceof Graphics ? (Graphics) context : new TranslatedGraphics(context, 0.0, 0.0, false);
    }

    protected void drawContent(Graphics g, double visibleStartPx, double visibleEndPx, LongRectangle rect) {
    }

    public abstract Collection findItemsInRect(DoubleRectangle rect);

    @Override
    public Collection findElementsIn(DoubleRectangle rect) {
        return findItemsInRect(rect);
    }

    /** The interaction of a press with the default tool. */
    protected AbstractDragInteraction createDragAction(MouseButton mouseButton, DoublePoint p, InputModifiers modifiers, double max, double visibleEndPx, Graphics g, LongRectangle rect) {
        return super.createDefaultInteraction(mouseButton, p, modifiers, max, visibleEndPx, g, rect);
    }

    @Override
    protected AbstractDragInteraction createDefaultInteraction(MouseButton mouseButton, DoublePoint p, InputModifiers modifiers, double visibleStartPx, double visibleEndPx, GraphicsContext g, LongRectangle rect) {
        return createDragAction(mouseButton, p, modifiers, visibleStartPx, visibleEndPx, graphicsOf(g), rect);
    }

    /** The interaction of a press with the select tool: the marker under the pointer. */
    protected AbstractDragInteraction createPressAction(MouseButton mouseButton, DoublePoint p, InputModifiers modifiers, double visibleStartPx, double visibleEndPx, Graphics g, LongRectangle rect) {
        return super.createSelectInteraction(mouseButton, p, modifiers, visibleStartPx, visibleEndPx, g, rect);
    }

    @Override
    protected AbstractDragInteraction createSelectInteraction(MouseButton mouseButton, DoublePoint p, InputModifiers modifiers, double visibleStartPx, double visibleEndPx, GraphicsContext g, LongRectangle rect) {
        return createPressAction(mouseButton, p, modifiers, visibleStartPx, visibleEndPx, graphicsOf(g), rect);
    }

    /** The interaction of a press with the draw tool: a new marker where the pointer is. */
    protected abstract AbstractDragInteraction createBackgroundAction(MouseButton mouseButton, DoublePoint p, InputModifiers modifiers, double pressTc, double visibleEndPx, Graphics g, LongRectangle rect);

    @Override
    protected AbstractDragInteraction createDrawInteraction(MouseButton mouseButton, DoublePoint p, InputModifiers modifiers, double visibleStartPx, double visibleEndPx, GraphicsContext g, LongRectangle rect) {
        return createBackgroundAction(mouseButton, p, modifiers, visibleStartPx, visibleEndPx, graphicsOf(g), rect);
    }

    protected abstract boolean acceptsClick(double startTc, double endTc, MouseButton mouseButton, int clickCount, InputModifiers modifiers);

    /** The action offered where the pointer is (a marker to launch or rename, a time to launch at). */
    protected abstract NamedConsumerWidget getHoverAction(double x, double y, InputModifiers modifiers);

    /** A click of the ruler, where it accepts one over its visible times, runs the action offered there. */
    @Override
    protected NamedConsumerWidget findDefaultTargetAt(double x, double y, InputModifiers modifiers) {
        return acceptsClick(xToTime(0.0), xToTime(getWidth()), MouseButton.SELECTION, 1, modifiers)
            ? getHoverAction(x, y, modifiers) : null;
    }

    /** A ruler layer's context menu goes on with the entries of the ruler it lies in, at the same point. */
    public void buildContextMenu(ContentBuilder builder, double x, double y, InputModifiers modifiers) {
        final AbstractRulerWidget ruler = (AbstractRulerWidget) findParent(AbstractRulerWidget.class);
        if (ruler != null) {
            ruler.buildContextMenu(builder, HitTester.toContainerX(this, x, ruler), HitTester.toLocalY(this, y, ruler),
                modifiers);
        }
    }

    public abstract void setEditedText(String text);

    /** The edited text of a ruler's marker is its new name. */
    public void setName(String name) {
        setEditedText(name);
    }

    protected abstract long getRulerHeight();

    /** The cue-marker track the ruler shows, and whether it runs across (or down) the view. */
    private CueMarkerTrack markerTrack;
    private boolean horizontal;

    /**
     * Binds the ruler to its track, in the track's timeline context, which is the sequence the ruler
     * shows when the track is a sequence (else the root context), then finishes the setup of the
     * window. The sequence is followed once the ruler is attached.
     */
    protected void setup(CueMarkerTrack track, boolean horizontal) {
        this.markerTrack = track;
        this.horizontal = horizontal;
        bindContext(track instanceof TimelineContext ? (TimelineContext) track : TimelineContext.INSTANCE);
        if (track instanceof unnamed.SequenceModel) {
            sequence = (TimelineContext) track;
        }
        setup();
    }

    public boolean isHorizontal() {
        return horizontal;
    }

    /** The theme changed (or was first set): the ruler is drawn again with it. */
    protected void refreshTheme() {
        repaint();
    }

    // The marker walk (ClipMarker): every cue marker of the track whose position lies in [start, end]
    // is handed to the walker in track order. An item visitor gets visit(ItemMarker, position, clip);
    // a chevron painter paints the marker's shape at its position. Cue markers belong to no clip, so
    // the clip passed on is null. An item visitor that finishes ends the walk.

    /** The cue markers of the ruler's track, in track order (none while no track is bound). */
    protected java.util.List<? extends unnamed.CueMarker> getVisitedMarkers() {
        return markerTrack == null ? java.util.Collections.<unnamed.CueMarker>emptyList() : markerTrack.getCueMarkers();
    }

    protected void visitItems(com.drarovan.flt.widget.core.timeline.renderer.ItemVisitor visitor, double start, double end) {
        // The renderer a hit test lays the markers out with holds the ruler's sequence while they
        // are walked, as the painter's does (its labels end before the next marker).
        final unnamed.ChevronItemPainter painter = visitor instanceof unnamed.AbstractHitRenderer
            && ((unnamed.AbstractHitRenderer) visitor).getHost() instanceof unnamed.ChevronItemPainter
            ? (unnamed.ChevronItemPainter) ((unnamed.AbstractHitRenderer) visitor).getHost() : null;
        final ItemState state = getContext() instanceof ItemState ? (ItemState) getContext() : null;
        if (painter != null) {
            painter.setState(start, end - start, state);
        }
        for (unnamed.CueMarker marker : getVisitedMarkers()) {
            if (visitor.isFinished()) {
                break;
            }
            final double position = marker.getPosition();
            if (position >= start && position <= end) {
                visitor.visit((unnamed.ItemMarker) marker, position, null);
            }
        }
        if (painter != null) {
            painter.clearState(start, end - start, state);
        }
    }

    protected void visitItems(unnamed.ChevronItemPainter painter, double start, double end) {
        // The painter holds the ruler's sequence as its state while it paints, so that a label
        // ends before the next marker.
        final ItemState state = getContext() instanceof ItemState ? (ItemState) getContext() : null;
        painter.setState(start, end - start, state);
        for (unnamed.CueMarker marker : getVisitedMarkers()) {
            final double position = marker.getPosition();
            if (position >= start && position <= end) {
                painter.paintItem((unnamed.ItemShape) marker, position, null);
            }
        }
        painter.clearState(start, end - start, state);
    }
}
