/*
 * Singleton context type for last-voice atoms. It uses the common context fields and the
 * voice_logic category, and its instances are LastVoiceAtom objects.
 */
package unnamed;

import java.util.List;

public class VoiceLogic extends ContextAlt
{
	/**
	 * Shared instance made by the private constructor with the fixed name and number.
	 */
	public static final VoiceLogic INSTANCE = new VoiceLogic();

	private VoiceLogic()
	{
		super("last_voice_atom", 2078);
	}

	protected VoiceLogic(final String source, final int voice)
	{
		// Lets subclasses register their own name and number while reusing the field setup and
		// category.
		super(source, voice);
	}

	@Override
	public void initFields()
	{
		addFields(ContextAlt.CONTEXT_FIELDS);
	}

	@Override
	protected void addFields(final List fields)
	{
		super.addFields(fields);
	}

	@Override
	public void postInit()
	{
		super.postInit();
	}

	@Override
	public Class getInstanceClass()
	{
		return LastVoiceAtom.class;
	}

	@Override
	public String getCategory()
	{
		return "voice_logic";
	}

}
