package unnamed;

import com.drarovan.ramona.core.Group;
/**
 * Base of time values shown in a unit format.
 */
public abstract class TimeValueBase extends Group {

    public abstract CurveNode computeValue(double position, double rawValue, double range, PresetCollection presets);

    public abstract boolean isRelative();

    /** The unit the value is shown in. */
    protected TimeUnitFormat unitFormat;

    protected void init(TimeUnitFormat unitFormat) {
        this.unitFormat = unitFormat;
    }

    /** Hook run once the unit is set. */
    protected void initValue() {
    }

    protected void finishInit() {
        finishCreation();
    }

    /**
     * How raw values become time values: raw values are in the value's unit already, so they
     * pass unchanged.
     */
    public RawTimeScale getRaw() {
        return rawValue -> rawValue;
    }
}
