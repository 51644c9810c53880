/*
 * Stores resolver and name pairs flat in one list, each resolver followed by its name at the next
 * index. Lookup returns the first label a resolver gives that is nonempty.
 */
package unnamed;

import java.util.ArrayList;

class LocalizedStringList
extends ArrayList
implements LabelSources
{
	public LocalizedStringList(final int sizeHint) {
		// Each pair fills two slots, so the size hint is doubled.
		super(sizeHint * 2);
	}

	@Override public void add(final TextResolver description, final String name) {
		assert LocalizationAssertions.checkLocalization(name != null);
		assert LocalizationAssertions.checkLocalization(!name.isEmpty());
		// A pair with a null resolver is dropped whole, which keeps resolvers at even indexes.
		if (description != null) {
			add(description);
			add(name);
		}
	}

	/**
	 * Returns the first nonempty string, or "" if none exists.
	 */
	public String firstNonEmpty(final ParameterLabelType innerSuffix) {
		final int N = size();
		for (int i = 0; i < N; i += 2) {
			final TextResolver d = (TextResolver)get(i + 0);
			// The stored name is joined with the suffix before resolving, so one list serves
			// several suffixes.
			final String fullName = ItemDescriptor.joinName((String)get(i + 1), innerSuffix);
			final String label = d.resolve(fullName, false);
			if (label != null && !label.isEmpty())
				return label;
		}

		return "";
	}
}
