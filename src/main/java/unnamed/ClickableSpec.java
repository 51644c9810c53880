/*
 * Widget factory with a fixed type id and the name Clickable; createComponent casts the given
 * Value to ClickableModel, so any other value throws ClassCastException, and builds a
 * ScriptablePanel from that model and the listener.
 */
package unnamed;

public class ClickableSpec extends WidgetTypeFactory {
   @Override
   public int getTypeId() {
      return 3405;
   }

   public Component bindClickable(ClickableModel model, WidgetListener listener) {
      return ScriptablePanel.create(model, listener);
   }

   @Override
   public String getTypeName() {
      return "Clickable";
   }

   @Override
   public Component createComponent(Value value, WidgetListener listener) {
      return this.bindClickable((ClickableModel)value, listener);
   }
}
