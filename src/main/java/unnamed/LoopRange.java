package unnamed;

/**
 * The part of a timeline that plays in a loop, from its start to its end.
 */
public class LoopRange {

    private final double start;
    private final double end;
    private final boolean looped;

    public LoopRange(double start, double end, boolean looped) {
        this.start = start;
        this.end = end;
        this.looped = looped;
    }

    public double getStart() {
        return start;
    }

    public double getEnd() {
        return end;
    }

    public boolean isLooped() {
        return looped;
    }
}
