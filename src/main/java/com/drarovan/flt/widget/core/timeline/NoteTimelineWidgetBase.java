package com.drarovan.flt.widget.core.timeline;

import com.drarovan.base.geom.DoublePoint;
import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.LongRectangle;
import com.drarovan.flt.widget.core.timeline.renderer.AbstractItemRenderer;
import com.drarovan.flt.widget.core.timeline.renderer.HitResultRenderer;
import com.drarovan.flt.widget.theme.WidgetTheme;
import com.drarovan.graphics.Canvas;
import com.drarovan.graphics.GraphicsContext;

import java.util.Collection;

import unnamed.AbstractDragInteraction;
import unnamed.GestureEvent;
import unnamed.GridSnap;
import unnamed.InputModifiers;
import unnamed.LaneFilter;
import unnamed.MidiNoteTarget;
import unnamed.MouseButton;
import unnamed.NamedConsumerWidget;
import unnamed.NoteInsertSpec;
import unnamed.NoteSelection;
import unnamed.NoteTrackBase;
import unnamed.OrderedMarker;
import unnamed.WidgetType;

/**
 * Base of the clip timeline widgets that show the notes of a track: the track it is attached to,
 * the mapping between time and pixels, the selection and filters its notes are drawn and hit with,
 * and the hooks its subclasses paint and interact through.
 */
public abstract class NoteTimelineWidgetBase extends ClipTimelineWidget {
    /**
     * Gives the surface that a widget paints and hit-tests on.
     */
    public interface SurfaceHost {
        Canvas getSurface();

        /** The surface that hit passes trace on: the same surface (OnsetLane's name for it). */
        default Canvas getTracer() {
            return getSurface();
        }
    }

    /**
     * The range of notes the widget paints, and whether they may be edited.
     */
    public class Painter {
        private double min;
        private double max;
        private int trackIndex;
        private int channelIndex;
        private int laneIndex;

        public void setRange(double min, double max, int trackIndex, int channelIndex, int laneIndex) {
            this.min = min;
            this.max = max;
            this.trackIndex = trackIndex;
            this.channelIndex = channelIndex;
            this.laneIndex = laneIndex;
        }

        public double getMin() {
            return min;
        }

        public double getMax() {
            return max;
        }

        public int getLaneIndex() {
            return laneIndex;
        }

        public boolean isEditable() {
            return !isReadOnly();
        }
    }

    /**
     * The view settings of the widget.
     */
    public static class Settings {
        private boolean compactView;

        public boolean isCompactView() {
            return compactView;
        }

        public void setCompactView(boolean compactView) {
            this.compactView = compactView;
        }
    }

    private final Painter painter = new Painter();
    private final Settings settings = new Settings();
    private NoteTrackBase track;
    private boolean lazy;
    private boolean initialized;
    private boolean readOnly;
    private boolean largeNote;
    private NoteSelection selection;
    private LaneFilter laneFilter;
    private LaneFilter noteFilter;
    private GridSnap snapper;
    private WidgetTheme widgetTheme;
    private SurfaceHost display;
    private LongRectangle visibleBounds = new LongRectangle(0, 0, 0, 0);
    private double pixelsPerUnit = 1.0;
    private double origin;
    private double heightScale = 1.0;

    protected NoteTimelineWidgetBase() {
    }

    /** Attaches the widget to the track; a lazy widget loads its notes when first shown. */
    protected void attach(final NoteTrackBase track, final boolean lazy) {
        this.track = track;
        this.lazy = lazy;
    }

    public NoteTrackBase getTrack() {
        return track;
    }

    public boolean isLazy() {
        return lazy;
    }

    /** Repaints the widget from its track. */
    public void refresh() {
        repaint();
    }

