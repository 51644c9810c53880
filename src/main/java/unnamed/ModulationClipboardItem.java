package unnamed;

import com.drarovan.flt.document.core.iface.clipboard.modulation.ModulationSourceVisitor;
import com.drarovan.flt.document.core.iface.clipboard.modulation.ModulationSourceInsertionPoint;
import com.drarovan.flt.document.core.iface.clipboard.parameter.ValueAtomInsertionPoint;
import java.util.ArrayList;
import java.util.List;

/**
 * The incoming modulation mappings of a target, copied to the clipboard.
 */
public class ModulationClipboardItem implements ModulationSourceVisitor {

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

    /** Dropped onto a modulation target, the target makes the action that adds the mappings. */
    @Override
    public Target3 visit(final ValueAtomInsertionPoint point, final HeaderContext context) {
        final Object atom = point.getAtom();
        if (!(atom instanceof ModulationTarget)) {
            return null;
        }
        return (Target3) ((ModulationTarget) atom).createDropAction(this, point, context);
    }

    /** A target's mappings cannot be dropped onto a modulation source. */
    @Override
    public Target3 visitModulationSource(final ModulationSourceInsertionPoint point, final HeaderContext context) {
        return null;
    }
}
