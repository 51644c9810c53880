/*
 * Holds, as an insert action, what pasting copied modulation mappings needs: the target, the
 * clipboard item, the insertion point, the modifier flags and the mappings. The constructor only
 * stores them.
 */
package unnamed;

import com.drarovan.flt.document.core.iface.clipboard.parameter.ValueAtomInsertionPoint;
import java.util.List;

/**
 * Copies the mappings whose sources can modulate the target onto it.
 */
public class CopyMappingsAction implements InsertAction {

    final ModulationTarget target;
    final ModulationClipboardItem item;
    final ValueAtomInsertionPoint insertionPoint;
    final int modifiers;
    final List mappings;

    public CopyMappingsAction(final ModulationTarget target, final ModulationClipboardItem item,
        final ValueAtomInsertionPoint insertionPoint, final int modifiers, final List mappings) {
        this.target = target;
        this.item = item;
        this.insertionPoint = insertionPoint;
        this.modifiers = modifiers;
        this.mappings = mappings;
    }
}
