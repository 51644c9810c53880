package unnamed;

/**
 * A device that holds a list of items and offers actions on them.
 */
public abstract class ListDeviceBase
{
	private boolean listReady;
	private boolean constructed;

	protected ListDeviceBase()
	{
	}

	/**
	 * Sets up the list the device holds.
	 */
	protected void initList()
	{
		listReady = true;
	}

	/**
	 * Hook for the fields of the list items; the base has none.
	 */
	protected void initListFields()
	{
	}

	protected void finishConstruction()
	{
		constructed = listReady;
	}

	public boolean isConstructed()
	{
		return constructed;
	}

	public abstract ListAction[] getActions();

	/**
	 * The actions offered in the menu of the device; by default its list actions.
	 */
	public MenuAction[] getMenuActions()
	{
		return getActions();
	}
}
