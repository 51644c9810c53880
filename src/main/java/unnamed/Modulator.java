package unnamed;



/**
 * A modulation curve: it gives a value for each input and names its source and target. The model
 * object sits in the modulator list of the container that holds it.
 */
public abstract class Modulator extends com.drarovan.ramona.core.Group implements ModulatorElement, unnamed.facet.WidgetState {
    /** The curve the modulator follows, from input to factor. */
    private final AutomationCurve automation = new AutomationCurve(null, null, null);
    /** The user-defined name, empty until the user names the modulator. */
    private final ValueCell nameModel = new ValueCell("");
    /** The modulator's main part and its secondary part, each with an enable toggle; both on at first. */
    private final ModulatorSection primary = new ModulatorSection(true);
    private final ModulatorSection secondary = new ModulatorSection(true);

    /** The cell holding the user-defined name, which the editor's name field edits. */
    public ValueCell getModel() {
        return nameModel;
    }

    /** The main part: the toggle that enables the modulator and the parameters it switches. */
    public ModulatorSection getParameterOwner() {
        return primary;
    }

    /** The secondary part, shown where the target reports one. */
    public ModulatorSection getSecondary() {
        return secondary;
    }

    public ModulationSource getSource( ModulationCursor cursor, Project compatibleProject ) {
        return null;
    }

    public ModulationTarget getTarget( ModulationCursor cursor, Project compatibleProject ) {
        return null;
    }

    public AutomationCurve getAutomation() {
        return automation;
    }

    /** A band of an equaliser curve: centre (angular), width and gain, as BandModulator applies them. */
    public static Modulator create(final EffectMode mode, final double center, final double width, final double gain) {
        return new BandModulator(mode, center, width, gain);
    }

    /** The factor the modulator applies at the input: the curve's value there, 1 while it has no points. */
    public double apply(double input) {
        return automation.pointCount() == 0 ? 1.0 : automation.valueAt(input);
    }

    /** The value where nothing modulates: the curve's value at the start, 0 for an empty curve. */
    public DoubleSource getBaseValue() {
        return () -> automation.pointCount() == 0 ? 0.0 : automation.valueAt(0.0);
    }

    /** The range the modulated value moves in, {low, high}: the normalized range. */
    public double[] getRange() {
        return new double[] {0.0, 1.0};
    }
}
