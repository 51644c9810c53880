package unnamed;

/**
 * What a time grid is drawn for: ticks per quarter note, the straight grid resolution, the
 * quantize subdivision, and whether the grid adapts to the zoom.
 */
public interface GridContext {
    int getTimeBase();

    int getStraightResolution();

    QuantizeSubdivision getQuantize();

    boolean isAdaptive();

    /** Moves the context to the tick with the index (the grid's position). */
    void setTickIndex(int index);
}
