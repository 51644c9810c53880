/*
 * Only instance of the "recording_mode" setting, id 946, whose choices are all RecordingMode
 * constants; applying a value calls setOwner on the chosen constant with the parameter.
 */
package unnamed;

public class RecordingModeSetting extends EnumSetting2 {
    public static final RecordingModeSetting INSTANCE = new RecordingModeSetting();

    private RecordingModeSetting() {
        super("recording_mode", 946);
    }

    public RecordingMode[] getValues() {
        return RecordingMode.values();
    }

    @Override
    protected void applyValue(ParameterRef parameter) {
        ((RecordingMode) parameter.getValue()).setOwner(parameter);
    }

    @Override
    public com.drarovan.ramona.core.EnumValue[] getValueArray() {
        return getValues();
    }
}
