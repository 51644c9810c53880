/*
 * Builds the popup button for a popup panel spec: an up-arrow button placed against itself with
 * END and START alignment, whose popup content is set by a configurator run later.
 */
package unnamed;

public class PopupPanelFactory extends WidgetFactory {
   @Override
   public int getTypeId() {
      return 1726;
   }

   public Component createPopup(PopupPanelSpec owner, WidgetListener widgetListener) {
      PopupButton popupPanel = PopupButton.create();
      popupPanel.setIcon("scroll_arrow_up.svg");
      popupPanel.setPlacement(new AlignedPlacement(popupPanel, Alignment.END, Alignment.START));
      popupPanel.setPopupConfigurator((PopupConfigurator) popupPanelConfiguration -> {
         // The owner is read when the popup is configured, not when the button is made; with no
         // owner, the configuration is left untouched.
         PopupOwner target = owner.getOwner();
         if(target != null) {
            popupPanelConfiguration.setContent(PopupContent.forOwner(target));
            popupPanelConfiguration.setModal(false);
         }

      });
      return popupPanel;
   }

   @Override
   public String getName() {
      return "Popup Panel";
   }

   @Override
   public Component createWidget(Value value, WidgetListener widgetController) {
      return this.createPopup((PopupPanelSpec)value, widgetController);
   }
}
