package unnamed;



/**
 * A modulation curve: it gives a value for each input and names its source and target. The model
 * object sits in the modulator list of the container that holds it.
 */
public abstract class Modulator extends com.drarovan.ramona.core.Group implements ModulatorElement {
    /** The curve the modulator follows, from input to factor. */
    private final AutomationCurve automation = new AutomationCurve(null, null, null);

    public ModulationSource getSource( ModulationCursor cursor, Project compatibleProject ) {
        return null;
    }

    public ModulationTarget getTarget( ModulationCursor cursor, Project compatibleProject ) {
        return null;
    }

    public AutomationCurve getAutomation() {
        return automation;
    }

    /** The factor the modulator applies at the input: the curve's value there, 1 while it has no points. */
    public double apply(double input) {
        return automation.pointCount() == 0 ? 1.0 : automation.valueAt(input);
    }
}
