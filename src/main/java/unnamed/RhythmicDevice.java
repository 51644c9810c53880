/*
 * Holds three edited settings of a device: enabled, division and feel. Each changes through the
 * same chain. The public setter opens an EditSession and records the parameter, the protected
 * apply hook calls store, and store acts only on a real change: it records it, swaps the field,
 * runs the onChanged hook with the old value and fires that setting's listeners. Listeners live in
 * three static maps shared by every instance, keyed by device and created lazily; onDestroy drops
 * this device's entries. The value and listener methods assert that the device is active.
 */
package unnamed;

import com.drarovan.ramona.core.BooleanParameter;
import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.EditSession;
import com.drarovan.ramona.core.EnumParameter;
import com.drarovan.ramona.core.Group;

import java.util.HashMap;

public abstract class RhythmicDevice extends Group implements Divisible {
   /**
    * Maps each device to the ListenerSupport for its enabled flag. The map is static, so one map
    * serves every device, and it stays null until the first listener is added.
    */
   private static HashMap enabledListeners;
   /**
    * A new device starts enabled; the constructor sets division to SIXTEENTH and feel to STRAIGHT.
    */
   protected boolean enabled = true;
   /**
    * Same per-device, lazily created map as enabledListeners, for division listeners.
    */
   private static HashMap divisionListeners;
   protected Division division;
   /**
    * Same per-device, lazily created map, for feel listeners.
    */
   private static HashMap feelListeners;
   protected QuantizeSubdivision feel;
   static final boolean ASSERTIONS_DISABLED = !RhythmicDevice.class.desiredAssertionStatus();

   protected RhythmicDevice() {
      this.division = Division.SIXTEENTH;
      this.feel = QuantizeSubdivision.STRAIGHT;
   }

   /**
    * Final and empty, so subclasses can't hook creation here.
    */
   protected final void onCreate() {
   }

   @Override
   public void onDestroy() {
      if (!ASSERTIONS_DISABLED && !FloatCore.isCodeGenEnabled(!this.isDisposed())) {
         throw new AssertionError();
      } else {
         if (enabledListeners != null) {
            enabledListeners.remove(this);
         }

         if (divisionListeners != null) {
            divisionListeners.remove(this);
         }

         if (feelListeners != null) {
            feelListeners.remove(this);
         }

         super.onDestroy();
      }
   }

   /**
    * Casts this to RhythmicView and Context2 before passing it on, so a subclass that implements
    * neither makes this throw ClassCastException.
    */
   public RhythmicView typedView() {
      return (RhythmicView)RhythmicDeviceType.INSTANCE.createView((Context2)(RhythmicView)this);
   }

   public RhythmicDeviceType host() {
      return RhythmicDeviceType.INSTANCE;
   }

   /**
    * Builds a new BooleanParameter on each call, binding this device to the host type's enabled
    * descriptor; the session and listeners receive it.
    */
   @Override
   public BooleanParameter enabledParameter() {
      if (!ASSERTIONS_DISABLED && !FloatCore.isCodeGenEnabled(this.isActive())) {
         throw new AssertionError();
      } else {
         return new BooleanParameter(this, this.host().getEnabledParameter());
      }
   }

   @Override
   public boolean isEnabled() {
      if (!ASSERTIONS_DISABLED && !FloatCore.isCodeGenEnabled(this.isActive())) {
         throw new AssertionError();
      } else {
         return this.enabled;
      }
   }

   /**
    * Final, so subclasses change behavior through applyEnabled instead.
    */
   public final void setEnabled(boolean v) {
      if (!ASSERTIONS_DISABLED && !FloatCore.isCodeGenEnabled(this.isActive())) {
         throw new AssertionError();
      } else {
         // The session can be null; the value is then applied without being recorded and no
         // session is ended.
         EditSession session = EditSession.begin(this);
         if (session != null) {
            // The new value is recorded before it is applied, and the session ends after the field
            // and listeners are updated.
            session.record(this.enabledParameter(), v);
         }

         this.applyEnabled(v);
         if (session != null) {
            session.end();
         }

      }
   }

