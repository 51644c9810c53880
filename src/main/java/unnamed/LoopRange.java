package unnamed;

/**
 * The part of a clip or timeline that plays in a loop: it starts at start and repeats every
 * duration; when it is not looped the content plays once.
 */
public class LoopRange {

    private final double start;
    private final DoubleParameter duration;
    private final boolean looped;

    public LoopRange(double start, double duration, boolean looped) {
        this.start = start;
        this.duration = new DoubleParameter(duration);
        this.looped = looped;
    }

    public double getStart() {
        return start;
    }

    public double getEnd() {
        return start + duration.getDoubleValue();
    }

    public DoubleParameter getDurationProperty() {
        return duration;
    }

    public boolean isLooped() {
        return looped;
    }

    /**
     * Which repetition of the loop a time from the start of the content falls in. A time on a loop
     * boundary belongs to the repetition it starts when startInclusive is set, else to the one it
     * ends.
     */
    public int getRepetitionIndex(double time, boolean startInclusive) {
        final double length = duration.getDoubleValue();
        if (!looped || length <= 0 || time < start)
            return 0;
        final double position = (time - start) / length;
        final int index = (int) Math.floor(position);
        return !startInclusive && index > 0 && position == index ? index - 1 : index;
    }

    /**
     * Where in the content a time from the start of the content falls once the loop repetitions
     * before it are taken off (the time itself in the first repetition, or when not looped);
     * boundaries as in getRepetitionIndex.
     */
    public double getOffsetInRepetition(double time, boolean startInclusive) {
        return time - getRepetitionIndex(time, startInclusive) * duration.getDoubleValue();
    }
}
