/*
 * Describes SampleReferenceState nodes through a single shared instance that declares two
 * properties: a sample reference (id 1204) and a waveform observer (id 3571). Each generic bridge
 * override casts the DocumentNode to SampleReferenceState and forwards it to a typed method. That
 * method switches on the property or operation id, handles the two ids itself and hands any other
 * id to the superclass. Property objects are built lazily and kept in static fields. Nodes come
 * from createNode, matching the class that getNodeClass reports.
 */
package unnamed;

import com.drarovan.ramona.core.DocumentNode;
import com.drarovan.ramona.core.Gig;

import java.util.List;

public class SampleReferenceHandle
    extends Device2
{
    /**
     * The constructor is private, so this is the only instance, and each property object built
     * below receives it.
     */
    public static final SampleReferenceHandle INSTANCE = new SampleReferenceHandle();

    /**
     * Built on first use by the getters below. The ids they pass, 1204 and 3571, must match the
     * case labels in the switch methods, or those properties fall through to the superclass.
     */
    private static Parameter3 referenceProperty;
    private static AtomObserver waveformProperty;

    private SampleReferenceHandle()
    {
        super("sample_reference_handle", 475);
    }

    @Override
    public void initialize()
    {
        setValue(getPropertyHost().getType().getName());
    }

    @Override
    protected void registerProperties(final List list)
    {
        // Superclass properties are registered first, then the reference property, then the
        // waveform property.
        super.registerProperties(list);
        addProperty(getReferenceProperty(), list);
        addProperty(getWaveformProperty(), list);
    }

    @Override
    public void resetState()
    {
        super.resetState();
    }

    @Override
    public Class getNodeClass()
    {
        return SampleReferenceState.class;
    }

    /**
     * Must agree with getNodeClass, since every bridge method casts nodes to SampleReferenceState.
     */
    protected SampleReferenceState createNode()
    {
        return new SampleReferenceState();
    }

    @Override
    public boolean isPersistent()
    {
        return false;
    }

    public Parameter3 getReferenceProperty()
    {
        // Created on the first call only; later calls return the same object.
        if (referenceProperty == null) {
            referenceProperty = new Parameter3("sample_reference",
                1204,
                INSTANCE,
                ReferenceKind.DEFAULT,
                StorageMode.SHARED,
                "sample_reference",
                false,
                392);
        }
        assert Asserts.check(referenceProperty != null);
        return referenceProperty;
    }

    
    public AtomObserver getWaveformProperty()
    {
        if (waveformProperty == null){
            waveformProperty = new AtomObserver("sample_waveform_updated",
                3571, INSTANCE, TransferStarter.getInstance(),
                new ActionParameter[] {},
                false);
            // Both flags are set only when the observer is first built, so every caller receives
            // it with them already present.
            waveformProperty.setValue("not_engine", Boolean.TRUE);
            waveformProperty.setValue("dont_send_to_slave", Boolean.TRUE);
        }
        assert Asserts.check(waveformProperty != null);
        return waveformProperty;
    }

    /**
     * For id 1204 this writes the field directly, while applyGigValue goes through
     * setSampleReference. Other ids go to the superclass's setGigBridge, not this class's
     * override, so the call does not loop back into this method.
     */
    protected void setGigValue(final SampleReferenceState obj, final int property, final Gig value)
    {
        assert Asserts.check(obj != null);
        // Id 0 is rejected when assertions are on.
        assert Asserts.check(property != 0);
        switch (property) {
        case 1204: {
            obj.sampleReference = (SampleReference) value;
        }
            break;
        default: {
            super.setGigBridge(obj, property, value);
        }
            break;
        }
    }

    /**
     * Returns the node's sample reference for id 1204; any other id is read through the superclass
     * implementation.
     */
    public Gig getGigValue(final SampleReferenceState obj, final int property)
    {
        assert Asserts.check(obj != null);
        assert Asserts.check(property != 0);
        switch (property) {
        case 1204: {
            return obj.getSampleReference();
        }
        default: {
            return super.getGigBridge(obj, property);
        }
        }
    }

    public void applyGigValue(final SampleReferenceState obj, final int property, final Gig value)
    {
        assert Asserts.check(obj != null);
        assert Asserts.check(property != 0);
        switch (property) {
        case 1204: {
            obj.setSampleReference((SampleReference) value);
        }
            break;
        default: {
            super.applyGigBridge(obj, property, value);
        }
            break;
        }
    }

    /**
     * For the reference property, setPointerValue calls setPointerListener and applyPointerValue
     * calls applyPointerListener. Other ids go to the matching superclass method.
     */
    protected void setPointerValue(final SampleReferenceState obj, final int property, final PointerListener value)
    {
        assert Asserts.check(obj != null);
        assert Asserts.check(property != 0);
        switch (property) {
        case 1204: {
            obj.setPointerListener(value);
        }
            break;
        default: {
            super.setPointerNode(obj, property, value);
        }
            break;
        }
    }

    protected void applyPointerValue(final SampleReferenceState obj, final int property, final PointerListener value)
    {
        assert Asserts.check(obj != null);
        assert Asserts.check(property != 0);
        switch (property) {
        case 1204: {
            obj.applyPointerListener(value);
        }
            break;
        default: {
            super.applyPointerNode(obj, property, value);
        }
            break;
        }
    }

    /**
     * Only operation 3571, the waveform observer's id, is handled, and each call wraps the node in
     * a new DocumentObjectWrapper. Any other operation returns null without consulting the
     * superclass.
     */
    protected Object invokeArrayOperation(final SampleReferenceState obj, final int operation,
            final Object[] value)
    {
        assert Asserts.check(obj != null);
        assert Asserts.check(operation != 0);
        switch (operation) {
            case 3571: {
                return new DocumentObjectWrapper(obj);
            }
            default: {
                return null;
            }
        }
    }

    protected void setObjectValue(final SampleReferenceState obj, final int property, final Object value)
    {
        assert Asserts.check(obj != null);
        assert Asserts.check(property != 0);
        // Unlike the other setters, a null value is rejected when assertions are on.
        assert Asserts.check(value != null);
        switch (property) {
            case 3571: {
                obj.setWaveform((DocumentObjectWrapper) value);
                break;
            }
            default: {
                super.setObjectBridge(obj, property, value);
                break;
            }
        }
    }

    /**
     * Attach pairs with applyPointerBridge and detach with setPointerBridge. Unknown ids fall
     * through to those same methods in the superclass.
     */
    protected void attachPointerValue(final SampleReferenceState obj, final int property,
            final PointerListener value)
    {
        assert Asserts.check(obj != null);
        assert Asserts.check(property != 0);
        switch (property) {
            case 3571: {
                obj.attachPointerListener(value);
                break;
            }
            default: {
                super.applyPointerBridge(obj, property, value);
                break;
            }
        }
    }

    protected void detachPointerValue(final SampleReferenceState obj, final int property,
            final PointerListener value)
    {
        assert Asserts.check(obj != null);
        assert Asserts.check(property != 0);
        switch (property) {
            case 3571: {
                obj.detachPointerListener(value);
                break;
            }
            default: {
                super.setPointerBridge(obj, property, value);
                break;
            }
        }
    }



    /**
     * Each override from here on casts the node to SampleReferenceState, so a node of any other
     * class throws ClassCastException.
     */
    @Override
    protected void setPointerBridge(final DocumentNode obj, final int property,
        final PointerListener value)
{
    // setPointerBridge maps to detaching a listener from the waveform id, not to setting one.
    this.detachPointerValue((SampleReferenceState) obj, property,
        value);
}

@Override
protected void applyPointerBridge(final DocumentNode obj,
    final int property, final PointerListener value)
{
    this.attachPointerValue((SampleReferenceState) obj, property,
        value);
}

@Override
protected void setObjectBridge(final DocumentNode bridge,
    final int property, final Object value)
{
    this.setObjectValue((SampleReferenceState) bridge, property,
        value);
}

@Override
protected Object invokeArrayBridge(final DocumentNode obj,
    final int operation, final Object[] value)
{
    return invokeArrayOperation((SampleReferenceState) obj, operation,
        value);
}

@Override
protected void applyPointerNode(final DocumentNode node,
    final int property, final PointerListener pointer)
{
    this.applyPointerValue((SampleReferenceState) node, property,
        pointer);
}

@Override
protected void setPointerNode(final DocumentNode bridge,
    final int property, final PointerListener value)
{
    this.setPointerValue((SampleReferenceState) bridge, property,
        value);
}

@Override
public void applyGigBridge(final DocumentNode obj, final int property,
    final Gig value)
{
    applyGigValue((SampleReferenceState) obj, property, value);
}

@Override
protected void setGigBridge(final DocumentNode obj, final int property,
    final Gig value)
{
    this.setGigValue((SampleReferenceState) obj, property, value);
}

@Override
public Gig getGigBridge(final DocumentNode obj, final int property)
{
    return this.getGigValue((SampleReferenceState) obj, property);
}

/**
 * Bridge nodes are made by createNode, so they are always of the class getNodeClass reports.
 */
@Override
protected Gig createBridgeNode()
{
    return createNode();
}
}
