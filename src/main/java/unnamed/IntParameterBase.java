package unnamed;

import java.util.HashMap;

import com.drarovan.flt.document.core.iface.CoreContextOwner;
import com.drarovan.ramona.core.ChangeRecorder;
import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.FieldEvent;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.protocol.CodeGenAssertions;

/**
 * Observable int parameter holding a primary and a secondary value, each with its own change
 * events, recorder entries and listener list.
 */
public abstract class IntParameterBase extends Group implements CoreContextOwner
{
    protected IntParameterBase()
    {
        // Initialize simple value.
        value = 0;


        // Initialize secondaryValue simple value.
        secondaryValue = 0;

    }

    // Remove any support object used to track our key structures.
    @Override
    public void dispose()
    {
        // Disposing twice is a programming error; the assertion catches it before the listener
        // entries are dropped.
        assert CodeGenAssertions.isCodeGenEnabled(!isDisposed());

        // Listener lists live in static maps keyed by this object, so they must be removed here or
        // the map keeps the disposed parameter reachable.
        if(listenerSupports != null) {
            listenerSupports.remove(this);
        }

        if(secondaryListenerSupports != null) {
            secondaryListenerSupports.remove(this);
        }

        super.dispose();
    }

    public IntParameterObject asDocumentObject() {
        // Casts this to IntParameter first, so only subclasses that are IntParameter instances can
        // call this without a ClassCastException.
        return (IntParameterObject)IntParameterDomain.INSTANCE.adapt((Context2)(IntParameter)this);
    }

    public IntParameterDomain getDomain() { return IntParameterDomain.INSTANCE; }

    public FieldEvent createEvent()
    {
        assert CodeGenAssertions.isCodeGenEnabled(isAccessAllowed());
        // A new event is built on every call; it names this object and the domain's value field.
        return new FieldEvent(this, getDomain().valueField());
    }

    // Get the current value of the parameter that is exposed by this intParameterBase.
    public int getValue()
    {
        assert CodeGenAssertions.isCodeGenEnabled(isAccessAllowed());
        return value;
    }

    // Set the current value of the parameter that is exposed by this intParameterBase.
    public final void setValue(int value)
    {
        assert CodeGenAssertions.isCodeGenEnabled(isAccessAllowed());
        // The change is recorded before it is applied and committed after, so a recorder sees the
        // old state while recording.
        ChangeRecorder recorder = ChangeRecorder.get(this);
        if(recorder != null) {
            recorder.record(createEvent(), value);
        }

        // The recorder is committed even when the clamped value equals the current one and nothing
        // changes.
        setValueClamped(value);

        if(recorder != null) {
            recorder.commit();
        }
    }

    // Set the current value of the parameter that is exposed by this intParameterBase.  The value
    // will be limited to the range of this parameter so this call will never fail.
    protected void setValueClamped(int value)
    {
        assert CodeGenAssertions.isCodeGenEnabled(isAccessAllowed());
        assert CodeGenAssertions.isCodeGenEnabled(isAccessAllowed());
        // Clamping to the full int range keeps every input as it is; subclasses override this to
        // apply a real range.
        value = Math.min(Math.max(value, Integer.MIN_VALUE), Integer.MAX_VALUE);
        setClampedValue(value);
    }

    // Set the current value of the parameter that is exposed by this intParameterBase.  The value
    // must already be valid on entry to this function.
    protected void setClampedValue(int value)
    {
        assert CodeGenAssertions.isCodeGenEnabled(value >= Integer.MIN_VALUE);
        assert CodeGenAssertions.isCodeGenEnabled(value <= Integer.MAX_VALUE);

        assert CodeGenAssertions.isCodeGenEnabled(isAccessAllowed());

        // Equal values are ignored, so neither onFieldChanging, the subclass hook nor listeners
        // fire for a no-op set.
        if(value != this.value) {
            // onFieldChanging runs while the field still holds the old value.
            notifyChanging(getDomain().valueField(), this, value);

            int oldValue = this.value;
            // The field is updated before the subclass hook and listeners run, so they read the
            // new value through getValue.
            this.value = value;
            // Notify subclass about change.
            onValueChanged(oldValue);

            // Listeners are reached through the static map only when one has been added for this
            // object.
            if(listenerSupports != null) {
                ListenerSupport support = (ListenerSupport) listenerSupports.get(this);
                if(support != null) {
                    support.fireValueChanged(createEvent(), value, oldValue);
                }
            }
        }
    }

    // Called when the value of the intParameterBase has changed.
    protected void onValueChanged(int oldValue)
    {
        // Hook for subclasses; does nothing here apart from the access check.
        assert CodeGenAssertions.isCodeGenEnabled(isAccessAllowed());
    }

    // Register a listener for this intParameterBase value.
    public void addListener(EventListener listener)
    {
        assert CodeGenAssertions.isCodeGenEnabled(listener != null);
        assert CodeGenAssertions.isCodeGenEnabled(isAccessAllowed());
        assert CodeGenAssertions.isCodeGenEnabled(!isDisposed());

        // The shared map is created lazily on the first listener added to any instance.
        if(listenerSupports == null) {
            listenerSupports = new HashMap();
        }

        ListenerSupport support = (ListenerSupport)listenerSupports.get(this);
        if(support == null) {
            support = new ListenerSupport();
            listenerSupports.put(this, support);
        }

        support.addListener(listener);
    }

