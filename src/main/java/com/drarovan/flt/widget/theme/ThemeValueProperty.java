/*
 * Holds three theme values, a primary and a tertiary ChangeEvent2 and a secondary FontStyle, and
 * announces changes to them. Each value has a protected setter that ignores equal values and
 * records the assignment with its owner from ThemeContext. Under strong storage the setter
 * attaches and retains the new value. It then runs a change hook, notifies listeners, and finally
 * detaches the old value. Listeners live in three static maps keyed by instance; each map is
 * created on first registration and shared by all instances. Context accessors go through the
 * ThemeContext singleton, and item accessors through the renderer it looks up.
 */
package com.drarovan.flt.widget.theme;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.Reference;

import java.util.HashMap;

import unnamed.AtomObserver;
import unnamed.BaseItem;
import unnamed.ChangeEvent2;
import unnamed.ChangeSupport;
import unnamed.Clip2;
import unnamed.Color2;
import unnamed.Device2;
import unnamed.EventListener;
import unnamed.FontStyle;
import unnamed.ParameterBase;
import unnamed.StorageMode;
import unnamed.StyleValue;
import unnamed.Assertions;
import unnamed.ThemeValue;

public abstract class ThemeValueProperty extends BaseItem implements ThemeValue {

   /**
    * Shared by every instance and created on the first addPrimaryListener. Each key maps to the
    * ChangeSupport that holds that instance's primary listeners.
    */
   private static HashMap<ThemeValueProperty, ChangeSupport> primaryListeners;
   protected ChangeEvent2 primaryValue;
   /**
    * Secondary-value listeners, with the same lifecycle as the primary map.
    */
   private static HashMap<ThemeValueProperty, ChangeSupport> secondaryListeners;
   protected FontStyle secondaryValue;
   private static HashMap<ThemeValueProperty, ChangeSupport> tertiaryListeners;
   protected ChangeEvent2 tertiaryValue;
   /**
    * Fixed when the class is initialised. When it is true, every assertion block below is skipped,
    * including the null and in-use checks.
    */
   static final boolean assertionsDisabled = !ThemeValueProperty.class.desiredAssertionStatus();

   protected ThemeValueProperty() {
   }

   /**
    * Each argument is asserted non-null and stored straight into its field. No assign, attach,
    * retain, hook or listener notification runs here.
    */
   protected final void init(final ChangeEvent2 primary, final FontStyle secondary, final ChangeEvent2 tertiary) {
      if (!assertionsDisabled) {
         if (!Assertions.check(primary != null)) {
            throw new AssertionError();
         }
      }
      this.primaryValue = primary;
      if (!assertionsDisabled) {
         if (!Assertions.check(secondary != null)) {
            throw new AssertionError();
         }
      }
      this.secondaryValue = secondary;
      if (!assertionsDisabled) {
         if (!Assertions.check(tertiary != null)) {
            throw new AssertionError();
         }
      }
      this.tertiaryValue = tertiary;
   }

   /**
    * The instance must no longer be bound. Its listener entries are removed from all three maps
    * before the base class disposes it, so no later lookup finds its ChangeSupport.
    */
   @Override
   public void dispose() {
      if (!assertionsDisabled) {
         if (!Assertions.check(!isBound())) {
            throw new AssertionError();
         }
      }
      if (primaryListeners != null) {
         primaryListeners.remove(this);
      }
      if (secondaryListeners != null) {
         secondaryListeners.remove(this);
      }
      if (tertiaryListeners != null) {
         tertiaryListeners.remove(this);
      }
      super.dispose();
   }

   public ThemeValueItem getRenderer() {
      // The double cast needs this object to be a ThemeValueItem, or it throws ClassCastException.
      // The singleton context then maps it to its renderer.
      return (ThemeValueItem) ThemeContext.INSTANCE.lookup((Context2) (ThemeValueItem) this);
   }

   public ThemeContext getContext() {
      return ThemeContext.INSTANCE;
   }

   public ChangeEvent2 getPrimaryValue() {
      if (!assertionsDisabled) {
         if (!Assertions.check(isInUse())) {
            throw new AssertionError();
         }
      }
      return this.primaryValue;
   }

   /**
    * Public entry point for Color2 values. With assertions on, it checks use and type; it then
    * casts to ChangeEvent2 and delegates. With assertions off, a Color2 of any other type fails at
    * the cast.
    */
   public void setPrimaryValue(final Color2 value) {
      if (!assertionsDisabled) {
         if (!Assertions.check(isInUse())) {
            throw new AssertionError();
         }
      }
      if (!assertionsDisabled) {
         if (!Assertions.check(value instanceof ChangeEvent2)) {
            throw new AssertionError();
         }
      }
      if (!assertionsDisabled) {
         if (!Assertions.check(isInUse())) {
            throw new AssertionError();
         }
      }
      setPrimaryValue((ChangeEvent2) value);
   }

