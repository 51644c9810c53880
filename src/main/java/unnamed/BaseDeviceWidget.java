/*
 * Base for device widgets whose type is always the single DeviceWidgetType instance, which also
 * does the copying in clone. Subclasses supply default devices and sections and may override the
 * three empty bind hooks.
 */
package unnamed;

import com.drarovan.flt.document.core.master.device.DeviceDescriptor;
import com.drarovan.ramona.core.Context2;

public abstract class BaseDeviceWidget extends DocumentObject implements DeviceWidgetApi {

	protected BaseDeviceWidget() {
	}

	protected final void onInit() {
	}

	@Override
	public DeviceWidget clone() {
		// Copies through the shared type; the cast back only succeeds when the concrete object is
		// a DeviceWidget.
		return (DeviceWidget) DeviceWidgetType.INSTANCE.copy((Context2) (DeviceWidget) this);
	}

	@Override
	public DeviceWidgetType getType() {
		return DeviceWidgetType.INSTANCE;
	}

  // Hooks its subclass overrides.

  public abstract DeviceDescriptor[] getDefaultDevices(RenderSink sink);

  public abstract SectionDescriptor[] getSections();

  protected void bindTimelineItem(TimelineItem item)
  {
  }

  protected void bindContentNode(com.drarovan.flt.document.core.iface.ContentNode node)
  {
  }

  protected void bindLayout(LayoutNode layout)
  {
  }
}
