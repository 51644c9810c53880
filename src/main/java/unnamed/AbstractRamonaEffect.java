/*
 * Base effect whose get...() accessors all go through getEffectType, while its as...() views and
 * clone all go through the abstract createEffectCore. As written, getEffectType throws
 * IllegalStateException, so those getters fail unless a subclass overrides it. initializeEffect
 * does nothing.
 */
package unnamed;

import com.drarovan.flt.document.core.master.device.DeviceElement;

public abstract class AbstractRamonaEffect extends AbstractEffect implements RamonaEffectModel
{
    protected AbstractRamonaEffect()
    {
    }

    protected final void initializeEffect()
    {
    }

    /**
     * Called afresh by each as...() view and by clone, so the subclass decides whether those calls
     * share one core.
     */
    public abstract RamonaEffect createEffectCore();

    public HardwareNoteSource getEffectType()
    {
        // Every getter here, including getAbstractEffectType and getBwpContext, reaches this throw
        // when it is not overridden.
        throw new IllegalStateException();
    }

    @Override
    public AbstractEffectType getAbstractEffectType()
    {
        return getEffectType();
    }

    @Override
    public AbstractEffect asAbstractEffect()
    {
        return createEffectCore();
    }

    @Override
    public TextContext getTextContext()
    {
        return getEffectType();
    }

    @Override
    public com.drarovan.ramona.core.Context2 asContext2()
    {
        return createEffectCore();
    }

    @Override
    public DeviceElementType getDeviceElementType()
    {
        return getEffectType();
    }

    @Override
    public DeviceElement asDeviceElement()
    {
        return createEffectCore();
    }

    @Override
    public Host getHost()
    {
        return getEffectType();
    }

    @Override
    public Owner asOwner()
    {
        return createEffectCore();
    }

    @Override
    public Track4 getTrack4()
    {
        return getEffectType();
    }

    @Override
    public BaseObject asBaseObject()
    {
        return createEffectCore();
    }

    @Override
    public com.drarovan.ramona.core.Group asGroup()
    {
        return createEffectCore();
    }

    @Override
    public BwpContext getBwpContext()
    {
        return getEffectType();
    }

    @Override
    public Object clone()
    {
        return createEffectCore();
    }
}
