package unnamed;

/**
 * The state of a note lane.
 */
public interface NoteLaneState {

  boolean isEnabled();
}
