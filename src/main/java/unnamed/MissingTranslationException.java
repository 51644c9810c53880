package unnamed;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * Thrown when no translation file of a locale is found for any of the bundle names.
 */
public class MissingTranslationException extends IOException {
	private final Locale locale;
	private final List bundleNames;

	public MissingTranslationException(Locale locale, IncludeSettings source, List bundleNames) {
		super("No translation for " + locale + " of " + bundleNames + " in " + source.getUrl());
		this.locale = locale;
		this.bundleNames = bundleNames;
	}

	public Locale getLocale() {
		return locale;
	}

	public List getBundleNames() {
		return bundleNames;
	}
}
