package unnamed;

import java.util.function.Predicate;

/**
 * Chooses the properties that tell the engine how to run: those tagged engine_flag.
 */
public final class EngineFlagsFilter implements Predicate<PropertyDescriptor> {

    private static final EngineFlagsFilter INSTANCE = new EngineFlagsFilter();

    private EngineFlagsFilter() {
    }

    public static EngineFlagsFilter getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(PropertyDescriptor property) {
        return property.hasTag("engine_flag");
    }
}
