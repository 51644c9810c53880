package unnamed;

/**
 * A place in a clip of a track: the clip, the pass of its loop and the offset in that pass.
 */
public class ClipLocation {
    private final Object track;
    private final Object clip;
    private final double offset;
    private final int repetition;

    public ClipLocation(final Object track, final Object clip, final double offset, final int repetition) {
        this.track = track;
        this.clip = clip;
        this.offset = offset;
        this.repetition = repetition;
    }

    public Object getTrack() {
        return track;
    }

    public Object getClip() {
        return clip;
    }

    /**
     * The time from the start of the clip's pass to the place.
     */
    public double getOffset() {
        return offset;
    }

    public int getRepetition() {
        return repetition;
    }
}
