/*
 * Loads key-to-text translations for a locale from the files a source offers for the bundle names,
 * serves lookups from the loaded map, and writes changed texts back. The static loaders all end in
 * loadFromCandidates, which either loads the found files or, when allowed, starts empty over
 * fallback files. save() merges updates into the first candidate file and only then into memory;
 * fallback() uses it in dev mode to store generated names for action keys.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;

public class LocalizedResourceBundle extends LocalizedStringResolver implements TranslationBundle {
	private final String name;
	private final Locale locale;
	private final IncludeSettings bundleSource;
	private final List bundleNames;
	/**
	 * Never empty, as the constructor asserts; the first entry is the file save() writes through.
	 */
	private final List candidateFiles;
	private final Map values;
	static final boolean assertionsDisabled = !LocalizedResourceBundle.class.desiredAssertionStatus();

	public static TranslationBundle loadFromCandidates(String name, Locale locale, IncludeSettings source, List bundleNames, boolean allowMissing) throws IOException {
		List files = LocaleResources.findFiles(locale, source, bundleNames);
		Map values;
		if (files.isEmpty()) {
			// With no locale files and allowMissing false, loading fails; otherwise fallback files
			// are used and values start empty, so every lookup misses.
			if (!allowMissing) {
				throw new MissingTranslationException(locale, source, bundleNames);
			}

			values = new HashMap();
			files = LocaleResources.findFallbackFiles(source, bundleNames);
		} else {
			values = LocaleResources.loadAll(files);
		}

		return new LocalizedResourceBundle(name, locale, source, bundleNames, files, values);
	}

	public static TranslationBundle loadFromList(String name, Locale locale, IncludeSettings source, List bundleNames) throws IOException {
		return loadFromCandidates(name, locale, source, bundleNames, false);
	}

	public static TranslationBundle loadNamed(String name, Locale locale, IncludeSettings source, String bundleName, boolean allowMissing) throws IOException {
		return loadFromCandidates(name, locale, source, Collections.singletonList(bundleName), allowMissing);
	}

	public static TranslationBundle loadNamedDefault(String name, Locale locale, IncludeSettings source, boolean allowMissing) throws IOException {
		return loadNamed(name, locale, source, name, allowMissing);
	}

	private LocalizedResourceBundle(String name, Locale locale, IncludeSettings source, List bundleNames, List files, Map values) {
		if (!assertionsDisabled && !LocalizationAssertions.checkLocalization(!bundleNames.isEmpty()))
			throw new AssertionError();
		if (!assertionsDisabled && !LocalizationAssertions.checkLocalization(!files.isEmpty()))
			throw new AssertionError();
		else {
			this.name = name;
			this.locale = locale;
			this.bundleSource = source;
			this.bundleNames = bundleNames;
			this.candidateFiles = files;
			this.values = values;
		}
	}

	public String getName() {
		return this.name;
	}

	@Override
	public Locale getLocale() {
		return this.locale;
	}

	@Override
	public Collection getKeys() {
		return this.values.keySet();
	}

	@Override
	protected String lookup(String key) {
		return (String)this.values.get(key);
	}

	public void save(Map updates) throws IOException {
		// Writes go to the writable counterpart of the first candidate; that candidate's existing
		// content is read first, so keys not in updates are kept.
		CacheFile source = (CacheFile)this.candidateFiles.get(0);
		CacheFile target = source.getWritableFile();
		if (target == null) {
			throw new IOException(source + " cannot be written to");
		} else {
			Map stored = (Map)(source.exists() ? LocaleResources.load(source) : new HashMap());
			boolean changed = false;

			for (Object o : updates.entrySet()) {
				Map.Entry entry = (Map.Entry) o;
				String key = (String) entry.getKey();
				String value = (String) entry.getValue();
				// A null or empty value deletes the key, and changed records whether any stored
				// entry differs; for example, stored {b=y} with updates {a=x, b=} puts a, removes
				// b and gives true.
				if (value != null && !value.isEmpty()) {
					if (!value.equals((String) stored.get(key))) {
						stored.put(key, value);
						changed = true;
					}
				} else if ((String) stored.remove(key) != null) {
					changed = true;
				}
			}

			// If no entry changed, the file is not rewritten and memory is left as it is.
			if (changed) {
				Properties properties = new SortedProperties(this);
				properties.putAll(stored);
				Writer writer = new OutputStreamWriter(target.openOutputStream(), "UTF8");

				try {
					// Keys are written through SortedProperties in UTF-8; the writer is closed
					// even if storing fails.
					properties.store(writer, (String) null);
				} finally {
					writer.close();
				}

				// Memory is updated only after the file is written, so a failed write leaves the
				// loaded values untouched.
				for (Object o : updates.entrySet()) {
					Map.Entry entry = (Map.Entry) o;
					String key = (String) entry.getKey();
					String value = (String) entry.getValue();
					if (value != null && !value.isEmpty()) {
						this.values.put(key, value);
					} else {
						this.values.remove(key);
					}
				}

			}
		}
	}

	@Override
	protected String fallback(String key) {
		if (DevMode.isEnabled() && key.startsWith("action.") && key.endsWith(".name")) {
			// Example: action.open_file.name loses its 7-character prefix and its 5-character
			// suffix, giving open_file, then open file, which is passed to TextFormat.toTitle.
			String words = key.substring(7, key.length() - 5).replace("_", " ");
			String text = TextFormat.toTitle(words);
			HashMap entries = new HashMap(1);
			entries.put(key, text);

			try {
				this.save(entries);
			} catch (IOException e) {
				// the generated text is returned even if it could not be stored
			}

			return text;
		} else {
			return super.fallback(key);
		}
	}

	/** The text of the key; with fallback, a missing key is reported and given its fallback text. */
	public String getText(String key, boolean fallback) {
		return this.resolveOrFallback(key, fallback);
	}

	/** Writes the updated texts, as {@link #save(Map)} does. */
	public void update(Map updates) throws IOException {
		this.save(updates);
	}
}
