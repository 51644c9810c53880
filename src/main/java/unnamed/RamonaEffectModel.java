package unnamed;

import com.drarovan.flt.document.core.master.device.DeviceElement;

/**
 * The accessors of an effect: each level of its class chain, and each level of its type
 * descriptor chain.
 */
public interface RamonaEffectModel
{
    AbstractEffectType getAbstractEffectType();

    AbstractEffect asAbstractEffect();

    TextContext getTextContext();

    com.drarovan.ramona.core.Context2 asContext2();

    DeviceElementType getDeviceElementType();

    DeviceElement asDeviceElement();

    Host getHost();

    Owner asOwner();

    Track4 getTrack4();

    BaseObject asBaseObject();

    com.drarovan.ramona.core.Group asGroup();

    BwpContext getBwpContext();

    Object clone();
}
