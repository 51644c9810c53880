package unnamed;

/**
 * Writes a version number as text. DEFAULT writes the plain decimal number; a format with a
 * prefix puts it before the number (for example "v" gives "v3").
 */
public final class VersionFormat
{
	public static final VersionFormat DEFAULT = new VersionFormat("");

	private final String prefix;

	public VersionFormat(final String prefix)
	{
		this.prefix = prefix;
	}

	public String format(final int version)
	{
		return prefix + Integer.toString(version);
	}
}
