package unnamed;

/**
 * Repaints a grid slot when the element it observes changes.
 */
class ModuleGridSlotValueListener implements EventListener {
  final ModuleGridSlot owner;

  ModuleGridSlotValueListener(ModuleGridSlot owner) {
    this.owner = owner;
  }

  @Override
  public void eventOccurred(Object event) {
    owner.repaint();
  }
}
