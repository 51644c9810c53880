/*
 * Forwards each component update to the container-update hook by casting the component to a
 * labelled container; that hook is empty here, so nothing happens.
 */
package unnamed;

class ForwardingListener extends ButtonBinder
{

	final ListenerHost owner;

	ForwardingListener(final ListenerHost owner)
	{
		this.owner = owner;
	}

	@Override
	public void onContainerUpdate(final LabelledContainer containerComponent, final String attribute)
	{
	}

	@Override
	public void onComponentUpdate(final Component component, final String attribute)
	{
		onContainerUpdate((LabelledContainer)component, attribute);
	}


}
