/*
 * Holds what one paste of mapping clipboard content needs, set once in package-visible final
 * fields: the modulation target, the clipboard item and clipboard, the insertion point and the
 * modifiers int; the action runs nothing itself.
 */
package unnamed;

import com.drarovan.flt.document.core.iface.clipboard.parameter.ValueAtomInsertionPoint;

/**
 * Pastes a clipboard of mappings onto a target.
 */
public class PasteMappingsAction implements InsertAction {

    final ModulationTarget target;
    final ModulationClipboardItem item;
    final ValueAtomInsertionPoint insertionPoint;
    final int modifiers;
    final ModulationMappingClipboard clipboard;

    public PasteMappingsAction(final ModulationTarget target, final ModulationClipboardItem item,
        final ValueAtomInsertionPoint insertionPoint, final int modifiers, final ModulationMappingClipboard clipboard) {
        this.target = target;
        this.item = item;
        this.insertionPoint = insertionPoint;
        this.modifiers = modifiers;
        this.clipboard = clipboard;
    }
}