    // Remove a listener for this intParameterBase value.
    public void removeListener(EventListener listener)
    {
        assert CodeGenAssertions.isCodeGenEnabled(isAccessAllowed());
        // The assertion expects some listener to have been added before a remove; without
        // assertions a missing map is ignored.
        assert CodeGenAssertions.isCodeGenEnabled(listenerSupports != null);

        if(listenerSupports != null) {
            ListenerSupport support = (ListenerSupport)listenerSupports.get(this);
            if(support != null) {
                support.removeListener(listener);
                // The entry is dropped once its last listener is gone, so an unused parameter
                // leaves nothing in the static map.
                if(support.getListenerCount() == 0) {
                    listenerSupports.remove(this);
                }
            }
        }
    }

    // Create an event describing a change of the secondary value.
    public FieldEvent createSecondaryEvent()
    {
        assert CodeGenAssertions.isCodeGenEnabled(isAccessAllowed());
        return new FieldEvent(this, getDomain().secondaryValueField());
    }

    // Get the current secondary value of this intParameterBase.
    public int getSecondaryValue()
    {
        assert CodeGenAssertions.isCodeGenEnabled(isAccessAllowed());
        return secondaryValue;
    }

    // Set the current secondary value of this intParameterBase.
    public final void setSecondaryValue(int secondaryValue)
    {
        assert CodeGenAssertions.isCodeGenEnabled(isAccessAllowed());
        // Same record, apply, commit order as setValue, but for the secondary field.
        ChangeRecorder recorder = ChangeRecorder.get(this);
        if(recorder != null) {
            recorder.record(createSecondaryEvent(), secondaryValue);
        }

        setSecondaryValueClamped(secondaryValue);

        if(recorder != null) {
            recorder.commit();
        }
    }

    // Set the current secondary value of this intParameterBase.  The value
    // will be limited to the valid range so this call will never fail.
    protected void setSecondaryValueClamped(int secondaryValue)
    {
        assert CodeGenAssertions.isCodeGenEnabled(isAccessAllowed());
        assert CodeGenAssertions.isCodeGenEnabled(isAccessAllowed());
        // Full int range again, so no value is changed unless a subclass overrides this.
        secondaryValue = Math.min(Math.max(secondaryValue, Integer.MIN_VALUE), Integer.MAX_VALUE);
        setSecondaryClampedValue(secondaryValue);
    }

    // Set the current secondary value of this intParameterBase.  The value
    // must already be valid on entry to this function.
    protected void setSecondaryClampedValue(int secondaryValue)
    {
        assert CodeGenAssertions.isCodeGenEnabled(secondaryValue >= Integer.MIN_VALUE);
        assert CodeGenAssertions.isCodeGenEnabled(secondaryValue <= Integer.MAX_VALUE);

        assert CodeGenAssertions.isCodeGenEnabled(isAccessAllowed());

        // Equal secondary values fire no change hooks or events.
        if(secondaryValue != this.secondaryValue) {
            notifyChanging(getDomain().secondaryValueField(), this, secondaryValue);

            int oldSecondaryValue = this.secondaryValue;
            this.secondaryValue = secondaryValue;
            // Notify subclass about change.
            onSecondaryValueChanged(oldSecondaryValue);

            if(secondaryListenerSupports != null) {
                ListenerSupport support = (ListenerSupport) secondaryListenerSupports.get(this);
                if(support != null) {
                    support.fireValueChanged(createSecondaryEvent(), secondaryValue, oldSecondaryValue);
                }
            }
        }
    }

    // Called when the secondary value of the intParameterBase has changed.
    protected void onSecondaryValueChanged(int oldValue)
    {
        assert CodeGenAssertions.isCodeGenEnabled(isAccessAllowed());
    }

    // Register a listener for this intParameterBase secondary value.
    public void addSecondaryListener(EventListener listener)
    {
        assert CodeGenAssertions.isCodeGenEnabled(listener != null);
        assert CodeGenAssertions.isCodeGenEnabled(isAccessAllowed());
        assert CodeGenAssertions.isCodeGenEnabled(!isDisposed());

        // Kept separate from listenerSupports so primary and secondary listeners are notified
        // independently.
        if(secondaryListenerSupports == null) {
            secondaryListenerSupports = new HashMap();
        }

        ListenerSupport support = (ListenerSupport)secondaryListenerSupports.get(this);
        if(support == null) {
            support = new ListenerSupport();
            secondaryListenerSupports.put(this, support);
        }

        support.addListener(listener);
    }

    // Remove a listener for this intParameterBase secondary value.
    public void removeSecondaryListener(EventListener listener)
    {
        assert CodeGenAssertions.isCodeGenEnabled(isAccessAllowed());
        assert CodeGenAssertions.isCodeGenEnabled(secondaryListenerSupports != null);

        if(secondaryListenerSupports != null) {
            ListenerSupport support = (ListenerSupport)secondaryListenerSupports.get(this);
            if(support != null) {
                support.removeListener(listener);
                // The last secondary listener removed also removes this object's map entry.
                if(support.getListenerCount() == 0) {
                    secondaryListenerSupports.remove(this);
                }
            }
        }
    }

    /**
     * Static and shared by all instances, keyed by instance; raw HashMap values are
     * ListenerSupport.
     */
    private static HashMap listenerSupports = null;
    private static HashMap secondaryListenerSupports = null;

    protected int value;

    protected int secondaryValue;

    @Override
    public Group toGroup()
    {
        return asDocumentObject();
    }

    @Override
    public Device2 getHostContext()
    {
        return getDomain();
    }

    @Override
    public Context2 asCore()
    {
        return asDocumentObject();
    }

    @Override
    public Clip2 getStateContext()
    {
        return getDomain();
    }

    @Override
    public Object clone()
    {
        return asDocumentObject();
    }

}
