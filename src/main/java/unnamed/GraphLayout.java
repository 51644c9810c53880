package unnamed;

/**
 * How the connections of a graph device are drawn.
 */
public enum GraphLayout {
    STRAIGHT
}
