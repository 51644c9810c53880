package unnamed;

/**
 * The unit in which an envelope editor measures its length.
 */
public enum EnvelopeGrid {
    BAR
}
