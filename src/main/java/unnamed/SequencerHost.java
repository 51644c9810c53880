package unnamed;

/**
 * A sequencer host, as the timeline code reads it.
 */
public interface SequencerHost {
    boolean isEditingEnabled();
}
