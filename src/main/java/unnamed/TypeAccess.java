package unnamed;

import com.drarovan.flt.document.core.master.device.DescriptorType;
import com.drarovan.flt.document.core.master.device.DeviceNodeBase;
import com.drarovan.flt.document.core.master.device.MetaType;
import com.drarovan.flt.document.core.master.device.SelfNode;
import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

/**
 * The accessors of a device type node: each level of its class chain as the node itself, and each
 * level of its type descriptor chain.
 */
public interface TypeAccess {

    Context2 getNode();

    Device2 getTypeDescriptor();

    DescriptorType getDescriptorType();

    DeviceNodeBase asBase();

    MetaType getMetaType();

    SelfNode asSelfNode();

    DetectorBase getSpec();

    BaseComponent asVariant();

    ContextAlt getKind();

    AbstractIndexedNode asAnchor();

    TextContext getOwnerType();

    BaseHandle asMapping();

    Track4 getRegistry();

    BaseObject asSource();

    Group asGroup();

    Clip2 getFlags();

    Object clone();
}
