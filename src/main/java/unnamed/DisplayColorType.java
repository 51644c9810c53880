/*
 * Singleton enum setting whose values are the DisplayColor constants; binding a parameter
 * delegates to the DisplayColor constant held as the parameter's value.
 */
package unnamed;

import com.drarovan.ramona.core.EnumConstant;

public class DisplayColorType extends EnumSetting2 {
    /**
     * Single shared instance; the private constructor prevents others.
     */
    public static final DisplayColorType INSTANCE = new DisplayColorType();

    private DisplayColorType() {
        super("display_color", 1813);
    }

    public DisplayColor[] getValues() {
        return DisplayColor.values();
    }

    /**
     * The parameter's value must be a DisplayColor, or the cast throws.
     */
    @Override
    protected void bindParameter(ParameterRef parameter) {
        ((DisplayColor) parameter.getValue()).bindParameter(parameter);
    }

    @Override
    public EnumConstant[] getAllValues() {
        // Returns the same array as getValues, typed for the base class.
        return this.getValues();
    }
}
