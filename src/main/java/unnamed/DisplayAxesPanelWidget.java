/*
 * Type descriptor for the abstract display axes panel item. INSTANCE registers under a fixed
 * symbol name and id, and the protected constructor lets subtypes pass their own. It sits under
 * BaseItem.ROOT, names AbstractRulerPanel as its instance class, and adds no members or attributes
 * of its own.
 */
package unnamed;

import java.util.List;

public class DisplayAxesPanelWidget extends BaseItem
{
	public static final DisplayAxesPanelWidget INSTANCE = new DisplayAxesPanelWidget();
	
	private DisplayAxesPanelWidget()
	{
		super(
			"abstract_display_axes_panel_item_widget", //$NON-NLS-1$ 
			3213);
	}
	
	protected DisplayAxesPanelWidget(final String symbolName, final int peerId)
	{
		super(
			symbolName,
			peerId);
	}

	@Override
	public void initSuperType()
	{
		setSuperType(BaseItem.ROOT);
	}

	@Override
	protected void addMembers(final List members)
	{
		super.addMembers(members);
	}

	@Override
	public void initAttributes()
	{
		super.initAttributes();
	}

	@Override
	public Class getInstanceClass()
	{
		return AbstractRulerPanel.class;
	}

	@Override
	public String getPackagePath()
	{
		return "core/device/panel/display"; //$NON-NLS-1$ 
	}

} // public class DisplayAxesPanelWidget extends BaseItem
