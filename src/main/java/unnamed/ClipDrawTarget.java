package unnamed;

/**
 * Draws a new clip from start over the length, as part of an edit group.
 */
public interface ClipDrawTarget {

    void draw(double start, double length, EditGroup group);
}
