package unnamed;

/**
 * Draws a new clip from start to end, as part of an edit group.
 */
public interface ClipDrawTarget {

    void draw(double start, double end, EditGroup group);
}
