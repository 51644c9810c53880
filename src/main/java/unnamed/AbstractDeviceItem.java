/*
 * Abstract base for bindable items: clone returns the result of the subclass's createDevice
 * instead of copying fields, and createDeviceLink throws unless overridden.
 */
package unnamed;

import com.drarovan.ramona.core.ItemBase;
import com.drarovan.ramona.expression.Bindable;

public abstract class AbstractDeviceItem extends ItemBase implements Bindable {

	protected AbstractDeviceItem() {
	}

	protected final void init() {
	}

	@Override
	public abstract Device createDevice();

	// Unsupported unless a subclass provides a link.
	@Override
	public DeviceLink createDeviceLink() {
		throw new IllegalStateException();
	}

	@Override
	public Object clone() {
		return createDevice();
	}
}
