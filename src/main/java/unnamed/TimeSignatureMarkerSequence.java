package unnamed;

/**
 * The time signature markers that a drawing tool adds markers to.
 */
public interface TimeSignatureMarkerSequence {
    void addMarkerAt(double time);
}
