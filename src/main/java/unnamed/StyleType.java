package unnamed;

/**
 * Singleton enum setting of the panel number field styles (float_core.panel_number_field_style,
 * type id 1820). Each constant is bound to the reference the setting makes for it.
 */
public class StyleType extends EnumSetting2 {
    public static final StyleType INSTANCE = new StyleType();

    private StyleType() {
        super("panel_number_field_style", 1820);
    }

    @Override
    public PanelNumberFieldStyle[] getValues() {
        return PanelNumberFieldStyle.values();
    }

    @Override
    protected void bindParameter(ParameterRef parameter) {
        ((PanelNumberFieldStyle) parameter.getValue()).setStyle(parameter);
    }
}
