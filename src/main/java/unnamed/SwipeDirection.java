package unnamed;

/**
 * The direction of a swipe on a touch screen.
 */
public enum SwipeDirection {

    LEFT,
    RIGHT,
    UP,
    DOWN
}
