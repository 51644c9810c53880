/*
 * Bridge over a Transport: invoking applies a TransportControl built for the current selection to
 * the application settings, and listeners follow the position value.
 */
package unnamed;

import com.drarovan.flt.app.StudioApplication;

public class TransportWrapper extends ItemBridge
{

	public TransportWrapper(Transport target)
	{
		super(target);
	}

	@Override
	public boolean isInvokable()
	{
		return true;
	}

	@Override
	public void invoke()
	{
		// The selection's value must be a SelectionTarget, or the cast throws ClassCastException.
		TransportControl.forTarget((SelectionTarget)getSelection().getValue()).apply(StudioApplication.getInstance().getSettings());
	}

	public Transport getTransport()
	{
		return (Transport) super.getMenuModel();
	}

	/** The grid port the transport's context offers, or null when it offers none. */
	public GridPort getPort()
	{
		return (GridPort) getTransport().find(GridPort.class);
	}

	@Override
	public Listenable createListenable()
	{
		return new ValueListenable(getTransport().getPositionValue());
	}

	@Override
	public MenuModel getMenuModel()
	{
		return getTransport();
	}

	@Override
	public ClipItem getClipItem()
	{
		return getTransport();
	}

}
