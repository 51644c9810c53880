package unnamed;

/**
 * Writes note expression values: begin opens a write, and each value goes to a note of a lane.
 */
public interface ExpressionWriter {
    void begin();

    void write(int laneIndex, int noteIndex, float value);
}
