/*
 * Base for a parameter node holding a name, index, display name and tooltip, plus three observed
 * values: active, raw value and stored value. Each value has a protected setter. The setter
 * changes the field only when the value differs, runs an onXChanged hook, then notifies
 * per-instance listeners kept in static maps keyed by instance. Property objects tie those values
 * to settings of the shared FileTransferDevice context, which also serves as device and clip type.
 * The as-views go through asWrapper.
 */
package unnamed;

import com.drarovan.ramona.core.BooleanProperty;
import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.LongProperty;

import java.util.HashMap;

public abstract class AbstractParameter extends Group implements Parameter {
   protected AbstractParameter() {
   }

   /**
    * Sets the four descriptive fields in one call; until then they hold empty strings and index 0.
    */
   protected final void configure(String name, int index, String displayName, String tooltip) {
      this.name = name;
      this.index = index;
      this.displayName = displayName;
      this.tooltip = tooltip;
   }

   @Override
   public void dispose() {
      assert Checks3.check(!this.isDisposed());

      // Drops this instance's entries from all three shared listener maps before the superclass
      // dispose, so the static maps don't keep a disposed parameter reachable.
      if(activeListeners != null) {
         activeListeners.remove(this);
      }

      if(rawValueListeners != null) {
         rawValueListeners.remove(this);
      }

      if(storedValueListeners != null) {
         storedValueListeners.remove(this);
      }

      super.dispose();
   }

   public TransferEngine asWrapper() {
      // Casts this to TransferEngine, so a subclass that isn't one fails here with
      // ClassCastException; asGroup, asContext and clone all return this result.
      return (TransferEngine)FileTransferDevice.INSTANCE.cast((Context2)(TransferEngine)this);
   }

   public FileTransferDevice getContext() {
      // The single FileTransferDevice instance, shared by every parameter.
      return FileTransferDevice.INSTANCE;
   }

   public String getName() {
      return this.name;
   }

   public int getIndex() {
      return this.index;
   }

   public String getDisplayName() {
      return this.displayName;
   }

   public String getTooltip() {
      return this.tooltip;
   }

   public BooleanProperty getActiveProperty() {
      assert Checks3.check(this.canAccess());

      // The active value is exposed under the context's getIsBeingTransferredSetting; a fresh
      // property is built on each call.
      return new BooleanProperty(this, this.getContext().getIsBeingTransferredSetting());
   }

   public boolean isActive() {
      assert Checks3.check(this.canAccess());

      return this.active;
   }

   /**
    * No change recorder takes part here, and only subclasses can call it. On a change,
    * onActiveChanged runs with the old value before listeners get (new, old).
    */
   protected void setActive(boolean active) {
      assert this.canAccess();

      if(active != this.active) {
         boolean oldValue = this.active;
         this.active = active;
         this.onActiveChanged(oldValue);
         if(activeListeners != null) {
            ChangeSupport support = (ChangeSupport)activeListeners.get(this);
            if(support != null) {
               support.fireValueChanged(this.getActiveProperty(), active, oldValue);
            }
         }
      }

   }

   protected void onActiveChanged(boolean oldValue) {
      assert Checks3.check(this.canAccess());

   }

   public void addActiveListener(EventListener listener) {
      assert Checks3.check(listener != null);

      assert Checks3.check(this.canAccess());

      assert Checks3.check(!this.isDisposed());

      // The shared map is created on the first add; one ChangeSupport per parameter then gathers
      // its listeners.
      if(activeListeners == null) {
         activeListeners = new HashMap();
      }

      ChangeSupport listeners = (ChangeSupport)activeListeners.get(this);
      if(listeners == null) {
         listeners = new ChangeSupport();
         activeListeners.put(this, listeners);
      }

      listeners.addListener(listener);
   }

   public void removeActiveListener(EventListener listener) {
      assert Checks3.check(this.canAccess());

      assert Checks3.check(activeListeners != null);

      if(activeListeners != null) {
         ChangeSupport listeners = (ChangeSupport)activeListeners.get(this);
         if(listeners != null) {
            listeners.removeListener(listener);
            // An emptied ChangeSupport is removed so the map keys only parameters with listeners;
            // a later add starts a new one.
            if(listeners.getListenerCount() == 0) {
               activeListeners.remove(this);
            }
         }
      }

   }

   public LongProperty getRawValueProperty() {
      assert Checks3.check(this.canAccess());

      // The raw value is exposed under the context's getAmountTransferredSetting.
      return new LongProperty(this, this.getContext().getAmountTransferredSetting());
   }

   public long getRawValue() {
      assert Checks3.check(this.canAccess());

      return this.rawValue;
   }

   /** The value as it is shown: the raw value in decimal. */
   public String getDisplayedValue() {
      return Long.toString(this.getRawValue());
   }

