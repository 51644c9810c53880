package unnamed;

import java.util.function.Consumer;

/**
 * Provides the tracks a drop target shows: their list and owner, and tells subscribers when it
 * lets go of a track.
 */
public interface TrackProvider {

    MessageList getTrackList();

    TrackOwner getOwner();

    /** Calls onRelease with each track this provider lets go of, until subscriber is disposed. */
    void subscribe(Object subscriber, Consumer<Object> onRelease);
}
