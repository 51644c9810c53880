/*
 * Drag interaction that opens the owning panel's page menu on a plain selection-button event and
 * then detaches itself from the view.
 */
package unnamed;

class RemoteControlsMenuHandler extends AbstractDragInteraction {
   final RemoteControlPagesPanel owner;

   public RemoteControlsMenuHandler(RemoteControlPagesPanel owner) {
      super();
      this.owner = owner;
   }

   @Override
   public void handleEvent(ActionEvent event) {
      super.handleEvent(event);
      // The superclass handling runs first in every case. Holding any modifier, or using another
      // button, skips the menu.
      if (event.getButton() == MouseButton.SELECTION && !event.getModifiers().hasAny()) {
         this.owner.showPresetMenu();
         this.detachFromView();
      }
   }

   @Override
   public String getHint(double rx, double ry, InputModifiers mod) {
      return Scheduler2.translate("mouse.remote_controls.open_menu");
   }
}
