/*
 * Stores the clipboard item and the value insertion point for a drop of a target's own mappings
 * back onto that target; it holds nothing else.
 */
package unnamed;

import com.drarovan.flt.document.core.iface.clipboard.parameter.ValueAtomInsertionPoint;

/**
 * Dropping a target's own mappings back onto it.
 */
public class SameTargetInsertAction implements InsertAction {

    final ModulationClipboardItem item;
    final ValueAtomInsertionPoint insertionPoint;

    public SameTargetInsertAction(final ModulationClipboardItem item, final ValueAtomInsertionPoint insertionPoint) {
        this.item = item;
        this.insertionPoint = insertionPoint;
    }
}
