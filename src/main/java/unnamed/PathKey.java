package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * A key for a {@link PathPart} list.
 */
public final class PathKey
implements Comparable
{
	/**
	 * Holds the caller's list without copying it; the list must be non-empty and a valid path.
	 */
	private final List parts;

	PathKey(final List parts) {
		this.parts = parts;
		assert ControlSurfaceChecks.requireThird(! parts.isEmpty());
		assert ControlSurfaceChecks.requireThird(LaneListUtils.isValidPath(parts));
	}

	/**
	 * The name and display name come from the first part only.
	 */
	public String getName() {
		return ((PathPart)parts.get(0)).getEntry().getName();
	}

	public String getDisplayName() {
		return ((PathPart)parts.get(0)).getEntry().getDisplayName();
	}

	/** The parts of this key. */
	public List<? extends SlotSpec> getParts() {
		return Collections.unmodifiableList(parts);
	}

	/** The number of parts in the path. */
	public int size() {
		return parts.size();
	}

	public PathPart getPart(final int i) {
		return (PathPart)parts.get(i);
	}

	/**
	 * Equality compares the whole list of parts, and hashCode agrees with it.
	 */
	@Override public boolean equals(final Object obj) {
		if (obj == this)
			return true;
		if (obj == null || obj.getClass() != getClass())
			return false;
		final PathKey ik = (PathKey)obj;
		return parts.equals(ik.parts);
	}

	@Override public int hashCode() {
		return parts.hashCode();
	}

	/**
	 * Compares names ignoring case and breaks ties on the display name, case-sensitive. Keys that
	 * differ only in their later parts compare as 0 while not being equal.
	 */
	public int compareKeys(final PathKey other) {
		int cmp = getName().compareToIgnoreCase(other.getName());
		if (cmp == 0) {
			cmp = getDisplayName().compareTo(other.getDisplayName());
		}
		return cmp;
	}

	@Override public int compareTo(final Object other) {
		return compareKeys((PathKey)other);
	}
}
