package unnamed;

import com.drarovan.ramona.core.CoreObject;

/**
 * The editor of the properties of a device layer: the panel that DeviceLayerPropertiesEditor
 * makes.
 */
public class DeviceLayerEditor extends AbstractTimelineBase implements CoreObject {

    public DeviceLayerEditor() {
    }
}
