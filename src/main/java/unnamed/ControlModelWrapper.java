/*
 * Bridge over a ControlModel, which is returned cast as both menu model and clip item.
 */
package unnamed;

public class ControlModelWrapper extends DeviceChainBridge
{

	public ControlModelWrapper(ControlModel model)
	{
		super(model);
	}

	public ControlModel getControlModel()
	{
		return (ControlModel) super.getMenuModel();
	}

	@Override
	public MenuModel getMenuModel()
	{
		return getControlModel();
	}

	@Override
	public ClipItem getClipItem()
	{
		return getControlModel();
	}
}
