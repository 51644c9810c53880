/*
 * Turns a sampler display spec into a widget. A SamplerModel owner gets a SamplerDisplay with its
 * four markers bound to the spec's actions; any other owner gets an empty widget.
 */
package unnamed;

public class SamplerDisplayFactory extends WidgetFactory {
   @Override
   public int getTypeId() {
      return 1968;
   }

   public Component createDisplay(SamplerDisplaySpec owner, WidgetListener controller) {
      ParameterOwner samplerTypeDs = owner.getOwner();
      // The controller is passed only when it is a TrackController; any other controller becomes
      // null.
      TrackController trackController = owner.getController() instanceof TrackController?(TrackController)owner.getController():null;
      // Any owner that isn't a SamplerModel, null included, yields an empty widget with no
      // bindings.
      if(!(samplerTypeDs instanceof SamplerModel)) {
         return EmptyWidget.create();
      } else {
         SamplerDisplay samplerDisplay = SamplerDisplay.create((SamplerModel)samplerTypeDs, owner.getMode(), owner.getLayout(), trackController, owner.getZoom(), owner.getScroll(), owner.getStyle());
         this.bindAction(samplerDisplay.getStartMarker(), owner, owner.getStartAction());
         this.bindAction(samplerDisplay.getEndMarker(), owner, owner.getEndAction());
         this.bindAction(samplerDisplay.getLoopStartMarker(), owner, owner.getLoopStartAction());
         this.bindAction(samplerDisplay.getLoopEndMarker(), owner, owner.getLoopEndAction());
         return samplerDisplay;
      }
   }

   @Override
   public String getName() {
      return "SamplerDisplay";
   }

   @Override
   public Component createWidget(Value value, WidgetListener widgetController) {
      return this.createDisplay((SamplerDisplaySpec)value, widgetController);
   }
}
