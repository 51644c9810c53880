package unnamed;

import com.drarovan.ramona.core.TrackContext;

/**
 * The timeline settings of a track: the context it is edited in, its value range, and its option.
 */
public interface TimelineOption {

    TrackContext getTrackContext();

    ValueRange getRange();

    TimelineOption getOption();
}