   /**
    * Override point between the setter and storeEnabled; the base only stores.
    */
   protected void applyEnabled(boolean v) {
      if (!ASSERTIONS_DISABLED && !FloatCore.isCodeGenEnabled(this.isActive())) {
         throw new AssertionError();
      } else {
         this.storeEnabled(v);
      }
   }

   protected void storeEnabled(boolean v) {
      if (!ASSERTIONS_DISABLED && !FloatCore.isCodeGenEnabled(this.isActive())) {
         throw new AssertionError();
      } else {
         // An equal value is a no-op: no change is recorded, and no hook or listener runs.
         if (v != this.enabled) {
            // Runs while the field still holds the old value; the field is swapped only
            // afterwards.
            this.recordChange(this.host().getEnabledParameter(), this, v);
            boolean ov = this.enabled;
            this.enabled = v;
            // The hook runs before the listeners, which get the parameter, the new value and the
            // old value.
            this.onEnabledChanged(ov);
            if (enabledListeners != null) {
               ListenerSupport listeners = (ListenerSupport)enabledListeners.get(this);
               if (listeners != null) {
                  listeners.fireValueChanged(this.enabledParameter(), v, ov);
               }
            }
         }

      }
   }

   /**
    * Hook run after the field changed, given the old value; the base only asserts.
    */
   protected void onEnabledChanged(boolean ov) {
      if (!ASSERTIONS_DISABLED && !FloatCore.isCodeGenEnabled(this.isActive())) {
         throw new AssertionError();
      }
   }

   /**
    * Creates the map and this device's ListenerSupport on first use. It asserts a non-null
    * listener and an active device that is not disposed.
    */
   public void addEnabledListener(EventListener l) {
      if (!ASSERTIONS_DISABLED && !FloatCore.isCodeGenEnabled(l != null)) {
         throw new AssertionError();
      } else if (!ASSERTIONS_DISABLED && !FloatCore.isCodeGenEnabled(this.isActive())) {
         throw new AssertionError();
      } else if (!ASSERTIONS_DISABLED && !FloatCore.isCodeGenEnabled(!this.isDisposed())) {
         throw new AssertionError();
      } else {
         if (enabledListeners == null) {
            enabledListeners = new HashMap();
         }

         ListenerSupport listeners = (ListenerSupport)enabledListeners.get(this);
         if (listeners == null) {
            listeners = new ListenerSupport();
            enabledListeners.put(this, listeners);
         }

         listeners.addListener(l);
      }
   }

   /**
    * Drops the device's entry once its last listener is gone, so an empty support doesn't stay in
    * the static map. With assertions on, removing before any listener was ever added fails the
    * check that the map exists.
    */
   public void removeEnabledListener(EventListener l) {
      if (!ASSERTIONS_DISABLED && !FloatCore.isCodeGenEnabled(this.isActive())) {
         throw new AssertionError();
      } else if (!ASSERTIONS_DISABLED && !FloatCore.isCodeGenEnabled(enabledListeners != null)) {
         throw new AssertionError();
      } else {
         if (enabledListeners != null) {
            ListenerSupport listeners = (ListenerSupport)enabledListeners.get(this);
            if (listeners != null) {
               listeners.removeListener(l);
               if (listeners.getListenerCount() == 0) {
                  enabledListeners.remove(this);
               }
            }
         }

      }
   }

   @Override
   public EnumParameter divisionParameter() {
      if (!ASSERTIONS_DISABLED && !FloatCore.isCodeGenEnabled(this.isActive())) {
         throw new AssertionError();
      } else {
         return new EnumParameter(this, this.host().getDivisionParameter());
      }
   }

   @Override
   public Division getDivision() {
      if (!ASSERTIONS_DISABLED && !FloatCore.isCodeGenEnabled(this.isActive())) {
         throw new AssertionError();
      } else {
         return this.division;
      }
   }

