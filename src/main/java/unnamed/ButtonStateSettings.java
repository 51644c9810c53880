/*
 * Singleton enum setting that lists the ButtonState constants under type id 2277.
 */
package unnamed;

public class ButtonStateSettings extends EnumSetting2 {
    public static final ButtonStateSettings INSTANCE = new ButtonStateSettings();

    private ButtonStateSettings() {
        super("button_state", 2277);
    }

    public ButtonState[] getStates() {
        return ButtonState.values();
    }

    /**
     * Binds the parameter's current constant to that parameter; binding the same constant a second
     * time trips setOwner's assertion.
     */
    @Override
    protected void bindOwner(final ParameterRef parameter) {
        ((ButtonState)parameter.getEnumValue()).setOwner(parameter);
    }

    @Override
    public com.drarovan.ramona.core.EnumConstant[] getValues() {
        return this.getStates();
    }
}
