package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

/**
 * The state of a gain detector atom: it follows the level of the signal it is fed.
 */
public class GainDetector extends Group implements Context2
{
	private static GainDetector shared;

	public GainDetector()
	{
	}

	/**
	 * The shared instance that stands for the defaults, made on first use.
	 */
	public static synchronized GainDetector getDefault()
	{
		if (shared == null)
			shared = new GainDetector();
		return shared;
	}
}