   protected void setPrimaryValue(final ChangeEvent2 value) {
      if (!assertionsDisabled) {
         if (!(value != null)) {
            throw new AssertionError();
         }
      }
      if (!assertionsDisabled) {
         if (!(value instanceof ChangeEvent2)) {
            throw new AssertionError();
         }
      }
      if (!assertionsDisabled) {
         if (!isInUse()) {
            throw new AssertionError();
         }
      }
      // The storage mode is read before the equality test. It decides whether the new value is
      // attached and retained, and whether the old one is detached.
      final boolean retain = getContext().getPrimaryOwner().getStorageMode() == StorageMode.STRONG;
      // value must be non-null, because equals is called on it. An equal value leaves the field,
      // the hook and the listeners untouched.
      if (!value.equals(this.primaryValue)) {
         assign(getContext().getPrimaryOwner(), this, value, false);
         final ChangeEvent2 oldvalue = this.primaryValue;
         this.primaryValue = value;
         if ((value != null) && retain) {
            value.attach(getContext().getPrimaryOwner(), this);
            retain(value);
         }
         // The hook runs after the field holds the new value and before listeners fire. Overrides
         // can therefore read getPrimaryValue and still receive the old value.
         onPrimaryValueChanged(oldvalue);
         if (primaryListeners != null) {
            final ChangeSupport changeSupport = (ChangeSupport) primaryListeners.get(this);
            if (changeSupport != null) {
               // Listeners receive a Reference that pairs this instance with the primary owner,
               // plus the new and old values.
               changeSupport.fireValueChanged(new Reference(this, getContext().getPrimaryOwner()), value, oldvalue);
            }
         }
         // The old value is detached only after listeners are notified, so they can still use it.
         // A null old value, as before init, is skipped.
         if ((oldvalue != null) && retain) {
            oldvalue.detach((AtomObserver) null, (Group) null);
         }
      }
   }

   /**
    * Does nothing beyond an in-use check. Subclasses override it to react to a primary change, and
    * they receive the previous value.
    */
   protected void onPrimaryValueChanged(final ChangeEvent2 oldValue) {
      if (!assertionsDisabled) {
         if (!Assertions.check(isInUse())) {
            throw new AssertionError();
         }
      }
   }

   /**
    * The instance must be in use and unbound. The map and this instance's ChangeSupport are
    * created on demand. Adding the same listener twice is left to ChangeSupport.
    */
   public void addPrimaryListener(final EventListener p) {
      if (!assertionsDisabled) {
         if (!Assertions.check(p != null)) {
            throw new AssertionError();
         }
      }
      if (!assertionsDisabled) {
         if (!Assertions.check(isInUse())) {
            throw new AssertionError();
         }
      }
      if (!assertionsDisabled) {
         if (!Assertions.check(!isBound())) {
            throw new AssertionError();
         }
      }
      if (primaryListeners == null) {
         primaryListeners = new HashMap<>();
      }
      ChangeSupport changeSupport = (ChangeSupport) primaryListeners.get(this);
      if (changeSupport == null) {
         changeSupport = new ChangeSupport();
         primaryListeners.put(this, changeSupport);
      }
      changeSupport.addListener(p);
   }

   /**
    * Asserts that the map exists; with assertions off, a missing map or entry is ignored. When the
    * last listener goes, the entry is removed, so the map holds no empty ChangeSupport.
    */
   public void removePrimaryListener(final EventListener p) {
      if (!assertionsDisabled) {
         if (!Assertions.check(p != null)) {
            throw new AssertionError();
         }
      }
      if (!assertionsDisabled) {
         if (!Assertions.check(isInUse())) {
            throw new AssertionError();
         }
      }
      if (!assertionsDisabled) {
         if (!Assertions.check(primaryListeners != null)) {
            throw new AssertionError();
         }
      }
      if (primaryListeners != null) {
         final ChangeSupport changeSupport = (ChangeSupport) primaryListeners.get(this);
         if (changeSupport != null) {
            changeSupport.removeListener(p);
            if (changeSupport.getListenerCount() == 0) {
               primaryListeners.remove(this);
            }
         }
      }
   }

   /**
    * Getters only assert that the instance is in use, then return the stored field without any
    * lookup.
    */
   public FontStyle getSecondaryValue() {
      if (!assertionsDisabled) {
         if (!Assertions.check(isInUse())) {
            throw new AssertionError();
         }
      }
      return this.secondaryValue;
   }

