package unnamed;

import com.drarovan.ramona.core.Group;

/**
 * The group that holds a timeline which several clips share (the timeline parameter, id 4329, of
 * a shared timeline).
 */
public abstract class TimelineGroup extends Group
{
	protected TimelineGroup()
	{
	}
}
