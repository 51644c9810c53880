/*
 * Holds a control's boolean value and notifies value listeners when it changes. Listener sets live
 * in one static map that every control shares, keyed by control and created on the first
 * registration. A control's entry is dropped when its last listener is removed or when it is
 * disposed. setValue goes through applyValue, which updates the field, calls the onValueChanged
 * hook, then fires listeners with a fresh binding; setValueRaw stores without any notification.
 * Every copy method routes to toControl.
 */
package unnamed;

import com.drarovan.ramona.core.CoreElement;
import com.drarovan.ramona.core.CoreObject;
import com.drarovan.ramona.core.PropertyBinding;
import java.util.HashMap;

public abstract class AbstractControl extends PropertyValue implements Control {
   protected boolean value = false;
   /**
    * Maps each control to its ChangeSupport; null until the first listener is added, and static,
    * so one map serves all instances.
    */
   private static HashMap listeners;
   protected AbstractControl() {
   }
   /**
    * Used during initialization: no hook and no listener runs.
    */
   protected final void setValueRaw(boolean value) {
      this.value = value;
   }
   public void dispose() {
      assert Checks.check(!this.isDisposed());
      if(listeners != null) {
         listeners.remove(this);
      }
      super.dispose();
   }
   public BooleanControl toControl() {
      // The cast needs this to be a BooleanControl; the shared BoolProperty instance makes the
      // copy.
      return (BooleanControl)BoolProperty.INSTANCE.copyOf((CoreObject)(BooleanControl)this);
   }
   /** The control is its own property node. */
   public PropertyValue getNode() {
      return this;
   }
   public BoolProperty getControlSystem() {
      return BoolProperty.INSTANCE;
   }
   public PropertyBinding getBinding() {
      assert Checks.check(this.canAccess());
      return new PropertyBinding(this, this.getControlSystem().valueProperty());
   }
   public boolean getValue() {
      assert Checks.check(this.canAccess());
      return this.value;
   }
   public void setValue(boolean newValue) {
      assert Checks.check(this.canAccess());
      this.applyValue(newValue);
   }
   protected void applyValue(boolean newValue) {
      assert Checks.check(this.canAccess());
      // An equal value returns at once, so setting true twice fires only one notification.
      if(newValue != this.value) {
         boolean oldValue = this.value;
         this.value = newValue;
         this.onValueChanged(oldValue);
         if(listeners != null) {
            ChangeSupport support = (ChangeSupport)listeners.get(this);
            if(support != null) {
               support.fireValueChanged(this.getBinding(), newValue, oldValue);
            }
         }
      }
   }
   protected void onValueChanged(boolean oldValue) {
      assert Checks.check(this.canAccess());
   }
   public void addValueListener(ValueListener listener) {
      assert Checks.check(listener != null);
      assert Checks.check(this.canAccess());
      assert Checks.check(!this.isDisposed());
      if(listeners == null) {
         listeners = new HashMap();
      }
      ChangeSupport support = (ChangeSupport)listeners.get(this);
      if(support == null) {
         support = new ChangeSupport();
         listeners.put(this, support);
      }
      support.addListener(listener);
   }
   public void removeValueListener(ValueListener listener) {
      assert Checks.check(this.canAccess());
      assert Checks.check(listeners != null);
      if(listeners != null) {
         ChangeSupport support = (ChangeSupport)listeners.get(this);
         if(support != null) {
            support.removeListener(listener);
            // Removing the empty entry keeps the shared map from holding a control that has no
            // listeners left.
            if(support.getListenerCount() == 0) {
               listeners.remove(this);
            }
         }
      }
   }
   public PropertyValueType getValueType() {
      return this.getControlSystem();
   }
   public PropertyValue copyValue() {
      return this.toControl();
   }
   public ObjectType getObjectType() {
      return this.getControlSystem();
   }
   public CoreObject copyObject() {
      return this.toControl();
   }
   public CoreElement copyElement() {
      return this.toControl();
   }
   public ControlType getControlType() {
      return this.getControlSystem();
   }
   public Object clone() {
      return this.toControl();
   }
}
