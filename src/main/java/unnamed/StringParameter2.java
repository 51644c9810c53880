/*
 * Holds a string value and a display string that change along the same path: a public final setter
 * opens an undo scope and records the new string, apply delegates to update, and update stores it,
 * logs it, calls an overridable hook and notifies listeners only when the string actually changes.
 * Listeners live in two static maps keyed by parameter instance, so every instance shares the
 * maps, and an entry disappears once its last listener is removed or the parameter is disposed.
 * Bindings and the as* conversions depend on getOwnerContext and getDescriptor, which subclasses
 * supply.
 */
package unnamed;

import com.drarovan.ramona.core.Binding;
import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.UndoScope;
import java.util.HashMap;

public abstract class StringParameter2 extends BaseHandle implements ValueHolder {
   protected String value = "";
   /**
    * Shared by all instances and created on the first addValueListener; each key is a parameter
    * and each value is its ChangeSupport.
    */
   private static HashMap valueListeners;
   protected String displayValue = "";
   private static HashMap displayListeners;

   protected StringParameter2() {
   }

   protected final void lockInit() {
   }

   public void dispose() {
      assert FloatCore.isCodeGenEnabled(!this.isInitializing());

      // The maps stay null until a listener is first added, hence the null checks before removing
      // this parameter's entries.
      if (valueListeners != null) {
         valueListeners.remove(this);
      }

      if (displayListeners != null) {
         displayListeners.remove(this);
      }

      super.dispose();
   }

   public abstract ConsumableNode getDescriptor();

   /**
    * Throws unless a subclass overrides it; getBinding, getDisplayPath and both update paths call
    * it, so those need the override.
    */
   public OwnerContext getOwnerContext() {
      throw new IllegalStateException();
   }

   public Binding getBinding() {
      assert FloatCore.isCodeGenEnabled(this.isOnMainThread());

      return new Binding(this, this.getOwnerContext().getValueKey());
   }

   public String getValue() {
      assert FloatCore.isCodeGenEnabled(this.isOnMainThread());

      return this.value;
   }

   public final void setValue(String value) {
      assert FloatCore.isCodeGenEnabled(this.isOnMainThread());

      // The new value is recorded against this parameter's binding before it is applied, and the
      // scope ends afterwards; when begin returns null the value is applied with no undo record.
      UndoScope scope = UndoScope.begin(this);
      if (scope != null) {
         scope.record(this.getBinding(), value);
      }

      this.applyValue(value);
      if (scope != null) {
         scope.end();
      }

   }

   protected void applyValue(String value) {
      assert FloatCore.isCodeGenEnabled(this.isOnMainThread());

      this.updateValue(value);
   }

   protected void updateValue(String value) {
      assert FloatCore.isCodeGenEnabled(this.isOnMainThread());

      assert FloatCore.isCodeGenEnabled(value != null);

      // Equal strings return early, so setting the same string twice logs and notifies once; the
      // field is assigned before onValueChanged, so the hook sees the new value and is handed the
      // old one.
      if (!value.equals(this.value)) {
         this.logChange(this.getOwnerContext().getValueKey(), this, value);
         String oldValue = this.value;
         this.value = value;
         this.onValueChanged(oldValue);
         if (valueListeners != null) {
            ChangeSupport support = (ChangeSupport)valueListeners.get(this);
            if (support != null) {
               support.fireValueChanged(this.getBinding(), value, oldValue);
            }
         }

      }
   }

   protected void onValueChanged(String oldValue) {
      assert FloatCore.isCodeGenEnabled(this.isOnMainThread());

   }

   /**
    * Registration also asserts that initialization has already finished.
    */
   public void addValueListener(EventListener listener) {
      assert FloatCore.isCodeGenEnabled(listener != null);

      assert FloatCore.isCodeGenEnabled(this.isOnMainThread());

      assert FloatCore.isCodeGenEnabled(!this.isInitializing());

      if (valueListeners == null) {
         valueListeners = new HashMap();
      }

      // Each parameter keeps one ChangeSupport, which is created and stored when its first
      // listener arrives.
      ChangeSupport support = (ChangeSupport)valueListeners.get(this);
      if (support == null) {
         support = new ChangeSupport();
         valueListeners.put(this, support);
      }

      support.addListener(listener);
   }

