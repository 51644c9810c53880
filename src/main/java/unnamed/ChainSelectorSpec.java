/*
 * Widget factory with a fixed type id and the name ChainSelector; createComponent casts the given
 * Value to ChainSelectorModel, so any other value throws ClassCastException, and builds the view
 * from that model and the listener.
 */
package unnamed;

public class ChainSelectorSpec extends WidgetTypeFactory {
   @Override
   public int getTypeId() {
      return 2042;
   }

   public Component bindChain(ChainSelectorModel model, WidgetListener listener) {
      return ChainSelectorView.create(model, listener);
   }

   @Override
   public String getTypeName() {
      return "ChainSelector";
   }

   @Override
   public Component createComponent(Value value, WidgetListener listener) {
      return this.bindChain((ChainSelectorModel)value, listener);
   }
}
