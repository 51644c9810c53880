package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

/**
 * A node of the document model at the device type level: a group that is also a context. Each
 * node answers its type descriptors and copies itself as each level of its chain.
 */
public abstract class DeviceTypeNode extends Group implements Context2 {

    protected DeviceTypeNode() {
    }

    public abstract DeviceTypeDescriptor getDeviceTypeDescriptor();

    public abstract DeviceTypeNode copyAsDeviceType();

    public abstract Device2 getDevice2();

    public abstract Context2 copyAsContext2();

    public abstract Group copyAsGroup();

    public abstract Clip2 getClip2();
}
