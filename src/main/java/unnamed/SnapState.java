package unnamed;

/**
 * A snap state, as the timeline code reads it.
 */
public interface SnapState {
}
