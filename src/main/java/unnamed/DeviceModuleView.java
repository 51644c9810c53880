/*
 * A device view built by one of two factories: from a device descriptor with a preset, or from a
 * metadata entry with a string. Each factory runs its init method, then onCreated, then a validity
 * assertion on the root node. Both init paths set up the base and then bind two values: the
 * entry's key and value, or the device info's name and preset path.
 */
package unnamed;

import com.drarovan.flt.document.core.iface.ClipBase;
import com.drarovan.flt.device.DeviceInstance;
import com.drarovan.flt.device.DeviceRef;
import com.drarovan.flt.document.core.master.device.DeviceDescriptor;
import com.drarovan.flt.document.core.master.device.DeviceInfo;
import com.drarovan.flt.library.metadata.master.MetadataEntry;

public class DeviceModuleView extends BaseDeviceView {

	public static DeviceModuleView create(String name, DeviceDescriptor device, PresetRef preset) {
		DeviceModuleView node = new DeviceModuleView();
		node.initFromDevice(name, device, preset);
		node.onCreated();
		// The root node check runs only when assertions are enabled.
		assert (Asserts.isValid(node.getRootNode()));
		return node;
	}

	public static DeviceModuleView create(String name, MetadataEntry model, String v) {
		DeviceModuleView node = new DeviceModuleView();
		node.initFromMetadata(name, model, v);
		node.onCreated();
		assert (Asserts.isValid(node.getRootNode()));
		return node;
	}
	
	protected DeviceModuleView() {
		super();
	}

	protected void initFromMetadata(String name, MetadataEntry key, String v) {
		super.initBase(name, key, v);
		bind(key.getKey(), key.getValue());
	}

	protected void initFromDevice(String name, DeviceDescriptor model, PresetRef preset) {
		super.initBase(name, model, preset);
		
		DeviceInfo info = model.getInfo();

		
		bind(info.getName(), info.getPresetPath());
	}

	public DeviceInstance createDevice() {
		// Wraps the inherited device and params in a new DeviceInstance on every call, so
		// getDeviceRef and asClip each return a distinct object.
		return new DeviceInstance(this.device, params);
	}
	
	@Override
	public DeviceRef getDeviceRef() {
		return createDevice();
	}

	@Override
	public DeviceInstance asClip() {
		return createDevice();
	}
}
