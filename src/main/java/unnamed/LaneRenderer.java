package unnamed;

/**
 * Told about each event of a lane as it is played back or rendered: the event, its duration and
 * time stamp, the range it is seen in, its gain, and whether it falls in the playback range.
 */
public interface LaneRenderer {
    void eventWillBePlayedBack(ClipSource2 clipSource, double duration, double timeStamp, double rangeStart,
        double rangeEnd, double gain, boolean playbackRange);
}
