/*
 * Immutable value pair of a name and a flag. It has value equality and a matching hash code, so it
 * can serve as a map key.
 */
package unnamed;

public class NameFlagPair
{
	public NameFlagPair(final String name, final boolean flag)
	{
		this.name = name;
		this.flag = flag;
	}

	public String getName()
	{
		return name;
	}

	public boolean isFlag()
	{
		return flag;
	}

	@Override
	public boolean equals(final Object obj)
	{
		if (obj == this)
			return true;

		// Comparing classes rather than using instanceof keeps subclass instances unequal to this
		// class, so equality stays symmetric.
		if (obj == null || obj.getClass() != getClass())
			return false;

		final NameFlagPair other = (NameFlagPair) obj;
		// A null name makes this throw NullPointerException.
		return name.equals(other.name) && flag == other.flag;
	}

	@Override
	public int hashCode()
	{
		// Pairs with equals: equal name and flag give equal sums. A null name throws here too.
		return name.hashCode() + Boolean.hashCode(flag);
	}

	private final String name;
	private final boolean flag;
}
