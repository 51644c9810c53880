/*
 * Holds a version as major, minor and patch numbers plus a ReleaseStage and a stage number. parse
 * reads text such as "2.1.3" into these fields, and toString writes them back in the same form.
 * compareTo orders versions one field at a time, and equals and hashCode are built on that order.
 */
package unnamed;

import java.util.Locale;

/**
 * A program version: major, minor and patch number and a release stage, written as
 * "major.minor[.patch]" with " Alpha n", " Beta n" or " RC n" after it for a stage before release.
 */
public final class Version implements Comparable<Version>
{
	private final int major;
	private final int minor;
	private final int patch;
	private final ReleaseStage stage;
	private final int stageNumber;

	public Version(final int major, final int minor, final int patch, final ReleaseStage stage, final int stageNumber)
	{
		this.major = major;
		this.minor = minor;
		this.patch = patch;
		this.stage = stage;
		this.stageNumber = stageNumber;
	}

	public static Version parse(final String text)
		throws VersionFormatException
	{
		final String trimmed = text.trim();
		// Blank text leaves one empty word whose only number is empty, so the count check below
		// rejects it.
		final String[] words = trimmed.split("\\s+");
		final String[] numbers = words[0].split("\\.");
		if (numbers.length < 2 || numbers.length > 3 || words.length > 3) {
			throw new VersionFormatException(text);
		}
		try {
			final int major = Integer.parseInt(numbers[0]);
			final int minor = Integer.parseInt(numbers[1]);
			final int patch = numbers.length > 2 ? Integer.parseInt(numbers[2]) : 0;
			ReleaseStage stage = ReleaseStage.RELEASE;
			int stageNumber = 0;
			if (words.length > 1) {
				stage = null;
				// The second word must match a stage's text, ignoring case. A stage with empty
				// text can never match, and no match throws below.
				for (final ReleaseStage candidate : ReleaseStage.values()) {
					if (!candidate.toString().isEmpty()
						&& candidate.toString().toLowerCase(Locale.ROOT).equals(words[1].toLowerCase(Locale.ROOT))) {
						stage = candidate;
					}
				}
				if (stage == null) {
					throw new VersionFormatException(text);
				}
				stageNumber = words.length > 2 ? Integer.parseInt(words[2]) : 0;
			}
			return new Version(major, minor, patch, stage, stageNumber);
		}
		catch (final NumberFormatException exc) {
			// A part that is not a number, or one too large for an int, ends up here.
			throw new VersionFormatException(text);
		}
	}

	public int getMajor()
	{
		return this.major;
	}

	public int getMinor()
	{
		return this.minor;
	}

	public int getPatch()
	{
		return this.patch;
	}

	public ReleaseStage getStage()
	{
		return this.stage;
	}

	/**
	 * Orders by number, then by stage, a release last, then by stage number.
	 */
	@Override
	public int compareTo(final Version other)
	{
		int result = Integer.compare(this.major, other.major);
		if (result == 0) {
			result = Integer.compare(this.minor, other.minor);
		}
		if (result == 0) {
			result = Integer.compare(this.patch, other.patch);
		}
		if (result == 0) {
			// Stages compare in the order ReleaseStage declares them.
			result = this.stage.compareTo(other.stage);
		}
		if (result == 0) {
			result = Integer.compare(this.stageNumber, other.stageNumber);
		}
		return result;
	}

	@Override
	public boolean equals(final Object obj)
	{
		// "1.2" and "1.2.0" parse to equal versions. hashCode leaves out the stage number, which
		// still keeps equal versions hashing alike.
		return obj instanceof Version && this.compareTo((Version) obj) == 0;
	}

	@Override
	public int hashCode()
	{
		return ((this.major * 31 + this.minor) * 31 + this.patch) * 31 + this.stage.hashCode();
	}

	@Override
	public String toString()
	{
		// A zero patch and a zero stage number are left out, so "1.2.0" prints as "1.2".
		final String numbers = this.major + "." + this.minor + (this.patch != 0 ? "." + this.patch : "");
		if (this.stage == ReleaseStage.RELEASE) {
			return numbers;
		}
		return numbers + " " + this.stage + (this.stageNumber != 0 ? " " + this.stageNumber : "");
	}
}
