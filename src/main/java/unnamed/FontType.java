package unnamed;

import com.drarovan.ramona.core.EnumConstant;

/**
 * Singleton enum setting of the fonts a label panel item can be drawn in: the named fonts of the
 * font theme (DefaultFontStyles), "Default" first. Its type id 9451 is a written one, above the
 * range 9401-9449 of the registry's written factories.
 */
public class FontType extends EnumSetting2 {
    public static final FontType INSTANCE = new FontType();

    private FontType() {
        super("font_type", 9451);
    }

    public LabelFont[] getValues() {
        return LabelFont.values();
    }

    @Override
    protected void bindParameter(ParameterRef parameter) {
        ((LabelFont) parameter.getValue()).bindParameter(parameter);
    }

    @Override
    public EnumConstant[] getAllValues() {
        return this.getValues();
    }
}
