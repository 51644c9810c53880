package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

/**
 * The accessors of a device node: each level of its class chain as the device root, and each
 * level of its type descriptor chain.
 */
public interface NodeContract
{
    DeviceType2 getDeviceType();

    NodeBase getNodeRoot();

    Device2 getInfo();

    Context2 getCoreObject();

    DetectorBase getDetector();

    DeviceRootBase getComponent();

    ContextAlt getHost();

    DeviceRootBase getIndexedNode();

    TextContext getTypeContext();

    DeviceRootBase getHandle();

    Track4 getTrack4();

    BaseObject getParameterInfo();

    Group getGroup();

    Clip2 getClip();

    Object clone();
}
