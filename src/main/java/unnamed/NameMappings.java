package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Maps string keys to the names they stand for; a key without a mapping stands for itself.
 */
public final class NameMappings {
	/**
	 * The default mappings: every key stands for itself.
	 */
	public static final NameMappings DEFAULT = new NameMappings(Collections.emptyMap());

	private final Map<String, String> names;

	public NameMappings(final Map<String, String> names) {
		this.names = new HashMap<>(names);
	}

	/**
	 * The name the key stands for.
	 */
	public String map(final String key) {
		final String name = names.get(key);
		return name != null ? name : key;
	}
}