   protected void setRawValue(long amount) {
      assert Checks3.check(amount >= Long.MIN_VALUE);

      assert Checks3.check(amount <= Long.MAX_VALUE);

      assert Checks3.check(this.canAccess());

      // Example: rawValue is 0 and amount is 512: the field becomes 512, onRawValueChanged(0)
      // runs, then listeners receive (512, 0); setting 512 again fires nothing.
      if(amount != this.rawValue) {
         long oldValue = this.rawValue;
         this.rawValue = amount;
         this.onRawValueChanged(oldValue);
         if(rawValueListeners != null) {
            ChangeSupport listeners = (ChangeSupport)rawValueListeners.get(this);
            if(listeners != null) {
               listeners.fireValueChanged(this.getRawValueProperty(), amount, oldValue);
            }
         }
      }

   }

   protected void onRawValueChanged(long oldValue) {
      assert Checks3.check(this.canAccess());

   }

   public void addRawValueListener(EventListener listener) {
      assert Checks3.check(listener != null);

      assert Checks3.check(this.canAccess());

      assert Checks3.check(!this.isDisposed());

      if(rawValueListeners == null) {
         rawValueListeners = new HashMap();
      }

      ChangeSupport listeners = (ChangeSupport)rawValueListeners.get(this);
      if(listeners == null) {
         listeners = new ChangeSupport();
         rawValueListeners.put(this, listeners);
      }

      listeners.addListener(listener);
   }

   public void removeRawValueListener(EventListener listener) {
      assert Checks3.check(this.canAccess());

      assert Checks3.check(rawValueListeners != null);

      if(rawValueListeners != null) {
         ChangeSupport listeners = (ChangeSupport)rawValueListeners.get(this);
         if(listeners != null) {
            listeners.removeListener(listener);
            if(listeners.getListenerCount() == 0) {
               rawValueListeners.remove(this);
            }
         }
      }

   }

   public LongProperty getStoredValueProperty() {
      assert Checks3.check(this.canAccess());

      // The stored value is exposed under the context's getFileLengthSetting.
      return new LongProperty(this, this.getContext().getFileLengthSetting());
   }

   public long getStoredValue() {
      assert Checks3.check(this.canAccess());

      return this.storedValue;
   }

   protected void setStoredValue(long amount) {
      assert Checks3.check(amount >= Long.MIN_VALUE);

      assert Checks3.check(amount <= Long.MAX_VALUE);

      assert Checks3.check(this.canAccess());

      // Same order as setRawValue: field first, then onStoredValueChanged with the old value, then
      // listeners.
      if(amount != this.storedValue) {
         long oldValue = this.storedValue;
         this.storedValue = amount;
         this.onStoredValueChanged(oldValue);
         if(storedValueListeners != null) {
            ChangeSupport listeners = (ChangeSupport)storedValueListeners.get(this);
            if(listeners != null) {
               listeners.fireValueChanged(this.getStoredValueProperty(), amount, oldValue);
            }
         }
      }

   }

   protected void onStoredValueChanged(long oldValue) {
      assert Checks3.check(this.canAccess());

   }

   public void addStoredValueListener(EventListener listener) {
      assert Checks3.check(listener != null);

      assert Checks3.check(this.canAccess());

      assert Checks3.check(!this.isDisposed());

      if(storedValueListeners == null) {
         storedValueListeners = new HashMap();
      }

      ChangeSupport listeners = (ChangeSupport)storedValueListeners.get(this);
      if(listeners == null) {
         listeners = new ChangeSupport();
         storedValueListeners.put(this, listeners);
      }

      listeners.addListener(listener);
   }

   public void removeStoredValueListener(EventListener listener) {
      assert Checks3.check(this.canAccess());

      assert Checks3.check(storedValueListeners != null);

      if(storedValueListeners != null) {
         ChangeSupport listeners = (ChangeSupport)storedValueListeners.get(this);
         if(listeners != null) {
            listeners.removeListener(listener);
            if(listeners.getListenerCount() == 0) {
               storedValueListeners.remove(this);
            }
         }
      }

   }

   /**
    * The views below resolve to asWrapper and the types to the shared context.
    */
   @Override
   public Group asGroup() {
      return this.asWrapper();
   }

   public Device2 getDeviceType() {
      return this.getContext();
   }

   @Override
   public Context2 asContext() {
      return this.asWrapper();
   }

   @Override
   public Clip2 getClipType() {
      return this.getContext();
   }

   @Override
   public Object clone() {
      return this.asWrapper();
   }

   /**
    * Defaults that stand until configure is called.
    */
   protected String name = "";
   protected int index = 0;
   protected String displayName = "";
   protected String tooltip = "";
   // Listener registries are shared by all instances and keyed by instance.
   private static HashMap activeListeners;
   protected boolean active = false;
   private static HashMap rawValueListeners;
   protected long rawValue = 0L;
   private static HashMap storedValueListeners;
   protected long storedValue = 0L;
}
