package unnamed;

import com.drarovan.flt.document.core.iface.clipboard.modulation.ModulationSourceInsertionPoint;
import com.drarovan.flt.document.core.iface.clipboard.modulation.ModulationSourceVisitor;
import com.drarovan.flt.document.core.iface.clipboard.parameter.ValueAtomInsertionPoint;
import com.drarovan.flt.document.core.master.device.ModulatableDevice;
import java.util.ArrayList;
import java.util.List;

/**
 * The mappings of a device that are dragged or copied to another.
 */
public class ModulationDragData implements ModulationSourceVisitor {
    private final ModulatableDevice source;
    private final List mappings;
    private final MappingDirection direction;

    public ModulationDragData(final ModulatableDevice source) {
        this.source = source;
        this.mappings = new ArrayList(source.getMappings());
        this.direction = MappingDirection.SOURCE_TO_TARGET;
    }

    public ModulatableDevice getTarget() {
        return source;
    }

    /** The mappings dragged, as they were when the drag started. */
    public List getMappings() {
        return mappings;
    }

    public MappingDirection getDirection() {
        return direction;
    }

    /**
     * The command that pastes the mappings onto the device of the insertion point.
     */
    @Override
    public Target3 visitModulationSource(final ModulationSourceInsertionPoint point, final HeaderContext context) {
        final Object device = point.getSource();
        if (!(device instanceof ModulatableDevice)) {
            return null;
        }
        return ((ModulatableDevice) device).createPasteCommand(this, point, context);
    }

    /** Mappings are not dropped onto values. */
    @Override
    public Target3 visit(final ValueAtomInsertionPoint point, final HeaderContext context) {
        return null;
    }
}
