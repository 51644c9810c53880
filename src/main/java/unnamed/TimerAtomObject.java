package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

/**
 * The state of a timer atom, which fires events at a set interval.
 */
public class TimerAtomObject extends Group implements Context2
{
	private static TimerAtomObject shared;

	public TimerAtomObject()
	{
	}

	/**
	 * The shared instance that stands for the defaults, made on first use.
	 */
	public static synchronized TimerAtomObject createDefault()
	{
		if (shared == null)
			shared = new TimerAtomObject();
		return shared;
	}
}
