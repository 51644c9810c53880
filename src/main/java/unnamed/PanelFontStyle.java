/*
 * Singleton enum setting whose allowed values are all LabelFont constants. Applying a value casts
 * the parameter's current value to LabelFont and lets that constant apply itself to the parameter.
 */
package unnamed;

public class PanelFontStyle extends EnumSetting2 {
    public static final PanelFontStyle INSTANCE = new PanelFontStyle();

    private PanelFontStyle() {
        super("panel_font_style", 1698);
    }

    public LabelFont[] getStyles() {
        return LabelFont.values();
    }

    @Override
    protected void applyValue(ParameterRef parameterref) {
        LabelFont panelstyle = (LabelFont) parameterref.getValue();
        panelstyle.apply(parameterref);
    }

    @Override
    public com.drarovan.ramona.core.EnumValue[] getValues() {
        return getStyles();
    }
}
