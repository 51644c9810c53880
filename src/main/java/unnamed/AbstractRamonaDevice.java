/*
 * Base device that answers its interface accessors in two ways: each get...() accessor returns the
 * RamonaComponentType singleton, and each as...() view and clone return getDeviceCore, which asks
 * that singleton to copy this object. Subclasses call initializeDevice during their own
 * initialization, and it does nothing here.
 */
package unnamed;

import com.drarovan.ramona.core.InvariantFailedException;

public abstract class AbstractRamonaDevice extends AbstractTimelineBase implements RamonaComponentModel
{
    protected AbstractRamonaDevice()
    {
    }

    protected final void initializeDevice()
    {
    }

    public RamonaComponent getDeviceCore()
    {
        // The casts need the runtime object to be a RamonaComponent, or a ClassCastException is
        // thrown. Nothing is cached, so copy is called again on every as...() call.
        return (RamonaComponent) RamonaComponentType.INSTANCE.copy( (com.drarovan.ramona.core.Context2) (RamonaComponent) this );
    }

    public RamonaComponentType getDeviceType()
    {
        return RamonaComponentType.INSTANCE;
    }

    @Override
    public void checkInvariants() throws InvariantFailedException
    {
        // Adds no checks of its own, so only the inherited invariants are verified.
        super.checkInvariants();
    }

    @Override
    public CellWidget getCellWidget()
    {
        return getDeviceType();
    }

    @Override
    public AbstractTimelineBase asAbstractTimelineBase()
    {
        return getDeviceCore();
    }

    @Override
    public TextContext getTextContext()
    {
        return getDeviceType();
    }

    @Override
    public com.drarovan.ramona.core.Context2 asContext2()
    {
        return getDeviceCore();
    }

    @Override
    public PeerBounds getPeerBounds()
    {
        return getDeviceType();
    }

    @Override
    public EditorBounds asEditorBounds()
    {
        return getDeviceCore();
    }

    @Override
    public PeerInput getPeerInput()
    {
        return getDeviceType();
    }

    @Override
    public Component asComponent()
    {
        return getDeviceCore();
    }

    @Override
    public PeerTiming getPeerTiming()
    {
        return getDeviceType();
    }

    @Override
    public EditorDelegate asEditorDelegate()
    {
        return getDeviceCore();
    }

    @Override
    public com.drarovan.ramona.core.Group asGroup()
    {
        return getDeviceCore();
    }

    @Override
    public BwpContext getBwpContext()
    {
        return getDeviceType();
    }

    @Override
    public Object clone()
    {
        // Returns the type's copy instead of using Object.clone, so no CloneNotSupportedException
        // can arise here.
        return getDeviceCore();
    }
}
