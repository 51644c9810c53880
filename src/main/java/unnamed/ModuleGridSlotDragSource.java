package unnamed;

/**
 * Lets the module of a grid slot be dragged out of the slot and other content be dropped on it.
 */
class ModuleGridSlotDragSource implements CrossingSource {
  final ModuleGridSlot owner;

  ModuleGridSlotDragSource(ModuleGridSlot owner) {
    this.owner = owner;
  }

  /** The slot whose module is dragged. */
  public ModuleGridSlot getSlot() {
    return owner;
  }
}
