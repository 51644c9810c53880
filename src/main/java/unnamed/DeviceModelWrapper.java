/*
 * Wraps a MultisampleZoneGroup in the core ModelWrapper and adds no behaviour of its own.
 */
package unnamed;

import com.drarovan.ramona.core.ModelWrapper;

public class DeviceModelWrapper extends ModelWrapper {
	public DeviceModelWrapper(MultisampleZoneGroup group) {
		super(group);
	}
}
