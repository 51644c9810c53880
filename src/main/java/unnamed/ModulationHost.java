package unnamed;

import java.util.List;

/**
 * What holds modulations: whether one goes to a target, and the modulations with their amounts.
 */
public interface ModulationHost {
    boolean hasItemFor(ModulationDestination target);

    List<ModulationClipboardSource> getModulations();
}
