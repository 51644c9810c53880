package unnamed;

/**
 * The stacking of voices of a chain.
 */
public interface VoiceStack {

    /** The number of voices stacked for each note. */
    Object getStackSize();
}
