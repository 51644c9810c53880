package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The modulation sources of a project: a modulatable device registers when it is added to the
 * project and unregisters when it leaves it.
 */
public class ModulationSourceRegistry {

    private final Set<ModulationSource> sources = new LinkedHashSet<>();

    public void register(final ModulationSource source) {
        sources.add(source);
    }

    public void unregister(final ModulationSource source) {
        sources.remove(source);
    }
}
