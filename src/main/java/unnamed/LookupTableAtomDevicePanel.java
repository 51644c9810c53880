/*
 * Singleton item type with key "lookup_table_atom_device_panel_widget" and id 3174. Its items are
 * DevicePanelWidget instances found under the path "atom/device_panel". The public default item,
 * template and preset widget accessors each build a fresh panel through DevicePanelWidget.create.
 * Their protected create counterparts use the plain constructor instead.
 */
package unnamed;

import java.util.List;

import com.drarovan.ramona.core.Group;

public class LookupTableAtomDevicePanel extends WidgetItemType {
	public static final LookupTableAtomDevicePanel INSTANCE = new LookupTableAtomDevicePanel();

	@Override
	public void registerDefaults() {
		populate(WidgetItemType.DEFAULTS);
	}

	@Override
	protected void populate(final List entries) {
		super.populate(entries);
	}

	@Override
	public void finishLoad() {

		super.finishLoad();
	}

	@Override
	public Class getItemClass() {
		return DevicePanelWidget.class;
	}

	protected DevicePanelWidget createItem() {
		return new DevicePanelWidget();
	}

	@Override
	public boolean isEnabled() {
		return true;
	}

	public DevicePanelWidget createDevicePanel() {
		return DevicePanelWidget.create();
	}

	@Override
	public String getPath() {
		return "atom/device_panel";
	}

	@Override
	public PanelWidget getDefaultItem() {
		return createDevicePanel();
	}

	@Override
	protected PanelWidget createDefaultItem() {
		return createItem();
	}

	@Override
	public AbstractTimelineBase getTemplate() {
		return createDevicePanel();
	}

	@Override
	protected AbstractTimelineBase createTemplate() {
		return createItem();
	}

	@Override
	public Group getPresetWidget() {
		return createDevicePanel();
	}

	@Override
	protected Group createPresetWidget() {
		return createItem();
	}

	/**
	 * The constructor is private, so INSTANCE stays the only instance.
	 */
	private LookupTableAtomDevicePanel() {
		super("lookup_table_atom_device_panel_widget", 3174);
	}
}
