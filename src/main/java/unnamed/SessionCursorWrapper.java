/*
 * Bridge over a SessionCursor, which is returned cast as session, menu model and clip item.
 */
package unnamed;

public class SessionCursorWrapper extends ItemBridge
{

	public SessionCursorWrapper(SessionCursor target)
	{
		super(target);
	}

	public SessionCursor getSession()
	{
		return (SessionCursor) super.getMenuModel();
	}

	@Override
	public MenuModel getMenuModel()
	{
		return getSession();
	}

	@Override
	public ClipItem getClipItem()
	{
		return getSession();
	}
}
