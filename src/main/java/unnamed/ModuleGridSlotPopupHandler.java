package unnamed;

/**
 * Keeps the popup of a grid slot in step with the slot: opening it selects the slot.
 */
class ModuleGridSlotPopupHandler {
  final ModuleGridSlot owner;

  ModuleGridSlotPopupHandler(ModuleGridSlot owner) {
    this.owner = owner;
  }

  public void onPopupOpened() {
    owner.setSelected(true);
  }

  public void onPopupClosed() {
    owner.refreshParentPanel();
  }
}
