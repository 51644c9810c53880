/*
 * Event handler that casts each event to a value pair and passes its first value, cast to String,
 * to the owner's applySelection. It asserts the owner is initialized.
 */
package unnamed;

class ValueEventListener implements EventHandler {
   final SendsOwner owner;

   ValueEventListener(SendsOwner owner) {
      this.owner = owner;
   }

   public void handleValue(ValuePair3 value) {
      assert Asserts.checkValid(this.owner.initialized);
      this.owner.applySelection((String)value.getFirst());
   }

   @Override
   public void eventOccurred(Object event) {
      this.handleValue((ValuePair3)event);
   }
}
