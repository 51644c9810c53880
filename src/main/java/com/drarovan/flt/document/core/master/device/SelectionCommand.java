/*
 * A grid command that sets the selection of every module of the grid in one pass. A plain command
 * selects exactly the listed modules and clears all others. A mirrored command flips only the
 * listed modules and leaves the rest unchanged. The reference module is kept for callers but is
 * not used by execute.
 */
package com.drarovan.flt.document.core.master.device;

import java.util.Collection;

/**
 * Selects modules of a grid: exactly the given ones, or, when mirrored, the given ones flip their
 * selection and the others keep theirs.
 */
public class SelectionCommand extends PasteState {
    private final GridModule reference;
    private final Collection modules;
    private final boolean mirror;

    public SelectionCommand(final ModuleGrid grid, final GridModule reference, final Collection modules,
        final boolean mirror)
    {
        super(grid);
        this.reference = reference;
        this.modules = modules;
        this.mirror = mirror;
    }

    public GridModule getReference() {
        return reference;
    }

    public Collection getModules() {
        return modules;
    }

    public boolean isMirror() {
        return mirror;
    }

    @Override
    public void execute() {
        // Example: the grid holds A (selected), B (selected) and C (not selected), with A and C
        // listed. Mirrored, A ends off, B stays on and C ends on. Plain, A and C end on and B ends
        // off.
        for (final Object o : getGrid().getModules()) {
            final GridModule module = (GridModule) o;
            // Uses the given collection's contains, so how fast this loop runs depends on the kind
            // of collection passed in.
            final boolean listed = modules.contains(module);
            if (mirror) {
                if (listed) {
                    module.setSelected(!module.isSelected());
                }
            } else {
                module.setSelected(listed);
            }
        }
    }
}
