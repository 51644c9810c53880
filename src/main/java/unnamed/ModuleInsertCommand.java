/*
 * A task that drops a device into a module grid at a stored insertion point. It takes the device
 * from the owning selection's selected device and the device that selection resolves for the
 * target container and header context.
 */
package unnamed;

import com.drarovan.flt.document.core.iface.clipboard.module.ModuleGridInsertionPoint;
import com.drarovan.flt.document.core.master.device.ModuleGrid;

class ModuleInsertCommand extends BaseTask<Completion> {
    final ModuleGridInsertionPoint insertionPoint;
    final ParameterContainer target;
    final HeaderContext zone;
    final ModuleInsertionSelection owner;
    
    ModuleInsertCommand(final ModuleInsertionSelection owner, final Session session, final Element2 element, final int index, final ModuleGridInsertionPoint insertionPoint, final ParameterContainer target, final HeaderContext zone) {
        super(session, element, index);
        this.owner = owner;
        this.insertionPoint = insertionPoint;
        this.target = target;
        this.zone = zone;
    }

    /**
     * Reports the insertion as not undoable.
     */
    @Override
    public boolean isUndoable() {
        return false;
    }

    /**
     * Casts the insertion point's parent track to ModuleGrid, so the point must sit on a grid.
     * Grid X and Y are taken unchanged from the insertion point.
     */
    @Override
    protected void execute(final Completion completion) {
        ((ModuleGrid)this.insertionPoint.getParentTrack()).dropModuleWithUuid(this.target, this.owner.selectedDevice, this.insertionPoint.getGridX(), this.insertionPoint.getGridY(), this.owner.device(this.target, this.zone));
    }
}
