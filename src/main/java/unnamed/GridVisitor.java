package unnamed;

/**
 * Told about the lines of a time grid over a range: bar ticks, beats, weak beats and sub ticks.
 */
public interface GridVisitor {
    void startRange(TimeGridModel grid, double start, double end);

    /** How many beats a bar line stands for. */
    int strideOf(TimeGridModel grid);

    void tickAt(TimeGridModel grid, double position, boolean strong);

    void beatAt(TimeGridModel grid, double position);

    void weakAt(TimeGridModel grid, double position);

    void subTickAt(TimeGridModel grid, double position, boolean strong);

    void endRange(TimeGridModel grid);
}
