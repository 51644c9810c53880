package unnamed;

/**
 * The sequence of cue markers that a drawing tool adds markers to.
 */
public interface CueMarkerSequence extends SequenceModel {
    void addMarkerAt(double time);
}
