/*
 * Singleton enum setting "timeline_grid" whose values are all TimelineGridMode constants. Applying
 * a parameter calls applyTo on the TimelineGridMode the parameter currently holds, passing the
 * parameter itself.
 */
package unnamed;

public class TimelineGridSetting extends EnumSetting2 {
    public static final TimelineGridSetting INSTANCE = new TimelineGridSetting();

    private TimelineGridSetting() {
        super("timeline_grid", 948);
    }

    public TimelineGridMode[] getModes() {
        return TimelineGridMode.values();
    }

    @Override
    protected void applyValue(ParameterRef parameter) {
        ((TimelineGridMode)parameter.getValue()).applyTo(parameter);
    }

    @Override
    public com.drarovan.ramona.core.EnumValue[] getValues() {
        return this.getModes();
    }
}
