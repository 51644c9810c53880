/*
 * Builds one text label per item for a sends panel. The text comes from the panel's createLabel
 * and the style from the theme's label style. Owners with a colour also get the panel's selected
 * or normal colour; the Object overload casts and delegates.
 */
package unnamed;

class SendWidgetFactory implements ComponentModel {
   final SendsPanel panel;

   SendWidgetFactory(SendsPanel panel) {
      this.panel = panel;
   }

   public Component createWidget(ParameterOwner owner) {
      TextLabel label = TextLabel.of(this.panel.createLabel(owner));
      label.setStyle((TextStyle)this.panel.getThemeView().getLabelStyle().getStyle());
      if (owner.hasColor()) {
         if (owner.isSelected()) {
            label.setColor(this.panel.getStyle().getSelectedColor());
         } else {
            label.setColor(this.panel.getStyle().getColor());
         }
      }

      return label;
   }

   @Override
   public Component createWidget(Object item) {
      return this.createWidget((ParameterOwner)item);
   }
}
