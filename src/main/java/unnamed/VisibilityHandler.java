/*
 * Writes a lane message by handing the writer and lane to the owning track's collectLaneDeletion.
 * Once the locator has been removed, it writes an empty message instead.
 */
package unnamed;

class VisibilityHandler extends com.drarovan.ramona.core.ProductDefinition {
  final Locator locator;
  final AutomationLane lane;
  final Track2 owner;
  
  VisibilityHandler(final Track2 owner, final Locator locator, final AutomationLane automationLane) {
    super();
    this.owner = owner;
    this.locator = locator;
    lane = automationLane;
  }
  
  @Override
  protected void write(final com.drarovan.ramona.core.MessageWriter writer) {
    if(locator.isRemoved()) {
      writer.writeEmpty();
      return; 
    }
    owner.collectLaneDeletion(writer, lane);
  }
}