   public void removeValueListener(EventListener listener) {
      assert FloatCore.isCodeGenEnabled(this.isOnMainThread());

      assert FloatCore.isCodeGenEnabled(valueListeners != null);

      if (valueListeners != null) {
         ChangeSupport support = (ChangeSupport)valueListeners.get(this);
         if (support != null) {
            support.removeListener(listener);
            // Removing the emptied entry keeps the static map from holding parameters that no
            // longer have listeners.
            if (support.getListenerCount() == 0) {
               valueListeners.remove(this);
            }
         }
      }

   }

   public Binding getDisplayPath() {
      assert FloatCore.isCodeGenEnabled(this.isOnMainThread());

      return new Binding(this, this.getOwnerContext().getDisplayKey());
   }

   public String getDisplayValue() {
      assert FloatCore.isCodeGenEnabled(this.isOnMainThread());

      return this.displayValue;
   }

   /**
    * Mirrors setValue for the display string, recording against getDisplayPath instead of
    * getBinding.
    */
   public final void setDisplayValue(String displayValue) {
      assert FloatCore.isCodeGenEnabled(this.isOnMainThread());

      UndoScope scope = UndoScope.begin(this);
      if (scope != null) {
         scope.record(this.getDisplayPath(), displayValue);
      }

      this.applyDisplayValue(displayValue);
      if (scope != null) {
         scope.end();
      }

   }

   protected void applyDisplayValue(String displayValue) {
      assert FloatCore.isCodeGenEnabled(this.isOnMainThread());

      this.updateDisplayValue(displayValue);
   }

   protected void updateDisplayValue(String displayValue) {
      assert FloatCore.isCodeGenEnabled(this.isOnMainThread());

      assert FloatCore.isCodeGenEnabled(displayValue != null);

      // Same change rule as updateValue: an unchanged display string is neither logged nor
      // reported.
      if (!displayValue.equals(this.displayValue)) {
         this.logChange(this.getOwnerContext().getDisplayKey(), this, displayValue);
         String oldDisplayValue = this.displayValue;
         this.displayValue = displayValue;
         this.onDisplayValueChanged(oldDisplayValue);
         if (displayListeners != null) {
            ChangeSupport support = (ChangeSupport)displayListeners.get(this);
            if (support != null) {
               support.fireValueChanged(this.getDisplayPath(), displayValue, oldDisplayValue);
            }
         }

      }
   }

   protected void onDisplayValueChanged(String oldDisplayValue) {
      assert FloatCore.isCodeGenEnabled(this.isOnMainThread());

   }

   public void addDisplayListener(EventListener listener) {
      assert FloatCore.isCodeGenEnabled(listener != null);

      assert FloatCore.isCodeGenEnabled(this.isOnMainThread());

      assert FloatCore.isCodeGenEnabled(!this.isInitializing());

      if (displayListeners == null) {
         displayListeners = new HashMap();
      }

      ChangeSupport support = (ChangeSupport)displayListeners.get(this);
      if (support == null) {
         support = new ChangeSupport();
         displayListeners.put(this, support);
      }

      support.addListener(listener);
   }

   public void removeDisplayListener(EventListener listener) {
      assert FloatCore.isCodeGenEnabled(this.isOnMainThread());

      assert FloatCore.isCodeGenEnabled(displayListeners != null);

      if (displayListeners != null) {
         ChangeSupport support = (ChangeSupport)displayListeners.get(this);
         if (support != null) {
            support.removeListener(listener);
            if (support.getListenerCount() == 0) {
               displayListeners.remove(this);
            }
         }
      }

   }

   /**
    * The conversions draw on two sources: text, device, track and clip views come from
    * getOwnerContext, while handle, context, object, group and clone come from getDescriptor.
    */
   public TextContext asTypeContext() {
      return this.getOwnerContext();
   }

   public BaseHandle asBaseHandle() {
      return this.getDescriptor();
   }

   public Device2 asDevice() {
      return this.getOwnerContext();
   }

   public Context2 asContext() {
      return this.getDescriptor();
   }

   public Track4 asTrack() {
      return this.getOwnerContext();
   }

   public BaseObject asBaseObject() {
      return this.getDescriptor();
   }

   public Group asGroup() {
      return this.getDescriptor();
   }

   public Clip2 asClip() {
      return this.getOwnerContext();
   }

   public Object clone() {
      return this.getDescriptor();
   }
}
