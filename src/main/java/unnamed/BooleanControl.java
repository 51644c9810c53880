package unnamed;

/**
 * Boolean control built through create, which names it, sets its value and completes creation.
 */
public class BooleanControl extends AbstractControl implements com.drarovan.ramona.core.CoreElement, com.drarovan.ramona.core.CoreObject {
   public static BooleanControl create(String name, boolean value) {
      BooleanControl control = new BooleanControl();
      control.init(name, value);
      control.finishCreation();
      assert Checks.check(control.isCreated());
      return control;
   }
   protected BooleanControl() {
   }
   /**
    * Exposes the control as a named constant holding its current value.
    */
   public ConstDeclaration getDescriptor() {
      BooleanLiteral literal = new BooleanLiteral(this.getValue());
      return new ConstDeclaration(new BoolType(), this.getName(), literal);
   }
   private void init(String name, boolean value) {
      super.applyName(name);
      // Raw set bypasses change notification during setup.
      this.setValueRaw(value);
   }

   /** The value listeners made for the event listeners added through addListener. */
   private java.util.Map<EventListener, ValueListener> eventListeners;

   /**
    * Listens to the control's value: the listener gets a ValuePair3 of the new and the old value
    * (the value listeners' notification, for a plain event listener).
    */
   public void addListener(final EventListener listener) {
      if (eventListeners == null) {
         eventListeners = new java.util.HashMap<>();
      }
      final ValueListener valueListener = listener::eventOccurred;
      eventListeners.put(listener, valueListener);
      addValueListener(valueListener);
   }

   public void removeListener(final EventListener listener) {
      final ValueListener valueListener = eventListeners != null ? eventListeners.remove(listener) : null;
      if (valueListener != null) {
         removeValueListener(valueListener);
      }
   }

   /** Listens to the control's value with a plain event listener, as addListener does (D17). */
   public void addValueListener(final EventListener listener) {
      addListener(listener);
   }

   public void removeValueListener(final EventListener listener) {
      removeListener(listener);
   }
}
