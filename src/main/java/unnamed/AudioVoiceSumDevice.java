/*
 * Singleton descriptor for a realtime, non-serializable device type named "voice_logic", whose
 * nodes are AudioVoiceSumData objects.
 */
package unnamed;

import java.util.List;

public class AudioVoiceSumDevice
extends DetectorBase
{
	public static final AudioVoiceSumDevice INSTANCE = new AudioVoiceSumDevice();

	private AudioVoiceSumDevice()
	{
		super( "audio_voice_sum_atom", 3469 );
	}

	@Override
	public void init()
	{
		// Registers only the base children, because the collectChildren override adds nothing of
		// its own.
		collectChildren( DetectorBase.BASE_CHILDREN );
	}

	@Override
	protected void collectChildren( List collectedNodes )
	{
		super.collectChildren( collectedNodes );
	}

	@Override
	public void reset()
	{
		super.reset();
	}

	@Override
	public Class getDataClass()
	{
		return AudioVoiceSumData.class;
	}

	/**
	 * Each call builds a fresh data object, and createNode uses it for new nodes.
	 */
	protected AudioVoiceSumData createData()
	{
		return new AudioVoiceSumData();
	}

	@Override
	public boolean isRealtime()
	{
		return true;
	}

	public AudioVoiceSumData getDefaultData()
	{
		return AudioVoiceSumData.getDefault();
	}

	@Override
	public boolean isSerializable()
	{
		return false;
	}

	@Override
	public String getDeviceName()
	{
		return "voice_logic";
	}

	/**
	 * Returns the shared default from AudioVoiceSumData, not a new node.
	 */
	@Override
	public com.drarovan.ramona.core.Group getDefaultDevice()
	{
		return getDefaultData();
	}

	@Override
	protected com.drarovan.ramona.core.Group createNode()
	{
		return createData();
	}
}
