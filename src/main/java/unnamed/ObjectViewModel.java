package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

/**
 * The accessors of an object view: each level of its class chain, and each level of its type
 * descriptor chain.
 */
public interface ObjectViewModel
{
    DetectorBase getDetector();

    BaseComponent getComponent();

    Device2 getDevice();

    Context2 getContext();

    ContextAlt getContextAlt();

    AbstractIndexedNode getIndexedNode();

    TextContext getTypeContext();

    BaseHandle getHandle();

    Track4 getTrack();

    BaseObject getBaseObject();

    Group getGroup();

    Clip2 getClip();

    Object clone();
}
