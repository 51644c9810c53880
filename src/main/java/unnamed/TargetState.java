package unnamed;

/**
 * The state a modulation target has: the sources that modulate it now.
 */
public interface TargetState {

    ParamSet getActiveSources();
}
