package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

/**
 * A timeline shared between clips: the timeline group it refers to, with listeners that hear when
 * it is replaced.
 */
public class SharedTimeline extends Group implements Context2
{
	TimelineGroup group;
	private final ListenerSupport listeners = new ListenerSupport();

	public SharedTimeline()
	{
	}

	public TimelineGroup getGroup()
	{
		return group;
	}

	public void setGroup(final TimelineGroup group)
	{
		final TimelineGroup old = this.group;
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