   /**
    * Follows the same pattern as the primary Color2 overload, for StyleValue arguments that must
    * be FontStyle.
    */
   public void setSecondaryValue(final StyleValue value) {
      if (!assertionsDisabled) {
         if (!Assertions.check(isInUse())) {
            throw new AssertionError();
         }
      }
      if (!assertionsDisabled) {
         if (!Assertions.check(value instanceof FontStyle)) {
            throw new AssertionError();
         }
      }
      if (!assertionsDisabled) {
         if (!Assertions.check(isInUse())) {
            throw new AssertionError();
         }
      }
      setSecondaryValue((FontStyle) value);
   }

   /**
    * Runs the same sequence as setPrimaryValue, but keyed to the secondary owner and
    * secondaryListeners: assign, store, attach and retain under strong storage, hook, notify,
    * detach the old value.
    */
   protected void setSecondaryValue(final FontStyle value) {
      if (!assertionsDisabled) {
         if (!(value != null)) {
            throw new AssertionError();
         }
      }
      if (!assertionsDisabled) {
         if (!(value instanceof FontStyle)) {
            throw new AssertionError();
         }
      }
      if (!assertionsDisabled) {
         if (!isInUse()) {
            throw new AssertionError();
         }
      }
      final boolean retain = getContext().getSecondaryOwner().getStorageMode() == StorageMode.STRONG;
      if (!value.equals(this.secondaryValue)) {
         assign(getContext().getSecondaryOwner(), this, value, false);
         final FontStyle oldvalue = this.secondaryValue;
         this.secondaryValue = value;
         if ((value != null) && retain) {
            value.attach(getContext().getSecondaryOwner(), this);
            retain(value);
         }
         onSecondaryValueChanged(oldvalue);
         if (secondaryListeners != null) {
            final ChangeSupport changeSupport = (ChangeSupport) secondaryListeners.get(this);
            if (changeSupport != null) {
               changeSupport.fireValueChanged(new Reference(this, getContext().getSecondaryOwner()), value, oldvalue);
            }
         }
         if ((oldvalue != null) && retain) {
            oldvalue.detach((AtomObserver) null, (Group) null);
         }
      }
   }

   /**
    * Override point for secondary changes. It is called after the value is stored and before
    * listeners are notified.
    */
   protected void onSecondaryValueChanged(final FontStyle oldValue) {
      if (!assertionsDisabled) {
         if (!Assertions.check(isInUse())) {
            throw new AssertionError();
         }
      }
   }

   /**
    * Registration mirrors addPrimaryListener, using secondaryListeners.
    */
   public void addSecondaryListener(final EventListener p) {
      if (!assertionsDisabled) {
         if (!Assertions.check(p != null)) {
            throw new AssertionError();
         }
      }
      if (!assertionsDisabled) {
         if (!Assertions.check(isInUse())) {
            throw new AssertionError();
         }
      }
      if (!assertionsDisabled) {
         if (!Assertions.check(!isBound())) {
            throw new AssertionError();
         }
      }
      if (secondaryListeners == null) {
         secondaryListeners = new HashMap<>();
      }
      ChangeSupport changeSupport = secondaryListeners.get(this);
      if (changeSupport == null) {
         changeSupport = new ChangeSupport();
         secondaryListeners.put(this, changeSupport);
      }
      changeSupport.addListener(p);
   }

   /**
    * Mirrors removePrimaryListener; the entry disappears when its listener count reaches zero.
    */
   public void removeSecondaryListener(final EventListener p) {
      if (!assertionsDisabled) {
         if (!Assertions.check(p != null)) {
            throw new AssertionError();
         }
      }
      if (!assertionsDisabled) {
         if (!Assertions.check(isInUse())) {
            throw new AssertionError();
         }
      }
      if (!assertionsDisabled) {
         if (!Assertions.check(secondaryListeners != null)) {
            throw new AssertionError();
         }
      }
      if (secondaryListeners != null) {
         final ChangeSupport changeSupport = secondaryListeners.get(this);
         if (changeSupport != null) {
            changeSupport.removeListener(p);
            if (changeSupport.getListenerCount() == 0) {
               secondaryListeners.remove(this);
            }
         }
      }
   }

   public ChangeEvent2 getTertiaryValue() {
      if (!assertionsDisabled) {
         if (!Assertions.check(isInUse())) {
            throw new AssertionError();
         }
      }
      return this.tertiaryValue;
   }

   /**
    * Tertiary counterpart of the primary Color2 overload, checked and cast the same way.
    */
   public void setTertiaryValue(final Color2 value) {
      if (!assertionsDisabled) {
         if (!Assertions.check(isInUse())) {
            throw new AssertionError();
         }
      }
      if (!assertionsDisabled) {
         if (!Assertions.check(value instanceof ChangeEvent2)) {
            throw new AssertionError();
         }
      }
      if (!assertionsDisabled) {
         if (!Assertions.check(isInUse())) {
            throw new AssertionError();
         }
      }
      setTertiaryValue((ChangeEvent2) value);
   }

