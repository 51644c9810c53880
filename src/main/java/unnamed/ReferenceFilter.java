/*
 * Matching is by identity: a view passes only if its container node is the very target object, not
 * an equal one.
 */
package unnamed;

/**
 * Accepts container views that show the given container.
 */
class ReferenceFilter
	implements LaneFilter
{

	ReferenceFilter(BoolSwitchController owner, ContainerNode2 target)
	{
		this.owner = owner;
		this.target = target;
	}

	public boolean matches(Component c)
	{
		if (c instanceof ContainerView)
		{
			ContainerView view = (ContainerView)c;
			return view.getContainerNode() == target;
		} else
		{
			return false;
		}
	}

	@Override
	public boolean accepts(Object object)
	{
		// The object is cast to Component, so a non-Component throws ClassCastException rather
		// than being rejected.
		return matches((Component)object);
	}

	final ContainerNode2 target;
	final BoolSwitchController owner;
}
