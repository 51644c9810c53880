/*
 * Singleton type descriptor for KeyboardSourcePreset objects, registered as
 * "computer_keyboard_source_preset" with the number 1071 in the "routing" category. It is concrete
 * and instantiable: newInstance builds a fresh KeyboardSourcePreset, while getDefaultInstance
 * hands back the shared KeyboardSourcePreset.getDefault(). Supertype, fields and initialization
 * come from SourcePresetType unchanged.
 */
package unnamed;

import java.util.List;

public class ComputerKeyboardSourcePreset extends SourcePresetType {
    public static final ComputerKeyboardSourcePreset INSTANCE = new ComputerKeyboardSourcePreset();
    @Override
    public void initSuperTypes() {
        setSuperType(SourcePresetType.TYPE);
    }
    @Override
    protected void collectFields(final List list) {
        super.collectFields(list);
    }
    @Override
    public void initialize() {
        super.initialize();
    }
    @Override
    public Class getObjectClass() {
        return KeyboardSourcePreset.class;
    }
    protected KeyboardSourcePreset createPreset() {
        return new KeyboardSourcePreset();
    }
    @Override
    public boolean isInstantiable() {
        return true;
    }
    public KeyboardSourcePreset getPreset() {
        return KeyboardSourcePreset.getDefault();
    }
    @Override
    public boolean isAbstract() {
        return false;
    }
    @Override
    public String getCategory() {
        return "routing";
    }
    @Override
    public com.drarovan.ramona.core.Group getDefaultInstance() {
        return getPreset();
    }
    @Override
    protected com.drarovan.ramona.core.Group newInstance() {
        return createPreset();
    }
    private ComputerKeyboardSourcePreset() {
        super("computer_keyboard_source_preset", 1071);
    }
}
