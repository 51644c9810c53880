/*
 * Holds a boolean value and routes changes through the object's transaction manager when there is
 * one. Listeners are notified only on a real change. They live in one static map shared by all
 * instances, keyed by parameter, each entry holding a ChangeSupport. An entry is created on the
 * first addListener and dropped with its last listener or on dispose. The interface getters
 * forward to getCore or getSource. getCore throws unless overridden, and change events and
 * notifications depend on it.
 */
package unnamed;

import com.drarovan.ramona.core.ChangeEvent;
import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.TransactionManager;

import java.util.HashMap;

/**
 * Base class for a boolean parameter that notifies registered listeners of value changes.
 */
public abstract class ObservableBooleanParameter extends BaseComponent implements BooleanParameterHandle
{
   /**
    * Created lazily by the first addListener on any instance; null means no instance has ever had
    * listeners.
    */
   private static HashMap listeners;

   protected boolean value;


   protected ObservableBooleanParameter()
   {
      value = false;
   }


   protected final void markInitialized()
   {
   }


   @Override
   public void dispose()
   {
      assert (Asserts.check(!isDisposed()));
      if (listeners != null)
      {
         // Drops this parameter's listener entry before the base disposal.
         listeners.remove(this);
      }
      super.dispose();
   }


   public abstract BooleanParameterSource getSource();


   /**
    * Returns the core object of this parameter.
    *
    * @return the core object
    */
   public BooleanParameterCore getCore()
   {
      throw new IllegalStateException();
   }


   public ChangeEvent createChangeEvent()
   {
      assert (Asserts.check(isAccessible()));
      return new ChangeEvent(this, getCore().getDocument());
   }


   public boolean getValue()
   {
      assert (Asserts.check(isAccessible()));
      return value;
   }


   public final void setValue(final boolean v)
   {
      assert (Asserts.check(isAccessible()));
      // With a transaction manager, the change event and new value are recorded before the value
      // is applied and committed after it; without one the value is simply applied.
      final TransactionManager txManager = TransactionManager.forObject(this);
      // Record the change in the current transaction, if any:
      if (txManager != null)
      {
         txManager.record(createChangeEvent(), Boolean.valueOf(v));
      }
      applyValue(v);
      if (txManager != null)
      {
         txManager.commit();
      }
   }


   protected void applyValue(final boolean v)
   {
      assert (Asserts.check(isAccessible()));
      setValueAndNotify(v);
   }


   protected void setValueAndNotify(final boolean v)
   {
      assert (Asserts.check(isAccessible()));
      // Setting the current value again does nothing: no begin notice, no hook call and no
      // listener event.
      if (v != value)
      {
         // The begin notice goes out while the old value is still stored. onValueChanged then runs
         // with the new value in place, and listeners hear last, getting the new value and then
         // the old. Example: false to true calls onValueChanged(false) and fires with true, false.
         notifyChangeBegin(getCore().getDocument(), this, v);
         final boolean oldValue = value;
         value = v;
         onValueChanged(oldValue);
         // Notify the registered listeners:
         if (listeners != null)
         {
            final ChangeSupport synchChange = (ChangeSupport) listeners.get(this);
            if (synchChange != null)
            {
               synchChange.fireValueChanged(createChangeEvent(), v, oldValue);
            }
         }
      }
   }


   protected void onValueChanged(final boolean oldValue)
   {
      assert (Asserts.check(isAccessible()));
   }


   public void addListener(final EventListener l)
   {
      assert (Asserts.check((l != null)));
      assert (Asserts.check(isAccessible()));
      assert (Asserts.check(!isDisposed()));
      if (listeners == null)
      {
         listeners = new HashMap();
      }
      ChangeSupport synchChange = (ChangeSupport) listeners.get(this);
      if (synchChange == null)
      {
         synchChange = new ChangeSupport();
         listeners.put(this, synchChange);
      }
      synchChange.addListener(l);
   }


   public void removeListener(final EventListener l)
   {
      assert (Asserts.check(isAccessible()));
      assert (Asserts.check((listeners != null)));
      if (listeners != null)
      {
         final ChangeSupport synchChange = (ChangeSupport) listeners.get(this);
         if (synchChange != null)
         {
            synchChange.removeListener(l);
            // The map entry is dropped with the last listener, so the static map stops holding a
            // reference to this parameter.
            if (synchChange.getListenerCount() == 0)
            {
               listeners.remove(this);
            }
         }
      }
   }


   /**
    * The getters below forward to getCore or getSource; those tied to getCore throw just as it
    * does unless it is overridden.
    */
   @Override
   public DetectorBase getDocument()
   {
      return getCore();
   }


   @Override
   public BaseComponent getRootParameter()
   {
      return getSource();
   }


   @Override
   public Device2 getTransport()
   {
      return getCore();
   }


   @Override
   public Context2 getBrowser()
   {
      return getSource();
   }


   @Override
   public ContextAlt getTrack()
   {
      return getCore();
   }


   @Override
   public SourceAlt getSession()
   {
      return getSource();
   }


   @Override
   public TextContext getModel()
   {
      return getCore();
   }


   @Override
   public BaseHandle getDevice()
   {
      return getSource();
   }


   @Override
   public Track4 getChain()
   {
      return getCore();
   }


   @Override
   public BaseObject getClip()
   {
      return getSource();
   }


   @Override
   public Group getPresetBank()
   {
      return getSource();
   }


   @Override
   public Clip2 getDeviceInfo()
   {
      return getCore();
   }


   @Override
   public Object clone()
   {
      return getSource();
   }

}
