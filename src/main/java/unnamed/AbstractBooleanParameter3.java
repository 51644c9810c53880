/*
 * Holds one boolean value that records its changes and notifies listeners. A call to setValue asks
 * ChangeRecorder for a recorder for this object. When there is one, it records the property entry
 * with the new value before the change and is finished after it. The change itself goes through
 * applyValue to setValueInternal, which acts only on a real change: it records the property
 * change, stores the value, runs the onValueSet hook and then fires listeners. The many interface
 * accessors return either the BooleanValueDescriptor.INSTANCE singleton or this object passed
 * through that descriptor's checkInstance.
 */
package unnamed;

import unnamed.facet.TrackView;

public abstract class AbstractBooleanParameter3 extends BaseValue implements BooleanValueContract {
   protected AbstractBooleanParameter3() {
   }

   protected final void markInitialized() {
   }

   /**
    * Casts this to BooleanValueInstance before checkInstance, so a concrete subclass that does not
    * implement that type fails here with ClassCastException.
    */
   public BooleanValueInstance asRamonaValue() {
      return (BooleanValueInstance)BooleanValueDescriptor.INSTANCE.checkInstance((com.drarovan.ramona.core.ObjectInstance)((BooleanValueInstance)this));
   }

   public BooleanValueDescriptor getDescriptor() {
      return BooleanValueDescriptor.INSTANCE;
   }

   /**
    * Builds a new PropertyReference on every call, pairing this object with the descriptor's value
    * property; it is not cached.
    */
   @Override
   public com.drarovan.ramona.core.PropertyReference getEntry() {
      assert RamonaAsserts.isTrue(this.isInitialized());

      return new com.drarovan.ramona.core.PropertyReference(this, this.getDescriptor().getValueProperty());
   }

   public boolean getValue() {
      assert RamonaAsserts.isTrue(this.isInitialized());

      return this.value;
   }

   public final void setValue(boolean newValue) {
      assert RamonaAsserts.isTrue(this.isInitialized());

      // A null recorder means the value is still applied, just without recordChange and finish
      // here.
      com.drarovan.ramona.core.ChangeRecorder recorder = com.drarovan.ramona.core.ChangeRecorder.forObject(this);
      if (recorder != null) {
         recorder.recordChange(this.getEntry(), Boolean.valueOf(newValue));
      }

      // The mutation falls between recordChange and finish, so the recorder brackets the actual
      // change.
      this.applyValue(newValue);
      if (recorder != null) {
         recorder.finish();
      }

   }

   protected void applyValue(boolean newValue) {
      assert RamonaAsserts.isTrue(this.isInitialized());

      this.setValueInternal(newValue);
   }

   protected void setValueInternal(boolean newValue) {
      assert RamonaAsserts.isTrue(this.isInitialized());

      // An equal value is a full no-op: no change record, no hook call, no listener event. For
      // example, setting false on the default false does nothing.
      if (newValue != this.value) {
         recordChange(this.getDescriptor().getValueProperty(), this, newValue);
         // The old value is kept before overwriting so that both the hook and the listeners get
         // the previous state.
         boolean oldValue = this.value;
         this.value = newValue;
         this.onValueSet(oldValue);
         // Listeners stay null until the first addListener, so a value with no listeners skips
         // building the entry.
         if (this.listeners != null) {
            com.drarovan.ramona.core.PropertyReference entry = this.getEntry();
            this.listeners.fireValueChanged(entry, newValue, oldValue);
         }
      }

   }

   /**
    * Empty hook for subclasses; it runs after the field is updated and before listeners are fired.
    */
   protected void onValueSet(boolean oldValue) {
      assert RamonaAsserts.isTrue(this.isInitialized());

   }

   public void addListener(BooleanChangeListener listener) {
      assert RamonaAsserts.isTrue(listener != null);

      assert RamonaAsserts.isTrue(this.isInitialized());

      // Adding listeners is only allowed while the size is not locked; with assertions off this is
      // not enforced.
      assert RamonaAsserts.isTrue(!this.isSizeLocked());

      if (this.listeners == null) {
         this.listeners = new ChangeSupport();
      }

      this.listeners.addListener(listener);
   }

   public void removeListener(BooleanChangeListener listener) {
      assert RamonaAsserts.isTrue(this.isInitialized());

      // Removing when no listener was ever added trips the assertion; with assertions disabled the
      // null check turns it into a no-op.
      assert RamonaAsserts.isTrue(this.listeners != null);

      if (this.listeners != null) {
         this.listeners.removeListener(listener);
      }

   }

   @Override
   public com.drarovan.ramona.core.ObjectInstance getContext() {
      return this.asRamonaValue();
   }

   @Override
   public TypeDescriptor getTextContext() {
      return this.getDescriptor();
   }

   @Override
   public ValueTypeDescriptor getRamonaDescriptor() {
      return this.getDescriptor();
   }

   @Override
   public BaseValue asBaseValue() {
      return this.asRamonaValue();
   }

   @Override
   public DescriptorView getDescriptorView() {
      return this.getDescriptor();
   }

   @Override
   public ParameterValue asParameter() {
      return this.asRamonaValue();
   }

   @Override
   public TextContext getTypeContext() {
      return this.getDescriptor();
   }

   @Override
   public BaseHandle asBaseHandle() {
      return this.asRamonaValue();
   }

   @Override
   public TrackView getTrackView() {
      return this.getDescriptor();
   }

   @Override
   public BaseObject asBaseObject() {
      return this.asRamonaValue();
   }

   @Override
   public com.drarovan.ramona.core.ObjectGroup asGroup() {
      return this.asRamonaValue();
   }

   @Override
   public ObjectDescriptor getObjectDescriptor() {
      return this.getDescriptor();
   }

   @Override
   public Object clone() {
      return this.asRamonaValue();
   }

   /**
    * Starts as false, so the first setValue(false) records and fires nothing.
    */
   protected boolean value = false;
   protected ChangeSupport listeners;
}
