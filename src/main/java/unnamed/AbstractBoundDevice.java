/*
 * Base for a bound device node that owns a controller and two boolean states, enabled and
 * selected. Each state has a recorded public setter, a change hook and per-instance listeners. A
 * call runs setX, then applyX, then setXInternal. setXInternal changes the field, runs onXChanged
 * and notifies listeners only when the value differs. Listener sets live in static maps keyed by
 * instance and are dropped on dispose. The type accessors resolve to getBoundDeviceType and the
 * as-views to asBoundDevice.
 */
package unnamed;

import com.drarovan.ramona.core.BooleanProperty;
import com.drarovan.ramona.core.ChangeRecorder;
import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.serial.SerializationContext;

import java.util.HashMap;
import com.drarovan.ramona.core.Controller;

public abstract class AbstractBoundDevice extends ConsumableNode implements ControllerOwner {

   protected AbstractBoundDevice() {
   }

   protected final void hook() {
   }

   /**
    * The controller is built after super.initialize and attached with the type's controller
    * setting and this device as owner.
    */
   @Override
   protected void initialize() {
      super.initialize();
      this.controller = this.createController();
      this.controller.attach(this.getBoundDeviceType().getControllerSetting(), this);
   }

   /**
    * Each initialization path (initialize, initializeFrom, readFrom) calls this once and attaches
    * the result right away.
    */
   protected abstract SourceSelector2 createController();

   @Override
   public void initializeFrom(Group ctx) {
      super.initializeFrom(ctx);
      // The controller must still be unset here, because this path creates its own; a second
      // creation would overwrite the field.
      assert ModelChecks.codeGenEnabled(this.controller == null);

      this.controller = this.createController();
      this.controller.attach(this.getBoundDeviceType().getControllerSetting(), this);
   }

   @Override
   public void readFrom(SerializationContext serializationContext) {
      super.readFrom(serializationContext);
      assert ModelChecks.codeGenEnabled(this.controller == null);

      this.controller = this.createController();
      this.controller.attach(this.getBoundDeviceType().getControllerSetting(), this);
   }

   @Override
   public void dispose() {
      // Removes this instance's entries from both shared listener maps before the superclass
      // dispose; otherwise the static maps would keep the disposed node and its listeners
      // reachable.
      assert ModelChecks.codeGenEnabled(!this.isDisposed());

      if(valueListeners != null) {
         valueListeners.remove(this);
      }

      if(enabledListeners != null) {
         enabledListeners.remove(this);
      }

      super.dispose();
   }

   public abstract BoundDevice asBoundDevice();

   /**
    * Throws unless a subclass overrides it, and initialize, the property getters and every type
    * accessor below depend on it, so a concrete subclass has to supply the type.
    */
   public BoundDeviceType getBoundDeviceType() {
      throw new IllegalStateException();
   }

   public SourceSelector2 getController() {
      return this.controller;
   }

   /**
    * A new BooleanProperty is built on each call, pairing this node with the type's enabled
    * setting; it serves both for recording changes and for labelling listener events.
    */
   public BooleanProperty getEnabledProperty() {
      assert ModelChecks.codeGenEnabled(this.canAccess());

      return new BooleanProperty(this, this.getBoundDeviceType().getEnabledSetting());
   }

   public boolean isEnabled() {
      assert ModelChecks.codeGenEnabled(this.canAccess());

      return this.enabled;
   }

   public final void setEnabled(boolean enabled) {
      assert ModelChecks.codeGenEnabled(this.canAccess());

      // The change is recorded before applyEnabled and committed only after it returns; when
      // forObject gives null, the value is still applied, just without recording.
      ChangeRecorder state = ChangeRecorder.forObject(this);
      if(state != null) {
         state.recordChange(this.getEnabledProperty(), Boolean.valueOf(enabled));
      }

      this.applyEnabled(enabled);
      if(state != null) {
         state.commit();
      }

   }

   /**
    * Sits between the recorded setter and the field update; subclasses can override it to add
    * work, and the default only forwards.
    */
   protected void applyEnabled(boolean enabled) {
      assert ModelChecks.codeGenEnabled(this.canAccess());

      this.setEnabledInternal(enabled);
   }

   protected void setEnabledInternal(boolean enabled) {
      assert ModelChecks.codeGenEnabled(this.canAccess());

      // An unchanged value does nothing, not even beforeValueChange. Example: enabled is true and
      // false arrives: beforeValueChange sees false while the field is still true, the field
      // becomes false, onEnabledChanged(true) runs, and listeners get (false, true).
      if(enabled != this.enabled) {
         beforeValueChange(this.getBoundDeviceType().getEnabledSetting(), this, enabled);
         boolean oldValue = this.enabled;
         this.enabled = enabled;
         this.onEnabledChanged(oldValue);
         // Enabled listeners are kept in valueListeners; the map and this node's entry exist only
         // after addEnabledListener, so either may be absent.
         if(valueListeners != null) {
            ChangeSupport listeners = (ChangeSupport)valueListeners.get(this);
            if(listeners != null) {
               listeners.fireValueChanged(this.getEnabledProperty(), enabled, oldValue);
            }
         }
      }

   }

   protected void onEnabledChanged(boolean oldValue) {
      assert ModelChecks.codeGenEnabled(this.canAccess());

   }

