package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

/**
 * The accessors of a device root: each level of its class chain as the root node, and each level
 * of its type descriptor chain.
 */
public interface RootContract
{
    Margins getPaddedMargins();

    AbstractRootBase getRoot();

    Device2 getInfo();

    Context2 getCoreObject();

    DetectorBase getDetector();

    BaseComponent getComponent();

    ContextAlt getHost();

    AbstractIndexedNode getIndexedNode();

    TextContext getTypeContext();

    BaseHandle getHandle();

    Track4 getTrack4();

    BaseObject getParameterInfo();

    Group getGroup();

    Clip2 getClip();

    Object clone();
}
