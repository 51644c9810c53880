package unnamed;

/**
 * How strongly the onsets of audio are kept when it is stretched.
 */
public enum OnsetPreservation {
    OFF, SOFT, HARD
}
