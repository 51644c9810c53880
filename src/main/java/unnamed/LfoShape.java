package unnamed;

/**
 * The wave shapes an LFO atom can run through, in the order its type choice lists them.
 */
public enum LfoShape {
    SINE,
    TRIANGLE,
    SQUARE,
    SAW_UP,
    SAW_DOWN,
    RANDOM
}
