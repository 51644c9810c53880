package com.drarovan.flt.widget.core.timeline;

import com.drarovan.base.geom.DoublePoint;
import com.drarovan.base.geom.LongRectangle;
import com.drarovan.flt.widget.core.timeline.renderer.HitResultRenderer;
import com.drarovan.graphics.GraphicsContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import unnamed.AbstractAudioLane;
import unnamed.AbstractDragInteraction;
import unnamed.InputModifiers;
import unnamed.LaneFilter;
import unnamed.MouseButton;
import unnamed.NoteInsertSpec;
import unnamed.NoteSelection;
import unnamed.OrderedMarker;
import unnamed.TimelineStyle;

/**
 * Base of the widgets that show the clips (blocks) of an audio lane on a timeline: the lane it
 * is set up for, the mapping between time and pixels, the selection and filters its blocks are
 * painted and hit with, and the hooks its subclasses paint and interact through.
 */
public abstract class ClipTimelineBase extends AbstractTimelineWidget4 implements TrackBound {
    private final List selectedMarkers = new ArrayList();
    private AbstractAudioLane lane;
    private boolean flag;
    private boolean initialized;
    private boolean snapEnabled = true;
    private NoteSelection selection;
    private LaneFilter laneFilter;
    private LaneFilter defaultFilter;
    private BlockPainter blockPainter;
    private TimelineStyle style;
    private double pixelsPerUnit = 1.0;
    private double origin;
    private double scale = 1.0;
    private long baseHeight = 23;

    protected ClipTimelineBase() {
    }

    /** Sets the widget up for the lane. */
    protected void setup(final AbstractAudioLane lane, final boolean flag) {
        this.lane = lane;
        this.flag = flag;
    }

    public AbstractAudioLane getLane() {
        return lane;
    }

    /** The track the widget shows the lane of: the lane's track, or null before set up. */
    @Override
    public unnamed.NoteTrackBase getTrack() {
        return lane != null ? lane.getTrack() : null;
    }

    /** The clip the widget shows: the note target of its lane's track (a note widget narrows it to its clip), or null before set up. */
    @Override
    public unnamed.ShownClip getClip() {
        return lane != null ? lane.getNoteTarget() : null;
    }

    /** Builds the widget's style; set up comes first. */
    protected void initTimelineBase() {
        style = createTimelineStyle();
        initialized = true;
    }

    public abstract TimelineStyle createTimelineStyle();

    public TimelineStyle getTimelineStyle() {
        return style;
    }

    /** True once the widget is built for a lane. */
    public boolean getInvariantState() {
        return initialized && lane != null && style != null;
    }

    /** A length in display units, scaled for the display. */
    public long scaleLength(final long length) {
        return Math.round(length * scale);
    }

    public void setScale(final double scale) {
        this.scale = scale;
    }

    @Override
    protected void paintContent(final GraphicsContext graphics, final double start, final double end,
        final LongRectangle bounds) {
        paintContent(graphics, start, end, bounds, false);
    }

    /** A clip lane has no pan send. */
    @Override
    protected boolean isPanEnabled(final Object value) {
        return false;
    }

    @Override
    public Collection findElementsIn(final com.drarovan.base.geom.DoubleRectangle area) {
        return findItemsIn(area);
    }

    /** Paints the content below the blocks' overlays; the base paints nothing. */
    protected void paintContent(final GraphicsContext graphics, final double start, final double end,
        final LongRectangle bounds, final boolean selected) {
    }

    /**
     * Hands the blocks of a lane between two times to a renderer.
     */
    public interface BlockPainter {
        void paint(NoteInsertSpec renderer, double start, double end, LaneFilter filter, boolean b, boolean b1);
    }

    public void setBlockPainter(final BlockPainter blockPainter) {
        this.blockPainter = blockPainter;
    }

    /** Paints (or hit-tests) the blocks between the two times through the renderer. */
    protected void paintBlocks(final NoteInsertSpec renderer, final double start, final double end,
        final LaneFilter filter, final boolean b, final boolean b1) {
        if (blockPainter != null) {
            blockPainter.paint(renderer, start, end, filter, b, b1);
        }
    }

    /** The interaction for a press that no block took; the base starts none. */
    protected AbstractDragInteraction createPointerInteraction(final MouseButton button, final DoublePoint point,
        final InputModifiers modifiers, final double start, final double end, final GraphicsContext graphics,
        final LongRectangle bounds) {
        return null;
    }

    /** The interaction for a press on a block; the base starts none. */
    protected AbstractDragInteraction createHitInteraction(final DoublePoint point, final InputModifiers modifiers,
        final NoteSelection selection, final HitResultRenderer hitRenderer, final OrderedMarker marker,
        final GraphicsContext graphics, final LongRectangle bounds, final double start, final double end) {
        return null;
    }

    /** Makes the markers the selected ones. */
    protected void selectMarkers(final Collection markers) {
        selectedMarkers.clear();
        selectedMarkers.addAll(markers);
        repaint();
    }

    public List getSelectedMarkers() {
        return Collections.unmodifiableList(selectedMarkers);
    }

    /** Where a split lands: the clicked time, or the time under the pointer when it moved. */
    protected double computeSplitPosition(final double position, final Object pointer) {
        if (pointer instanceof com.drarovan.base.geom.Point2D) {
            return toLocal(((com.drarovan.base.geom.Point2D) pointer).getX());
        }
        return position;
    }

    public boolean isSnapEnabled() {
        return snapEnabled;
    }

    public void setSnapEnabled(final boolean snapEnabled) {
        this.snapEnabled = snapEnabled;
    }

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

    /** The filter that hit tests use: the default one, or the lane filter when none is set. */
    public LaneFilter getDefaultFilter() {
        return defaultFilter != null ? defaultFilter : laneFilter;
    }

    public void setDefaultFilter(final LaneFilter defaultFilter) {
        this.defaultFilter = defaultFilter;
    }

    public long getBaseHeight() {
        return baseHeight;
    }

    public void setBaseHeight(final long baseHeight) {
        this.baseHeight = baseHeight;
    }

    /** Sets how times map to pixels: the time at pixel 0 and the pixels per time unit. */
    public void setTimeMapping(final double origin, final double pixelsPerUnit) {
        this.origin = origin;
        this.pixelsPerUnit = pixelsPerUnit;
    }

    /** The time at the pixel. */
    public double toLocal(final double pixel) {
        return pixel / pixelsPerUnit + origin;
    }

    /**
     * The font the widget's text is measured in: the one its display's font cache gives for the
     * default style (a null style falls back to the settings' default font style).
     */
    public com.drarovan.graphics.FontProvider getTextMetrics() {
        return getFontCache().getOrCreateBitmap(null, this);
    }
}
