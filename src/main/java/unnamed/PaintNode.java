package unnamed;

import com.drarovan.base.geom.DoubleRange;

/**
 * The node a paint target's content lies in, as a clip editor's time bounds read it: the range of
 * beats its time settings cover, from their start to their end.
 */
public interface PaintNode {

    /** The range from the start of the node's time settings to their end, or null without settings. */
    DoubleRange getTimeSettings();

    /** The node of a track: the range of the track's time settings. */
    static PaintNode of(final TrackInfo track) {
        return () -> {
            final TimeSettings settings = track != null ? track.getTimeSettings() : null;
            return settings != null
                ? new DoubleRange(settings.getStart().getPosition(), settings.getEnd().getPosition())
                : null;
        };
    }
}
