/*
 * Singleton descriptor in the "routing" category whose data class is TrackAction, taking its
 * defaults from the default instance of the schema's template.
 */
package unnamed;

import java.util.List;

public class DestinationIoBusPreset extends Device2
{
	public static final DestinationIoBusPreset INSTANCE;

	private DestinationIoBusPreset()
	{
		super("destination_io_bus_preset", 1062);
	}

	/**
	 * Lets subclasses supply their own name and id instead of the fixed name and id 1062.
	 */
	protected DestinationIoBusPreset(final String s, final int i)
	{
		super(s, i);
	}

	@Override
	public void initDefaults()
	{
		// Because getDefaults only returns getSchema, this applies the schema template's default
		// instance.
		this.applyDefaults(this.getDefaults().getTemplate().getDefaultInstance());
	}

	@Override
	protected void addTags(final List list)
	{
		super.addTags(list);
	}

	@Override
	public void reset()
	{
		super.reset();
	}

	@Override
	public Class getDataClass()
	{
		return TrackAction.class;
	}

	@Override
	public String getCategory()
	{
		return "routing";
	}

	static
	{
		// INSTANCE exists as soon as the class is initialized.
		INSTANCE = new DestinationIoBusPreset();
	}

	/** The registry of the descriptor types, whose template gives the defaults. */
	private TypeSystem getDefaults()
	{
		return getSchema();
	}
}