   public void addEnabledListener(EventListener listener) {
      assert ModelChecks.codeGenEnabled(listener != null);

      assert ModelChecks.codeGenEnabled(this.canAccess());

      assert ModelChecks.codeGenEnabled(!this.isDisposed());

      // The shared map is created on the first add; each node then gets one ChangeSupport that
      // gathers all its enabled listeners.
      if(valueListeners == null) {
         valueListeners = new HashMap();
      }

      ChangeSupport listeners = (ChangeSupport)valueListeners.get(this);
      if(listeners == null) {
         listeners = new ChangeSupport();
         valueListeners.put(this, listeners);
      }

      listeners.addListener(listener);
   }

   public void removeEnabledListener(EventListener listener) {
      assert ModelChecks.codeGenEnabled(this.canAccess());

      assert ModelChecks.codeGenEnabled(valueListeners != null);

      if(valueListeners != null) {
         ChangeSupport listeners = (ChangeSupport)valueListeners.get(this);
         if(listeners != null) {
            listeners.removeListener(listener);
            // An emptied ChangeSupport is removed so the map keys only nodes that still have
            // listeners; a later add builds a fresh one.
            if(listeners.getListenerCount() == 0) {
               valueListeners.remove(this);
            }
         }
      }

   }

   public BooleanProperty getSelectedProperty() {
      assert ModelChecks.codeGenEnabled(this.canAccess());

      return new BooleanProperty(this, this.getBoundDeviceType().getSelectedSetting());
   }

   public boolean isSelected() {
      assert ModelChecks.codeGenEnabled(this.canAccess());

      return this.selected;
   }

   /**
    * Same record, apply, commit order as setEnabled, for the selected setting.
    */
   public final void setSelected(boolean selected) {
      assert ModelChecks.codeGenEnabled(this.canAccess());

      ChangeRecorder state = ChangeRecorder.forObject(this);
      if(state != null) {
         state.recordChange(this.getSelectedProperty(), Boolean.valueOf(selected));
      }

      this.applySelected(selected);
      if(state != null) {
         state.commit();
      }

   }

   protected void applySelected(boolean selected) {
      assert ModelChecks.codeGenEnabled(this.canAccess());

      this.setSelectedInternal(selected);
   }

   protected void setSelectedInternal(boolean selected) {
      assert ModelChecks.codeGenEnabled(this.canAccess());

      // Unchanged values are ignored; on a change, beforeValueChange runs before the field is set,
      // and onSelectedChanged runs before listeners get (new, old).
      if(selected != this.selected) {
         beforeValueChange(this.getBoundDeviceType().getSelectedSetting(), this, selected);
         boolean oldValue = this.selected;
         this.selected = selected;
         this.onSelectedChanged(oldValue);
         // Selected listeners are kept in enabledListeners, which only addSelectedListener fills.
         if(enabledListeners != null) {
            ChangeSupport listeners = (ChangeSupport)enabledListeners.get(this);
            if(listeners != null) {
               listeners.fireValueChanged(this.getSelectedProperty(), selected, oldValue);
            }
         }
      }

   }

   protected void onSelectedChanged(boolean oldValue) {
      assert ModelChecks.codeGenEnabled(this.canAccess());

   }

   public void addSelectedListener(EventListener listener) {
      assert ModelChecks.codeGenEnabled(listener != null);

      assert ModelChecks.codeGenEnabled(this.canAccess());

      assert ModelChecks.codeGenEnabled(!this.isDisposed());

      if(enabledListeners == null) {
         enabledListeners = new HashMap();
      }

      ChangeSupport listeners = (ChangeSupport)enabledListeners.get(this);
      if(listeners == null) {
         listeners = new ChangeSupport();
         enabledListeners.put(this, listeners);
      }

      listeners.addListener(listener);
   }

   public void removeSelectedListener(EventListener listener) {
      assert ModelChecks.codeGenEnabled(this.canAccess());

      assert ModelChecks.codeGenEnabled(enabledListeners != null);

      if(enabledListeners != null) {
         ChangeSupport listeners = (ChangeSupport)enabledListeners.get(this);
         if(listeners != null) {
            listeners.removeListener(listener);
            if(listeners.getListenerCount() == 0) {
               enabledListeners.remove(this);
            }
         }
      }

   }

   /**
    * The type accessors below all answer with the bound device type, and the as-methods, clone
    * included, with asBoundDevice.
    */
   @Override
   public NodeType getNodeType() {
      return this.getBoundDeviceType();
   }

   @Override
   public ConsumableNode asConsumableNode() {
      return this.asBoundDevice();
   }

   @Override
   public Device2 getDeviceType() {
      return this.getBoundDeviceType();
   }

   @Override
   public Context2 asContext() {
      return this.asBoundDevice();
   }

   @Override
   public TextContext getTypeContext() {
      return this.getBoundDeviceType();
   }

   @Override
   public TypedObject asTypedObject() {
      return this.asBoundDevice();
   }

   @Override
   public Track4 getTrackType() {
      return this.getBoundDeviceType();
   }

   @Override
   public BaseObject asBaseObject() {
      return this.asBoundDevice();
   }

   @Override
   public Group asGroup() {
      return this.asBoundDevice();
   }

   @Override
   public Clip2 getClipType() {
      return this.getBoundDeviceType();
   }

   @Override
   public Object clone() {
      return this.asBoundDevice();
   }

   /**
    * Gives the controller through the base Controller interface; it is null until one of the
    * initialization paths has run.
    */
   @Override
   public Controller getBaseController() {
      return this.getController();
   }

   protected SourceSelector2 controller;
   // Listener registries are shared by all instances and keyed by instance.
   private static HashMap valueListeners;
   /**
    * enabled starts true and selected false, so a first setEnabled(true) or setSelected(false)
    * fires nothing.
    */
   protected boolean enabled = true;
   private static HashMap enabledListeners;
   protected boolean selected = false;
}
