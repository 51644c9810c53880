package unnamed;

/**
 * A property that a module class declares: its name and id, the class that declares it, the value
 * it starts with and its flags.
 */
public abstract class ModuleProperty implements Member
{
	private final String name;
	private final int id;
	private final ModuleClass owner;
	private final Object defaultValue;
	private final int flags;

	protected ModuleProperty ( String name, int id, ModuleClass owner, Object defaultValue, int flags )
	{
		this.name = name;
		this.id = id;
		this.owner = owner;
		this.defaultValue = defaultValue;
		this.flags = flags;
	}

	public String getName ()
	{
		return name;
	}

	public int getId ()
	{
		return id;
	}

	public ModuleClass getOwner ()
	{
		return owner;
	}

	public Object getDefaultValue ()
	{
		return defaultValue;
	}

	public int getFlags ()
	{
		return flags;
	}
}
