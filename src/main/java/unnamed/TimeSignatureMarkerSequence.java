package unnamed;

/**
 * The sequence of time signature markers that a drawing tool adds markers to.
 */
public interface TimeSignatureMarkerSequence extends SequenceModel {
    void addMarkerAt(double time);
}
