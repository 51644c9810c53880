package unnamed;

/**
 * Marker type adding no members to ParameterBase.
 */
public interface ParameterBank extends ParameterBase2 {

    /** Whether the pair of the two indexes is enabled in the bank. */
    boolean isPairEnabled(int startIndex, int endIndex);

    void enablePair(int startIndex, int endIndex);

    void disablePair(int startIndex, int endIndex);

    /**
     * The paired parameters that have listeners, of every bank: each registers itself here while
     * it is listened to, and a bank refreshes those that belong to it.
     */
    java.util.Set activeParameters = new java.util.LinkedHashSet();
}
