package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

/**
 * A timeline shared between clips: the timeline group it refers to, with listeners that hear when
 * it is replaced.
 */
public class SharedTimeline extends Group implements Context2
{
	Group group;
	private final ListenerSupport listeners = new ListenerSupport();

	public SharedTimeline()
	{
	}

	public Group getGroup()
	{
		return group;
	}

	public void setGroup(final Group group)
	{
		final Group old = this.group;
		this.group = group;
		if (old != group)
			listeners.fireValueChanged(this, group, old);
	}

	public void addListener(final EventListener listener)
	{
		listeners.addListener(listener);
	}

	public void removeListener(final EventListener listener)
	{
		listeners.removeListener(listener);
	}
}
