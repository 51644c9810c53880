package unnamed;

import com.drarovan.ramona.core.Context2;

/**
 * The accessors of a layer: each level of its class chain, and each level of its type
 * descriptor chain.
 */
public interface LayerNode
{
    DetectorBase getComponentType();

    BaseComponent asComponent();

    Device2 getDevice();

    com.drarovan.ramona.core.Context2 getCoreObject();

    ContextAlt getHostContext();

    SourceAlt getFactoryNode();

    TextContext getHostRoot();

    BaseHandle getParentNode();

    Track4 getHostDesc();

    BaseObject getHostSpec();

    com.drarovan.ramona.core.Group getGig();

    Clip2 getTypeDescriptor();

    Object clone();
}
