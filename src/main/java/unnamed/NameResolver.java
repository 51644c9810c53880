package unnamed;

/**
 * Maps string keys to values.
 */
public interface NameResolver {
	/**
	 * Shared default resolver built from the default mappings.
	 */
	NameResolver DEFAULT = new MappedNameResolver(NameMappings.DEFAULT);

    /**
     * Returns the value mapped to a key.
     * @param key - the key
     */
    FeatureToggles resolve(String key);
}
