package unnamed;

/**
 * Describes the type of a model object: its type code and whether this build supports it; every
 * named definition (Clip2) is one. The path lookups name a group's type through it in their messages.
 */
public abstract class TypeDescriptor
{
	protected TypeDescriptor()
	{
	}

	public boolean isSupported()
	{
		return true;
	}

	/**
	 * The code the type is written under; a type with no code of its own has 0.
	 */
	public int getTypeCode()
	{
		return 0;
	}

	@Override
	public String toString()
	{
		return getClass().getSimpleName();
	}

	/**
	 * The name of the type, as messages and descriptions show it.
	 */
	public String getName()
	{
		return toString();
	}

	/**
	 * The key the type is registered under: its name.
	 */
	public String getKey()
	{
		return getName();
	}
}
