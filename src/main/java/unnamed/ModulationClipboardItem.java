package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The incoming modulation mappings of a target, copied to the clipboard.
 */
public class ModulationClipboardItem {

    private final ModulationTarget target;
    private final List mappings;

    public ModulationClipboardItem(final ModulationTarget target) {
        this.target = target;
        this.mappings = new ArrayList(target.getIncomingMappings());
    }

    public ModulationTarget getTarget() {
        return target;
    }

    public List getMappings() {
        return mappings;
    }

    public MappingDirection getDirection() {
        return MappingDirection.TARGET_TO_SOURCE;
    }
}
