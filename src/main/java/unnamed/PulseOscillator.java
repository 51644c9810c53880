package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

/**
 * The state of a pulse oscillator atom.
 */
public class PulseOscillator extends Group implements Context2
{
	private static PulseOscillator shared;

	public PulseOscillator()
	{
	}

	/**
	 * The shared instance that stands for the defaults, made on first use.
	 */
	public static synchronized PulseOscillator getDefault()
	{
		if (shared == null)
			shared = new PulseOscillator();
		return shared;
	}
}
