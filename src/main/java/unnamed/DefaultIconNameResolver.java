package unnamed;

/**
 * Takes a key as the icon's name as it is.
 */
public class DefaultIconNameResolver implements IconNameResolver {
    @Override
    public LabelValue getIconName(Object key) {
        return new StringLabel(key == null ? "" : key.toString());
    }
}
