/*
 * Orders chain entries by name ignoring case, then puts entries without a source after those with
 * one, then breaks ties by kind, source, preference, path and source order.
 */
package unnamed;

final class ChainEntryComparator implements TypedComparator {
	@Override
	final public boolean appliesTo(FolderCopy item) {
		return item instanceof ChainEntry;
	}

	public int compareEntries(ChainEntry first, ChainEntry second) {
		int result = first.name.compareToIgnoreCase(second.name);
		if (result == 0) {
			// Example: the names are equal, the first entry has no source and the second has one,
			// so 1 is returned and the first sorts later; two sourceless entries compare by kind
			// only.
			if (first.source == null) {
				return second.source == null ? first.getKind().ordinal() - second.getKind().ordinal() : 1;
			} else if (second.source == null) {
				return -1;
			} else {
				result = first.getKind().ordinal() - second.getKind().ordinal();
				if (result == 0) {
					result = first.compareSource(second);
					if (result == 0) {
						result = (first.isPreferred() ? 0 : 1) - (second.isPreferred() ? 0 : 1);
						if (result == 0) {
							result = first.path.compareToIgnoreCase(second.path);
							if (result == 0) {
								result = first.source.getOrder() - second.source.getOrder();
							}
						}
					}
				}

				return result;
			}
		} else {
			return result;
		}
	}

	@Override
	public int compare(Object first, Object second) {
		return this.compareEntries((ChainEntry) first, (ChainEntry) second);
	}
}
