package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

/**
 * A device with a modulation panel, and the views of it that its descriptor and the device it
 * resolves to give.
 */
public interface ModulationBase {

    DescriptorInfo getDescriptorInfo();

    DeviceBase getDeviceBase();

    TextContext getTextContext();

    Context2 getContext();

    ItemKind getItemType();

    DefaultConverter getItemHandle();

    ItemType getType();

    Target getTarget();

    Group getGroup();

    Clip2 getClip();
}
