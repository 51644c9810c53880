package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

/**
 * The state of an impulse atom, which emits a single impulse when triggered.
 */
public class ImpulseAtom extends Group implements Context2
{
	private static ImpulseAtom shared;

	public ImpulseAtom()
	{
	}

	/**
	 * The shared instance that stands for the defaults, made on first use.
	 */
	public static synchronized ImpulseAtom getInstance()
	{
		if (shared == null)
			shared = new ImpulseAtom();
		return shared;
	}
}
