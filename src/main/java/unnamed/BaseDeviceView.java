package unnamed;

import com.drarovan.flt.device.DeviceRef;
import com.drarovan.flt.document.core.iface.ClipBase;
import com.drarovan.flt.document.core.master.device.DeviceDescriptor;
import com.drarovan.flt.library.metadata.master.MetadataEntry;
import com.drarovan.ramona.core.Group;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A view of a device of the library, made from the device's description and preset or from a
 * metadata entry; it binds the values it shows to their keys, and stands for the device as a
 * reference and as a clip.
 */
public abstract class BaseDeviceView extends BaseObject {

    protected String name;
    protected Object device;
    protected Object params;
    private final Map<Object, Object> bindings = new LinkedHashMap<>();
    private boolean created;

    protected void initBase(String name, MetadataEntry entry, String value) {
        this.name = name;
        this.device = entry;
        this.params = value;
    }

    protected void initBase(String name, DeviceDescriptor descriptor, PresetRef preset) {
        this.name = name;
        this.device = descriptor;
        this.params = preset;
    }

    /** Binds the value shown to its key. */
    protected void bind(Object key, Object value) {
        bindings.put(key, value);
    }

    /** Called once the view is fully made. */
    protected void onCreated() {
        created = true;
    }

    public boolean isCreated() {
        return created;
    }

    /** The topmost group this view is attached in, or the view itself. */
    public Group getRootNode() {
        Group root = this;
        while (root.getParent() != null) {
            root = root.getParent();
        }
        return root;
    }

    public abstract DeviceRef getDeviceRef();

    public abstract com.drarovan.flt.device.DeviceInstance asClip();
}
