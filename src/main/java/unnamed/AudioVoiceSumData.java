package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

/**
 * The state of an audio voice sum device, which adds up the voices it is fed.
 */
public class AudioVoiceSumData extends Group implements Context2
{
	private static AudioVoiceSumData shared;

	public AudioVoiceSumData()
	{
	}

	/**
	 * The shared instance that stands for the defaults, made on first use.
	 */
	public static synchronized AudioVoiceSumData getDefault()
	{
		if (shared == null)
			shared = new AudioVoiceSumData();
		return shared;
	}
}
