package unnamed;

/**
 * The note division a rhythmic device steps in.
 */
public enum Division {
    SIXTEENTH
}
