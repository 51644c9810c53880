package unnamed;

/**
 * The arrow keys.
 */
public enum ArrowKey {
    LEFT,
    RIGHT,
    UP,
    DOWN
}
