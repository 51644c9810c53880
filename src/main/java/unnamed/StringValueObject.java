/*
 * Model object holding a label string, with optional undo recording and change listeners.
 * setLabelUndoable records the new value and then applies it, with applyLabel and setLabel in
 * between. setLabel ignores equal values; otherwise it records the attribute change, stores the
 * label, runs the onLabelChanged hook and notifies listeners. Listeners live in one static map
 * shared by all instances and keyed by object. An entry exists only while the object has at least
 * one listener, and is removed on dispose. The Verify checks run only when Java assertions are
 * enabled.
 */
package unnamed;

import com.drarovan.ramona.core.AttributeHandle;
import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.ChangeRecorder;
import java.util.HashMap;

public abstract class StringValueObject extends ModelObject implements Labeled
{

    protected ObjectTarget target;

    protected String label = "";
    
    protected StringValueObject()
    {
        super();
    }
    
    @Override
    public void dispose()
    {
        // Removes this object's listener entry, so the shared map does not keep a disposed object.
        assert Verify.isCodeGenEnabled( !isDisposed() );
        if ( listenerMap != null )
            {
                listenerMap.remove( this );
            }
        super.dispose();
    }
  
    public StringValue getModel()
    {
        return (StringValue)StringValueKind.INSTANCE.resolve( (Context2)this );
    }
    
    public StringValueKind getKind()
    {
        return StringValueKind.INSTANCE;
    }
    
    public ObjectTarget getTarget()
    {
        return target;
    }
    
    public AttributeHandle createHandle()
    {
        assert Verify.isCodeGenEnabled( isAccessAllowed() );
        return new AttributeHandle(this, getKind().getLabelAttribute());
    }
    
    /**
     * Returns the label for this object. 
     * The label names the object.
     */
    public String getLabel()
    {
        assert Verify.isCodeGenEnabled( isAccessAllowed() );
        return label;
    }

    public final void setLabelUndoable( final String label )
    {
        assert Verify.isCodeGenEnabled( isAccessAllowed() );
        // The recorder may be null. In that case the label still changes, but no undo step is
        // recorded.
        final ChangeRecorder undoStep = ChangeRecorder.forObject( this );
        if (undoStep != null)
        {
            // The change is recorded before applying it, and finish runs only after the label and
            // listeners are updated.
            undoStep.recordChange( createHandle(), label );
        }
        applyLabel( label );
        if (undoStep != null)
        {
            undoStep.finish();
        }
    }

    protected void applyLabel( final String label )
    {
        assert Verify.isCodeGenEnabled( isAccessAllowed() );
        setLabel( label );
    }

    protected void setLabel( final String newLabel )
    {
        assert Verify.isCodeGenEnabled( isAccessAllowed() );
        assert Verify.isCodeGenEnabled( newLabel != null );
        // Setting the same text again is a no-op: no record, no hook, no event. A null label fails
        // here with NullPointerException when assertions are off.
        if (!newLabel.equals( label ))
        {
            // Recorded before the field changes.
            recordAttributeChange( getKind().getLabelAttribute(), this, newLabel );
            // The old value is kept so the hook and the event can report both values.
            final String oldLabel = label;
            label = newLabel;
            onLabelChanged( oldLabel );
            if (listenerMap != null)
            {
                final ChangeSupport support = (ChangeSupport)listenerMap.get( this );
                if (support  != null)
                    support.fireValueChanged( createHandle(), newLabel, oldLabel);
            } 
        }
    }

    protected void onLabelChanged( final String oldLabel )
    {
        assert Verify.isCodeGenEnabled( isAccessAllowed() );
    }

    /**
     * Adds a listener to this object. Messages are sent to the listener whenever
     * the label was changed. 
     */
    public void addListener( final EventListener listener )
    {
        assert Verify.isCodeGenEnabled( listener != null);
        assert Verify.isCodeGenEnabled( isAccessAllowed() );
        assert Verify.isCodeGenEnabled( !isDisposed() );
        if (listenerMap == null)
        {
            // Created lazily on the first listener by any instance, then shared by every instance
            // through the static field.
            listenerMap = new HashMap();
        }
        ChangeSupport support = (ChangeSupport) listenerMap.get(this);
        if (support == null)
        {
            support = new ChangeSupport();
            listenerMap.put(this, support );
        }
        // Adding the same listener twice is left to ChangeSupport.
        support.addListener( listener );
    }
    
    /**
     * Removes a listener from this object.
     */
    public void removeListener( final EventListener listener )
    {
        assert Verify.isCodeGenEnabled( isAccessAllowed() );
        assert Verify.isCodeGenEnabled( listenerMap != null );
        if (listenerMap != null)
        {
            final ChangeSupport support = (ChangeSupport) listenerMap.get( this );
            if (support  != null)
            {
                support.removeListener( listener );
                // Drops the map entry when the last listener is removed, so addListener later
                // starts a fresh ChangeSupport.
                if (support.getListenerCount() == 0)
                {
                    listenerMap.remove(  this );
                }
            }
        } 
    }
    
    @Override
    public ModelObjectKind getModelObjectKind()
    {
        return getKind();
    }

    @Override
    public ModelObject asModelObject()
    {
        return getModel();
    }

    /**
     * Raw, static and unsynchronized; keyed by instance, so entries use the objects' own equality.
     */
    private static HashMap listenerMap;
    
	@Override
	public Device2 getDevice2() {
		 return getKind();
		
	}

	@Override
	public Context2 asContext2() {
		 return getModel();
		
	}

	@Override
	public Group asGroup() {
		return getModel();
		
	}

	@Override
	public Clip2 getClip2() {
		return getKind();

	}

	@Override
	public Object clone() {
		return getModel();
		}
}
