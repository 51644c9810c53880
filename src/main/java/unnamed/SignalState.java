package unnamed;

/**
 * The state object of a control surface setting type: what the type reads and writes values of,
 * a control surface setting with its label, enabled and visible flags.
 */
public abstract class SignalState extends com.drarovan.flt.prefs.ControlSurfaceSetting {

    protected SignalState() {
    }
}
