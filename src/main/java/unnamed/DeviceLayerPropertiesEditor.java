/*
 * Singleton, non-persistent descriptor for the device layer properties widget. It creates
 * DeviceLayerEditor instances for both panel and node requests, and lazily builds one shared
 * selection_properties grid property.
 */
package unnamed;

import java.util.List;

import com.drarovan.ramona.core.CoreObject;

public class DeviceLayerPropertiesEditor extends PropertyEditorBase {

    /**
     * Declared ahead of the cache, so the cache's null initializer runs after this constructor.
     */
    public static final DeviceLayerPropertiesEditor INSTANCE = new DeviceLayerPropertiesEditor();

    private static PropertyHandle cachedSelectionProperties = null;

    private DeviceLayerPropertiesEditor() {
        super("device_layer_properties_widget", 2748);
    }

    @Override
    public void addProperties() {
        collectProperties(DEFAULT_SECTION);
    }

    @Override
    protected void collectProperties(final List list) {
        super.collectProperties(list);
    }

    @Override
    public void reset() {
        super.reset();
    }

    @Override
    public Class getEditorClass() {
        return DeviceLayerEditor.class;
    }

    protected DeviceLayerEditor createEditor() {
        return new DeviceLayerEditor();
    }

    @Override
    protected CoreObject createPanel() {
        return this.createEditor();
    }

    @Override
    public boolean isPersistent() {
        return false;
    }

    @Override
    public String getPath() {
        return "core/detail_editor";
    }

    @Override
    protected AbstractTimelineBase createNode() {
        return this.createEditor();
    }

    @Override
    public PropertyHandle getSelectionProperties() {
        if (cachedSelectionProperties == null) {
            // Created once, on the first request, with this singleton as owner; later calls return
            // this same object.
            cachedSelectionProperties = new UiGridPropertyType("selection_properties", 9214, DeviceLayerPropertiesEditor.INSTANCE, "float_core.device_layer_properties", "selection_properties", false, 257);
            // The not_engine flag is applied only when the property is first built, so it is set
            // once for the cached instance.
            cachedSelectionProperties.setValue("not_engine", Boolean.TRUE);
        }
        assert Assertions2.check(DeviceLayerPropertiesEditor.cachedSelectionProperties != null);
        return DeviceLayerPropertiesEditor.cachedSelectionProperties;
    }
}
