package unnamed;

import java.io.File;

/**
 * Follows the pack location field of the package manager dialog: a new location moves the packs
 * there.
 */
class PathListener implements EventListener {
	final PackageManagerDialog owner;

	PathListener(final PackageManagerDialog owner) {
		this.owner = owner;
	}

	@Override
	public void eventOccurred(final Object event) {
		final Object value = event instanceof ValuePair3 ? ((ValuePair3) event).getNewValue() : event;
		if (value instanceof File)
			owner.relocatePacks((File) value);
		else if (value instanceof String && !((String) value).isEmpty())
			owner.relocatePacks(new File((String) value));
	}
}
