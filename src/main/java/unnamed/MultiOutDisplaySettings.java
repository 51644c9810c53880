/*
 * Singleton type descriptor for the multi-out chain container's display settings: a global,
 * non-trackable type whose default group is a fresh DisplaySettingsNode. It adds no fields beyond
 * the parent's and overrides the selection descriptor, which is built lazily on first request and
 * then shared.
 */
package unnamed;

import java.util.List;

public class MultiOutDisplaySettings extends NestedChainDisplaySettings {

    public static final MultiOutDisplaySettings INSTANCE;
    private static FieldDescriptor settingsDescriptor;

    static {
        // The instance is created first because the selection descriptor refers back to it.
        INSTANCE = new MultiOutDisplaySettings();
        settingsDescriptor = null;
    }

    private MultiOutDisplaySettings() {
        super("plugin_multiout_device_chain_container_display_settings", 1269);
    }

    @Override
    public void addAllDescriptors() {
        addDescriptors(NestedChainDisplaySettings.INSTANCE);
    }

    @Override
    protected void addDescriptors(final List list) {
        super.addDescriptors(list);
    }

    @Override
    public void resetState() {
        super.resetState();
    }

    @Override
    public Class getNodeClass() {
        return DisplaySettingsNode.class;
    }

    protected DisplaySettingsNode createNode() {
        return new DisplaySettingsNode();
    }

    @Override
    public boolean isGlobal() {
        return true;
    }

    public DisplaySettingsNode createSettings() {
        return DisplaySettingsNode.create();
    }

    @Override
    public boolean isTrackable() {
        return false;
    }

    @Override
    public String getCategory() {
        return "display_settings";
    }

    @Override
    public FieldDescriptor getSelectionParameter() {
        // Built once, with strong storage over the nested chain selection type, and flagged with
        // the not_engine option set to true.
        if (MultiOutDisplaySettings.settingsDescriptor == null) {
            (MultiOutDisplaySettings.settingsDescriptor = new FieldDescriptor("selection", 2339, MultiOutDisplaySettings.INSTANCE, NestedDeviceChainSelection.INSTANCE, StorageMode.STRONG, "selection", true, 264)).setOption("not_engine", Boolean.TRUE);
        }
        assert FloatCore.isCodeGenEnabled(MultiOutDisplaySettings.settingsDescriptor != null);
        return MultiOutDisplaySettings.settingsDescriptor;
    }

    @Override
    public com.drarovan.ramona.core.Group getDefaultGroup() {
        // Returns a new node from DisplaySettingsNode.create rather than from createNode.
        return this.createSettings();
    }

    @Override
    protected com.drarovan.ramona.core.Group createChainItem() {
        return this.createNode();
    }
}
