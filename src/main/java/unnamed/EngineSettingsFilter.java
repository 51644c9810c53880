package unnamed;

import java.util.function.Predicate;

/**
 * Chooses the properties that each engine has its own value of: those tagged per_engine.
 */
public final class EngineSettingsFilter implements Predicate<PropertyDescriptor> {

    private static final EngineSettingsFilter INSTANCE = new EngineSettingsFilter();

    private EngineSettingsFilter() {
    }

    public static EngineSettingsFilter getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(PropertyDescriptor property) {
        return property.hasTag("per_engine");
    }
}
