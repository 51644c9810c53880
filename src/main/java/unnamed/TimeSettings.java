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
}
