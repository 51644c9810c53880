/*
 * Describes a device-panel widget module type. It is reached through INSTANCE, and its fields are
 * the common module fields. Every prototype getter returns the shared DevicePanelWidget prototype.
 * Every factory method returns a new DevicePanelWidget made by newPanel. So module, timeline and
 * group requests all yield the same kind of object.
 */
package unnamed;

import com.drarovan.ramona.core.Group;

import java.util.List;

public class DevicePanelWidgetType extends ModuleBaseType
{
	/**
	 * The private constructor makes this instance the only one.
	 */
	public static final DevicePanelWidgetType INSTANCE = new DevicePanelWidgetType();

	private DevicePanelWidgetType()
	{
		super("parallel_nested_device_chain_container_device_panel_widget", 2786);
	}

	@Override
	public void initFields()
	{
		addFields(ModuleBaseType.MODULE_FIELDS);
	}

	@Override
	protected void addFields(final List fields)
	{
		super.addFields(fields);
	}

	@Override
	public void postInit()
	{
		super.postInit();
	}

	@Override
	public Class getInstanceClass()
	{
		return DevicePanelWidget.class;
	}

	/**
	 * Module, timeline and group creation all funnel through this one factory, so a subclass
	 * overrides only this.
	 */
	protected DevicePanelWidget newPanel()
	{
		return new DevicePanelWidget();
	}

	@Override
	public boolean isInstantiable()
	{
		return true;
	}

	public DevicePanelWidget getPanel()
	{
		// This returns the shared prototype, not a new object; new instances come from newPanel.
		return DevicePanelWidget.getPrototype();
	}

	@Override
	public String getCategory()
	{
		return "atom/device_panel";
	}

	@Override
	public ModuleBase2 getModulePrototype()
	{
		return getPanel();
	}

	@Override
	protected ModuleBase2 newModule()
	{
		return newPanel();
	}

	@Override
	public AbstractTimelineBase getTimelinePrototype()
	{
		return getPanel();
	}

	@Override
	protected AbstractTimelineBase newTimeline()
	{
		return newPanel();
	}

	@Override
	public Group getGroupPrototype()
	{
		return getPanel();
	}

	@Override
	protected Group newGroup()
	{
		return newPanel();
	}

}
