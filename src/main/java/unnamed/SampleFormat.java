package unnamed;

/**
 * The format of the samples a project's audio engine works with.
 */
public enum SampleFormat {
    /** 32-bit floating point. */
    FLOAT32
}
