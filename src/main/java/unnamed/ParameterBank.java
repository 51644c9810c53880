package unnamed;

/**
 * Marker type adding no members to ParameterBase.
 */
public interface ParameterBank extends ParameterBase2 {

    /** Whether the pair of the two indexes is enabled in the bank. */
    boolean isPairEnabled(int startIndex, int endIndex);

    void enablePair(int startIndex, int endIndex);

    void disablePair(int startIndex, int endIndex);
}
