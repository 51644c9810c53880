package unnamed;

import java.util.Objects;

/**
 * A text attribute of a package's info, such as its minimum program version or its content
 * kind.
 */
public final class PackageAttribute
{
	private final String value;

	public PackageAttribute(final String value)
	{
		this.value = value;
	}

	public String getValue()
	{
		return this.value;
	}

	/**
	 * Compares the attribute, read as a version, with the version; an attribute that is no
	 * version counts as older.
	 */
	public int compareTo(final Version version)
	{
		try {
			return Version.parse(this.value).compareTo(version);
		}
		catch (final VersionFormatException exc) {
			return -1;
		}
	}

	@Override
	public boolean equals(final Object obj)
	{
		return obj instanceof PackageAttribute && Objects.equals(((PackageAttribute) obj).value, this.value);
	}

	@Override
	public int hashCode()
	{
		return Objects.hashCode(this.value);
	}

	@Override
	public String toString()
	{
		return this.value;
	}
}
