package unnamed;

import com.drarovan.flt.document.core.iface.OverlayData;
import com.drarovan.ramona.core.Context2;

/**
 * A group of devices; a group is active while it is live and every group around it is.
 */
public abstract class DeviceGroup extends AbstractDeviceGroup implements Context2
{
	protected DeviceGroup()
	{
	}

	public boolean isActive()
	{
		if (isDisposed())
			return false;
		final DeviceGroup outer = findAncestor(DeviceGroup.class);
		return outer == null || outer.isActive();
	}

	/**
	 * The data the group overlays on the devices it holds.
	 */
	public abstract OverlayData getOverlayData();
}
