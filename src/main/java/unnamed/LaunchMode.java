package unnamed;

import com.drarovan.ramona.core.EnumValue;

/**
 * Enum setting with id 933 whose values are the LaunchState constants.
 */
public class LaunchMode extends EnumSetting2 {

    public static final LaunchMode INSTANCE = new LaunchMode();

    private LaunchMode() {
        super("launch_mode", 933);
    }

    public LaunchState[] getValues() {
        return LaunchState.values();
    }

    @Override
    protected void applyValue(ParameterRef parameter) {
        ((LaunchState) parameter.getValue()).apply(parameter);
    }

    @Override
    public EnumValue[] getEnumValues() {
        return getValues();
    }

    /** The launch mode of a clip that plays on its own, not in time with the transport. */
    public static final LaunchState OFF = LaunchState.OFF;
}
