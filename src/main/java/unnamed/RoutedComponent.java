package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

/**
 * The accessors of a router proxy: each level of its class chain, and each level of its type
 * descriptor chain.
 */
public interface RoutedComponent
{
    DetectorBase getDetector();

    BaseComponent getBaseComponent();

    Device2 getTextContext();

    Context2 getCoreObject();

    ContextAlt getHost();

    AbstractIndexedNode getSourceNode();

    TextContext getTypeContext();

    BaseHandle getHandle();

    Track4 getTrackContext();

    BaseObject getBaseObject();

    Group getGroup();

    Clip2 getClip();

    Object clone();
}
