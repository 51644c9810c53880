package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

/**
 * The accessors of a device group: each level of its class chain, and each level of its type
 * descriptor chain.
 */
public interface DeviceGroupSpec
{
    Context2 copyAsContext();

    Device2 getTypeAsDevice();

    DeviceGroupBaseType getTypeAsDeviceGroupBase();

    DeviceGroupBase copyAsDeviceGroupBase();

    ModulationTarget copyAsModulationTarget();

    ModulationTargetType getTypeAsModulationTarget();

    LayeredObjectType getTypeAsLayeredObject();

    LayeredObject copyAsLayeredObject();

    DetectorBase getTypeAsBinding();

    BaseComponent copyAsBinding();

    ContextAlt getTypeAsContextAlt();

    AbstractIndexedNode copyAsIndexedNode();

    TextContext getTypeAsBounds();

    BaseHandle copyAsHandle();

    Track4 getTypeAsTrack();

    BaseObject copyAsBaseObject();

    Group copyAsGroup();

    Clip2 getTypeAsClip();

    Object clone();
}
