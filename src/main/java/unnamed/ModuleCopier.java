package unnamed;

import com.drarovan.flt.document.core.master.device.GridModule;
import com.drarovan.flt.document.core.master.device.ModuleGrid;

import java.util.ArrayList;
import java.util.List;

/**
 * Copies modules for a paste onto a grid; when done, the copies are the grid's selection.
 */
public class ModuleCopier {
    private final ModuleGrid grid;
    private final boolean select;
    private final List copies = new ArrayList();

    public ModuleCopier(final ModuleGrid grid, final boolean select) {
        this.grid = grid;
        this.select = select;
    }

    /** A detached copy of the module. */
    public Object copy(final GridModule module) {
        final GridModule copy = module.duplicate();
        copies.add(copy);
        return copy;
    }

    /** Finishes the paste: the copies become the selected modules of the grid. */
    public void complete() {
        if (select) {
            for (final Object o : grid.getModules()) {
                ((GridModule) o).setSelected(copies.contains(o));
            }
        }
        copies.clear();
    }
}