   /**
    * Same session and apply order as setEnabled, applied to the division.
    */
   public final void setDivision(Division v) {
      if (!ASSERTIONS_DISABLED && !FloatCore.isCodeGenEnabled(this.isActive())) {
         throw new AssertionError();
      } else {
         EditSession session = EditSession.begin(this);
         if (session != null) {
            session.record(this.divisionParameter(), v);
         }

         this.applyDivision(v);
         if (session != null) {
            session.end();
         }

      }
   }

   protected void applyDivision(Division v) {
      if (!ASSERTIONS_DISABLED && !FloatCore.isCodeGenEnabled(this.isActive())) {
         throw new AssertionError();
      } else {
         this.storeDivision(v);
      }
   }

   /**
    * v must not be null; past the assertion, v.equals would throw NullPointerException. Values are
    * compared with equals, so an equal division changes nothing.
    */
   protected void storeDivision(Division v) {
      if (!ASSERTIONS_DISABLED && !FloatCore.isCodeGenEnabled(this.isActive())) {
         throw new AssertionError();
      } else if (!ASSERTIONS_DISABLED && !FloatCore.isCodeGenEnabled(v != null)) {
         throw new AssertionError();
      } else {
         if (!v.equals(this.division)) {
            this.recordChange(this.host().getDivisionParameter(), this, v);
            Division ov = this.division;
            this.division = v;
            this.onDivisionChanged(ov);
            if (divisionListeners != null) {
               ListenerSupport listeners = (ListenerSupport)divisionListeners.get(this);
               if (listeners != null) {
                  listeners.fireValueChanged(this.divisionParameter(), v, ov);
               }
            }
         }

      }
   }

   protected void onDivisionChanged(Division ov) {
      if (!ASSERTIONS_DISABLED && !FloatCore.isCodeGenEnabled(this.isActive())) {
         throw new AssertionError();
      }
   }

   /**
    * Same lazy creation and checks as addEnabledListener, using divisionListeners.
    */
   public void addDivisionListener(EventListener l) {
      if (!ASSERTIONS_DISABLED && !FloatCore.isCodeGenEnabled(l != null)) {
         throw new AssertionError();
      } else if (!ASSERTIONS_DISABLED && !FloatCore.isCodeGenEnabled(this.isActive())) {
         throw new AssertionError();
      } else if (!ASSERTIONS_DISABLED && !FloatCore.isCodeGenEnabled(!this.isDisposed())) {
         throw new AssertionError();
      } else {
         if (divisionListeners == null) {
            divisionListeners = new HashMap();
         }

         ListenerSupport listeners = (ListenerSupport)divisionListeners.get(this);
         if (listeners == null) {
            listeners = new ListenerSupport();
            divisionListeners.put(this, listeners);
         }

         listeners.addListener(l);
      }
   }

   public void removeDivisionListener(EventListener l) {
      if (!ASSERTIONS_DISABLED && !FloatCore.isCodeGenEnabled(this.isActive())) {
         throw new AssertionError();
      } else if (!ASSERTIONS_DISABLED && !FloatCore.isCodeGenEnabled(divisionListeners != null)) {
         throw new AssertionError();
      } else {
         if (divisionListeners != null) {
            ListenerSupport listeners = (ListenerSupport)divisionListeners.get(this);
            if (listeners != null) {
               listeners.removeListener(l);
               if (listeners.getListenerCount() == 0) {
                  divisionListeners.remove(this);
               }
            }
         }

      }
   }

   @Override
   public EnumParameter feelParameter() {
      if (!ASSERTIONS_DISABLED && !FloatCore.isCodeGenEnabled(this.isActive())) {
         throw new AssertionError();
      } else {
         return new EnumParameter(this, this.host().getFeelParameter());
      }
   }

   @Override
   public QuantizeSubdivision getFeel() {
      if (!ASSERTIONS_DISABLED && !FloatCore.isCodeGenEnabled(this.isActive())) {
         throw new AssertionError();
      } else {
         return this.feel;
      }
   }

