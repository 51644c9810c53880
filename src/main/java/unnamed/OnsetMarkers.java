package unnamed;

/**
 * The onsets found in an audio file, where onsets can be added and taken out by hand.
 */
public interface OnsetMarkers {

    void insertOnset(double sourcePosition);

    void removeOnset(Object onset);
}
