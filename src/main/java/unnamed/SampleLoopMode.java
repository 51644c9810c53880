package unnamed;

/**
 * How a sample plays its loop region: not at all, or looping.
 */
public enum SampleLoopMode {
    OFF,
    LOOP
}
