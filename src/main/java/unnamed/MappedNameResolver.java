package unnamed;

/**
 * Resolves a key through name mappings to the feature of the mapped name.
 */
public class MappedNameResolver implements NameResolver {
	private final NameMappings mappings;

	public MappedNameResolver(final NameMappings mappings) {
		this.mappings = mappings;
	}

	@Override
	public FeatureToggles resolve(final String key) {
		return FeatureToggles.get(mappings.map(key));
	}
}
