/*
 * A single enum setting, held in INSTANCE, named popup_chooser_style, whose choice items are the
 * PopupChooserOption values and which styles a parameter by applying the option held as that
 * parameter's value.
 */
package unnamed;

import com.drarovan.ramona.core.ChoiceItem;

public class PopupChooserStyle extends EnumSetting2
{
    public static final PopupChooserStyle INSTANCE;
    
    private PopupChooserStyle() {
        super("popup_chooser_style", 1725);
    }
    
    public PopupChooserOption[] getValues() {
        return PopupChooserOption.values();
    }
    
    @Override
    protected void applyStyle(final ParameterRef parameterRef) {
        ((PopupChooserOption)parameterRef.getValue()).apply(parameterRef);
    }
    
    @Override
    public ChoiceItem[] getItems() {
        return this.getValues();
    }
    
    static {
        INSTANCE = new PopupChooserStyle();
    }
}