   /**
    * Same session and apply order as setEnabled, applied to the feel.
    */
   public final void setFeel(QuantizeSubdivision v) {
      if (!ASSERTIONS_DISABLED && !FloatCore.isCodeGenEnabled(this.isActive())) {
         throw new AssertionError();
      } else {
         EditSession session = EditSession.begin(this);
         if (session != null) {
            session.record(this.feelParameter(), v);
         }

         this.applyFeel(v);
         if (session != null) {
            session.end();
         }

      }
   }

   protected void applyFeel(QuantizeSubdivision v) {
      if (!ASSERTIONS_DISABLED && !FloatCore.isCodeGenEnabled(this.isActive())) {
         throw new AssertionError();
      } else {
         this.storeFeel(v);
      }
   }

   /**
    * Follows the rules of storeDivision: v must be non-null, values are compared with equals, and
    * listeners fire only on a change, after onFeelChanged.
    */
   protected void storeFeel(QuantizeSubdivision v) {
      if (!ASSERTIONS_DISABLED && !FloatCore.isCodeGenEnabled(this.isActive())) {
         throw new AssertionError();
      } else if (!ASSERTIONS_DISABLED && !FloatCore.isCodeGenEnabled(v != null)) {
         throw new AssertionError();
      } else {
         if (!v.equals(this.feel)) {
            this.recordChange(this.host().getFeelParameter(), this, v);
            QuantizeSubdivision ov = this.feel;
            this.feel = v;
            this.onFeelChanged(ov);
            if (feelListeners != null) {
               ListenerSupport listeners = (ListenerSupport)feelListeners.get(this);
               if (listeners != null) {
                  listeners.fireValueChanged(this.feelParameter(), v, ov);
               }
            }
         }

      }
   }

   protected void onFeelChanged(QuantizeSubdivision ov) {
      if (!ASSERTIONS_DISABLED && !FloatCore.isCodeGenEnabled(this.isActive())) {
         throw new AssertionError();
      }
   }

   /**
    * Same lazy creation and checks as addEnabledListener, using feelListeners.
    */
   public void addFeelListener(EventListener l) {
      if (!ASSERTIONS_DISABLED && !FloatCore.isCodeGenEnabled(l != null)) {
         throw new AssertionError();
      } else if (!ASSERTIONS_DISABLED && !FloatCore.isCodeGenEnabled(this.isActive())) {
         throw new AssertionError();
      } else if (!ASSERTIONS_DISABLED && !FloatCore.isCodeGenEnabled(!this.isDisposed())) {
         throw new AssertionError();
      } else {
         if (feelListeners == null) {
            feelListeners = new HashMap();
         }

         ListenerSupport listeners = (ListenerSupport)feelListeners.get(this);
         if (listeners == null) {
            listeners = new ListenerSupport();
            feelListeners.put(this, listeners);
         }

         listeners.addListener(l);
      }
   }

   public void removeFeelListener(EventListener l) {
      if (!ASSERTIONS_DISABLED && !FloatCore.isCodeGenEnabled(this.isActive())) {
         throw new AssertionError();
      } else if (!ASSERTIONS_DISABLED && !FloatCore.isCodeGenEnabled(feelListeners != null)) {
         throw new AssertionError();
      } else {
         if (feelListeners != null) {
            ListenerSupport listeners = (ListenerSupport)feelListeners.get(this);
            if (listeners != null) {
               listeners.removeListener(l);
               if (listeners.getListenerCount() == 0) {
                  feelListeners.remove(this);
               }
            }
         }

      }
   }

   /**
    * asGroup, asContext and clone all return typedView(); clone therefore copies no fields.
    */
   @Override
   public Group asGroup() {
      return this.typedView();
   }

   /**
    * getDevice and getClip both return the single RhythmicDeviceType instance.
    */
   @Override
   public Device2 getDevice() {
      return this.host();
   }

   @Override
   public Context2 asContext() {
      return this.typedView();
   }

   @Override
   public Clip2 getClip() {
      return this.host();
   }

   @Override
   public Object clone() {
      return this.typedView();
   }
}
