package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Maps each copied module to its copy; a module that was not copied stands for itself.
 */
public class ModuleMapping implements ModuleResolver {
    private final Map copies;

    public ModuleMapping(final Map copies) {
        this.copies = new HashMap(copies);
    }

    @Override
    public Object resolve(final Object module) {
        final Object copy = copies.get(module);
        return copy != null ? copy : module;
    }
}
