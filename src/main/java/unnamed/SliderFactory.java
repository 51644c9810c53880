/*
 * Builds slider widgets from a slider spec. The slider kind is chosen by the owner's type, and in
 * DISPLAY mode the slider is wrapped in a padded container painted with the panel background.
 */
package unnamed;

import com.drarovan.base.geom.Orientation;

public class SliderFactory extends WidgetFactory {
   @Override
   public int getTypeId() {
      return 1685;
   }

   public Component createControl(SliderSpec parameter, WidgetListener widgetListener) {
      Component control = this.createSlider(parameter);
      // Padding and background come from the factory's panel metrics and colours; every other mode
      // returns the bare slider.
      if(parameter.getControlMode() == ControlMode.DISPLAY) {
         PaddedContainer container = PaddedContainer.forNodeUniform(control, 3);
         container.setPadding(this.getMetrics().getPanelMetrics().getPadding());
         container.paintBackground(this.getColors().getPanelBackground());
         return container;
      } else {
         return control;
      }
   }

   public Component createSlider(SliderSpec parameter) {
      Orientation orientation = Orientation.fromValue(parameter.getOrientation());
      ParameterOwner owner = parameter.getOwner();
      // Parameter and envelope owners are both used as a SliderModel and get the spec's
      // properties; any other owner gets a BasicSlider with no model, value binding or step.
      if(owner instanceof ParameterSource) {
         ParameterSlider parameterSlider = ParameterSlider.create(orientation);
         parameterSlider.setModel((SliderModel)owner);
         this.applyProperties(parameter, parameterSlider.getDomSlider());
         return parameterSlider;
      } else if(owner instanceof EnvelopeSource) {
         EnvelopeSlider envelopeSlider = EnvelopeSlider.create(orientation);
         envelopeSlider.setModel((SliderModel)owner);
         this.applyProperties(parameter, envelopeSlider.getDomSlider());
         return envelopeSlider;
      } else {
         BasicSlider slider = BasicSlider.create(orientation);
         return slider;
      }
   }

   private void applyProperties(SliderSpec parameter, DomSlider domParameterSlider) {
      // The value is bound to the spec's value source only for a non-default value style; the step
      // is set in every case.
      if(parameter.getValueStyle() != ValueStyle.DEFAULT) {
         this.bindValue(domParameterSlider, domParameterSlider.getValueSlot(), parameter, parameter.getValueSource());
      }

      domParameterSlider.setStep(parameter.getStep());
   }

   @Override
   public String getName() {
      return "Slider";
   }

   @Override
   public Component createWidget(Value value, WidgetListener widgetController) {
      return this.createControl((SliderSpec)value, widgetController);
   }
}
