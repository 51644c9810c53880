package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Finds the label provider for an item by the item's class, or the nearest superclass that has
 * one.
 */
public class LabelProviderRegistry {

    private final Map<Class, Object> providers = new LinkedHashMap<>();

    public void register(Class type, Object provider) {
        assert Assert.check(type != null && provider != null);
        providers.put(type, provider);
    }

    public Object find(Class type) {
        for (Class c = type; c != null; c = c.getSuperclass()) {
            final Object provider = providers.get(c);
            if (provider != null) {
                return provider;
            }
        }
        return null;
    }
}