    public void onInit() {
        initialized = true;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public abstract int indexAt(double time);

    public abstract void onRangeChanged(double min, double max, double range);

    public Painter getPainter() {
        return painter;
    }

    public Settings getSettings() {
        return settings;
    }

    /** Paints over the notes; the base paints nothing. */
    protected void paintOverlay(final GraphicsContext graphics, final double min, final double max,
        final LongRectangle bounds) {
    }

    /** Paints the content below the overlay; the base paints nothing. */
    protected void paintContent(final GraphicsContext graphics, final double min, final double max,
        final LongRectangle bounds, final boolean highlight) {
    }

    protected abstract AbstractItemRenderer createRenderer(GraphicsContext graphics, LongRectangle bounds);

    protected abstract void renderItems(NoteInsertSpec renderer, double from, double to, LaneFilter filter,
        boolean b, boolean b1);

    /** The interaction for a press that no note took; the base starts none. */
    protected AbstractDragInteraction createInteraction(final MouseButton button, final DoublePoint offset,
        final InputModifiers modifier, final double min, final double max, final GraphicsContext graphics,
        final LongRectangle bounds) {
        return null;
    }

    protected abstract AbstractDragInteraction createHoverInteraction(MouseButton button, DoublePoint offset,
        InputModifiers modifier, double min, double max, GraphicsContext graphics, LongRectangle bounds);

    /** The interaction for a press on a note; the base starts none. */
    protected AbstractDragInteraction createSelectInteraction(final DoublePoint offset, final InputModifiers modifier,
        final NoteSelection selection, final HitResultRenderer hitRenderer, final OrderedMarker hit,
        final GraphicsContext graphics, final LongRectangle bounds, final double min, final double max) {
        return null;
    }

    /** The menu action for a click that no note took; the base offers none. */
    protected NamedConsumerWidget createContextAction(final double time, final double y, final InputModifiers modifiers) {
        return null;
    }

    /** Follows the pointer; the base only repaints the hover. */
    protected void onMouseMove(final GestureEvent event) {
        repaint();
    }

    public abstract boolean isBoundTo(TrackBound b);

    public abstract Collection getHits(DoubleRectangle rectangle);

    @Override
    public Collection findItemsIn(final DoubleRectangle area) {
        return getHits(area);
    }

    /** The track the widget is bound to. */
    @Override
    public Object getTrackRef() {
        return track;
    }

    protected abstract long getLaneHeight();

    public abstract WidgetType getThemeType();

    protected abstract boolean acceptsHit(double time, double y, InputModifiers modifiers);

    public abstract MidiNoteTarget getMidiNoteTarget();

    public NoteSelection getSelection() {
        return selection;
    }

    public void setSelection(final NoteSelection selection) {
        this.selection = selection;
    }

    public LaneFilter getLaneFilter() {
        return laneFilter;
    }

    public void setLaneFilter(final LaneFilter laneFilter) {
        this.laneFilter = laneFilter;
    }

    public LaneFilter getNoteFilter() {
        return noteFilter != null ? noteFilter : laneFilter;
    }

    public void setNoteFilter(final LaneFilter noteFilter) {
        this.noteFilter = noteFilter;
    }

    public GridSnap getSnapper() {
        return snapper;
    }

    public void setSnapper(final GridSnap snapper) {
        this.snapper = snapper;
    }

    public WidgetTheme getWidgetTheme() {
        return widgetTheme;
    }

    public void setWidgetTheme(final WidgetTheme widgetTheme) {
        this.widgetTheme = widgetTheme;
    }

    public SurfaceHost getDisplay() {
        return display;
    }

    public void setDisplay(final SurfaceHost display) {
        this.display = display;
    }

    /** The track that note ranges are read from. */
    public NoteTrackBase getTimelineSupport() {
        return track;
    }

    public boolean isReadOnly() {
        return readOnly;
    }

    public void setReadOnly(final boolean readOnly) {
        this.readOnly = readOnly;
    }

    public boolean isLargeNote() {
        return largeNote;
    }

    public void setLargeNote(final boolean largeNote) {
        this.largeNote = largeNote;
    }

    public LongRectangle getVisibleBounds() {
        return visibleBounds;
    }

    public void setVisibleBounds(final LongRectangle visibleBounds) {
        this.visibleBounds = visibleBounds;
    }

    /** Sets how times map to pixels: the time at pixel 0 and the pixels per time unit. */
    public void setTimeMapping(final double origin, final double pixelsPerUnit) {
        this.origin = origin;
        this.pixelsPerUnit = pixelsPerUnit;
    }

    public double toPixel(final double time) {
        return (time - origin) * pixelsPerUnit;
    }

    public double toTimeValue(final double pixel) {
        return pixel / pixelsPerUnit + origin;
    }

    public double pixelToTime(final double pixel) {
        return toTimeValue(pixel);
    }

    /** The y of the line that the notes sit on: the bottom of the lane. */
    public double getBaseline() {
        return getLaneHeight();
    }

    public void setHeightScale(final double heightScale) {
        this.heightScale = heightScale;
    }

    /** A height in display units, scaled for the display. */
    public long scaleHeight(final long height) {
        return Math.round(height * heightScale);
    }
}
