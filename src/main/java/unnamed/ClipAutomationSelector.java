/*
 * Singleton enum setting whose items are the values of PresetCollection. Binding a parameter casts
 * that parameter's item to PresetCollection and makes the parameter its owner.
 */
package unnamed;

import com.drarovan.ramona.core.EnumItem;

public class ClipAutomationSelector extends EnumSetting2 {
    public static final ClipAutomationSelector INSTANCE = new ClipAutomationSelector();

    private ClipAutomationSelector() {
        super("clip_automation_selector", 921);
    }

    public PresetCollection[] getModes() {
        return PresetCollection.values();
    }

    @Override
    protected void bindItem(final ParameterRef param) {
        // An item that is not a PresetCollection throws ClassCastException here.
        PresetCollection g = (PresetCollection) param.getItem();
        g.setOwner(param);
    }

    @Override
    public EnumItem[] getEnumItems() {
        return getModes();
    }
}