   /**
    * Tertiary counterpart of setPrimaryValue. The tertiary owner decides the storage mode and
    * receives the assignment.
    */
   protected void setTertiaryValue(final ChangeEvent2 value) {
      if (!assertionsDisabled) {
         if (!(value != null)) {
            throw new AssertionError();
         }
      }
      if (!assertionsDisabled) {
         if (!(value instanceof ChangeEvent2)) {
            throw new AssertionError();
         }
      }
      if (!assertionsDisabled) {
         if (!isInUse()) {
            throw new AssertionError();
         }
      }
      final boolean retain = getContext().getTertiaryOwner().getStorageMode() == StorageMode.STRONG;
      if (!value.equals(this.tertiaryValue)) {
         assign(getContext().getTertiaryOwner(), this, value, false);
         final ChangeEvent2 oldvalue = this.tertiaryValue;
         this.tertiaryValue = value;
         if ((value != null) && retain) {
            value.attach(getContext().getTertiaryOwner(), this);
            retain(value);
         }
         onTertiaryValueChanged(oldvalue);
         if (tertiaryListeners != null) {
            final ChangeSupport changeSupport = tertiaryListeners.get(this);
            if (changeSupport != null) {
               changeSupport.fireValueChanged(new Reference(this, getContext().getTertiaryOwner()), value, oldvalue);
            }
         }
         // Detaching the old value last keeps it usable by tertiary listeners during notification.
         if ((oldvalue != null) && retain) {
            oldvalue.detach((AtomObserver) null, (Group) null);
         }
      }
   }

   /**
    * Override point for tertiary changes; it receives the value that was replaced.
    */
   protected void onTertiaryValueChanged(final ChangeEvent2 oldValue) {
      if (!assertionsDisabled) {
         if (!Assertions.check(isInUse())) {
            throw new AssertionError();
         }
      }
   }

   /**
    * Mirrors addPrimaryListener and may only be called while the instance is in use and unbound.
    */
   public void addTertiaryListener(final EventListener p) {
      if (!assertionsDisabled) {
         if (!Assertions.check(p != null)) {
            throw new AssertionError();
         }
      }
      if (!assertionsDisabled) {
         if (!Assertions.check(isInUse())) {
            throw new AssertionError();
         }
      }
      if (!assertionsDisabled) {
         if (!Assertions.check(!isBound())) {
            throw new AssertionError();
         }
      }
      if (tertiaryListeners == null) {
         tertiaryListeners = new HashMap<>();
      }
      ChangeSupport changeSupport = tertiaryListeners.get(this);
      if (changeSupport == null) {
         changeSupport = new ChangeSupport();
         tertiaryListeners.put(this, changeSupport);
      }
      changeSupport.addListener(p);
   }

   /**
    * Mirrors removePrimaryListener for tertiaryListeners.
    */
   public void removeTertiaryListener(final EventListener p) {
      if (!assertionsDisabled) {
         if (!Assertions.check(p != null)) {
            throw new AssertionError();
         }
      }
      if (!assertionsDisabled) {
         if (!Assertions.check(isInUse())) {
            throw new AssertionError();
         }
      }
      if (!assertionsDisabled) {
         if (!Assertions.check(tertiaryListeners != null)) {
            throw new AssertionError();
         }
      }
      if (tertiaryListeners != null) {
         final ChangeSupport changeSupport = tertiaryListeners.get(this);
         if (changeSupport != null) {
            changeSupport.removeListener(p);
            if (changeSupport.getListenerCount() == 0) {
               tertiaryListeners.remove(this);
            }
         }
      }
   }

   /**
    * The parameter context, device and clip views all resolve to the same ThemeContext singleton.
    */
   @Override
   public ThemeContext getParameterContext() {
      return getContext();
   }

   /**
    * The item, context and group views resolve to the renderer returned by getRenderer, so each
    * call repeats the lookup.
    */
   @Override
   public BaseItem getItem() {
      return getRenderer();
   }

   @Override
   public Device2 getDevice() {
      return getContext();
   }

   @Override
   public Context2 getContext2() {
      return getRenderer();
   }

   @Override
   public Group getGroup() {
      return getRenderer();
   }

   @Override
   public Clip2 getClip() {
      return getContext();
   }

   /**
    * Returns the looked-up renderer instead of creating a copy, so callers receive a shared
    * object.
    */
   @Override
   public Object clone() {
      return getRenderer();
   }
}
