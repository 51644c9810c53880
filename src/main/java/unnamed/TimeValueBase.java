package unnamed;

import com.drarovan.ramona.core.Group;
/**
 * Base of time values shown in a unit format.
 */
public abstract class TimeValueBase extends Group {

    public abstract CurveNode computeValue(double position, double rawValue, double range, PresetCollection presets);

    public abstract boolean isRelative();

    public RawTimeScale getRaw() {
        return null;
    }
}
