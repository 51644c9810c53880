/*
 * A task that hands the chosen modules, a grid cell and a copy flag to the target grid, which does
 * the insertion. The command only keeps its arguments until it runs.
 */
package unnamed;

import com.drarovan.flt.document.core.iface.clipboard.module.ModuleGridInsertionPoint;
import com.drarovan.flt.document.core.master.device.ModuleGrid;

/**
 * Moves (or, with copy set, copies) the selected modules of a grid to a point of a module grid.
 */
public class ModuleMoveCommand extends BaseTask {
  private final ModuleInsertionSelection owner;
  private final ModuleGrid targetDevice;
  private final boolean copy;
  private final ModuleGridInsertionPoint insertionPoint;

  public ModuleMoveCommand(ModuleInsertionSelection owner, Session session, Element2 point, int flags, ModuleGrid targetDevice, boolean copy,
      ModuleGridInsertionPoint insertionPoint) {
    super(session, point, flags);
    this.owner = owner;
    this.targetDevice = targetDevice;
    this.copy = copy;
    this.insertionPoint = insertionPoint;
  }

  @Override
  protected void execute(ResultCallback callback) {
    // The selection's device and module list are read when the task runs, not when it is built.
    // The callback goes to the grid, so the grid reports completion.
    targetDevice.insertModulesAt(owner.selectedDevice, owner.modules, insertionPoint.getGridX(), insertionPoint.getGridY(), copy, callback);
  }
}
