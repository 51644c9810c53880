package unnamed;

/**
 * The parameters of an audio stretch mode that an audio event sets.
 */
public enum StretchParameter {
    TRANSPOSE,
    FORMANT
}
