package unnamed;

/**
 * The state an automation sequence waits on until it is attached.
 */
public interface SequenceState {
}
