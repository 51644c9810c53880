package unnamed;

/**
 * Channel that maps an input linearly into its current value range at each position.
 */
public class ModulatedValue extends AbstractChannelBase {

    public static ModulatedValue create(TimeUnitFormat param) {
        final ModulatedValue modulator = new ModulatedValue();
        modulator.init(param);
        modulator.completeInit();
        assert Asserts.check(modulator.isConsistent());
        return modulator;
    }

    protected ModulatedValue() {
    }

    protected final void init(TimeUnitFormat param) {
        super.setFormat(param);
        // Reads the range once the format is set so getRange is ready for evaluate.
        refresh();
    }

    @Override
    public CurveNode evaluate(double position, double input, double step, PresetCollection presets) {
        // NaN input is rejected by assertion only; with assertions off it passes through to scale.
        assert Asserts.check(!Double.isNaN(input));
        final ValueRange p1 = getRange();
        assert Asserts.check(p1 != null);
        final double value = ExpressionTypes.scale(input, p1.getMin(), p1.getMax());
        return CurveNodes.of(position, value);

    }

    public ModulatedValue copySelf() {
        return ModulatedValue.create(this.timeFormat);
    }

    @Override
    public boolean isStatic() {
        return false;
    }

    @Override
    public CurveSample evaluateOverride(double position, double input, double step, PresetCollection presets) {
        return evaluate(position, input, step, presets);
    }

    @Override
    public TimeSpanElement copy() {
        return copySelf();
    }

    @Override
    public AutomationEnvelope asCopy() {
        return copySelf();
    }
}
