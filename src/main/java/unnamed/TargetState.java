package unnamed;

/**
 * The state a modulation target has.
 */
public interface TargetState {
}
