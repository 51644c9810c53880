/*
 * Singleton enum setting whose options are the EngineState values; setting a value hands the
 * parameter to the chosen state.
 */
package unnamed;

import com.drarovan.ramona.core.SettingValue;

public class EngineStateSetting extends EnumSetting2
{
    public static final EngineStateSetting INSTANCE;
    
    private EngineStateSetting() {
        super("engine_state", 915);
    }
    
    public EngineState[] getValues() {
        return EngineState.values();
    }
    
    /**
     * The parameter's value must be an EngineState, or the cast throws; that state then applies
     * itself to the parameter.
     */
    @Override
    protected void onValue(final ParameterRef parameter) {
        ((EngineState)parameter.getValue()).apply(parameter);
    }
    
    @Override
    public SettingValue[] getOptions() {
        return this.getValues();
    }
    
    static {
        INSTANCE = new EngineStateSetting();
    }
}
