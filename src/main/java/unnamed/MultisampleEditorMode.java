/*
 * Enum setting multisample_editor_mode (id 2023) with one shared instance; its choices are the
 * MultisampleMode values, and applying one calls that mode's setEditor with the parameter
 * reference.
 */
package unnamed;

import com.drarovan.ramona.core.EnumValue;

public class MultisampleEditorMode extends EnumSetting2 {
    public static final MultisampleEditorMode INSTANCE = new MultisampleEditorMode();

    private MultisampleEditorMode() {
        super("multisample_editor_mode", 2023);
    }

    public MultisampleMode[] getValues() {
        return MultisampleMode.values();
    }

    @Override
    protected void applyValue(ParameterRef ref) {
        ((MultisampleMode) ref.getValue()).setEditor(ref);
    }

    @Override
    public EnumValue[] getEnumValues() {
        return getValues();
    }
}
