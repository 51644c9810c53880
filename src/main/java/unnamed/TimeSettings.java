package unnamed;

import com.drarovan.base.geom.DoubleRange;

/**
 * Timing of a clip: its start and end, its loop, the bounds it plays in, and its cue markers.
 * Listeners hear of every change.
 */
public interface TimeSettings extends RendererState, TimelineModel, TimelineContext, TimeRangeProvider {
    TimeRegion getStart();

    TimeRegion getEnd();

    TimeRegion getStartPosition();

    boolean isLooping();

    TimeRegion getLoopEnd();

    DoubleRange getPlaybackBounds();

    DoubleRange getLoopBounds();

    PaintTarget getClipItem();

    boolean hasCueMarker();

    TimeMarker getStartMarker();

    Marker2 getEndMarker();

    TimeMarker getEditedStartMarker();

    Marker2 getEditedEndMarker();

    void addListener(EventListener listener);

    void removeListener(EventListener listener);

    /** The settings give a range while they hold playback bounds. */
    @Override
    default boolean hasRange() {
        return getPlaybackBounds() != null;
    }

    /**
     * The base the clip's times are counted in: that of the offset its grid starts at, beats when the
     * clip sets none (clips count in beats, as their envelopes do).
     */
    default TimeBase getTimebase() {
        final PaintTarget item = getClipItem();
        final TimeValue offset = item instanceof Clip ? ((Clip) item).getClipProperties().getGrid().getOffset() : null;
        return offset != null ? offset.getBase() : TimeBase.BEATS;
    }
}
