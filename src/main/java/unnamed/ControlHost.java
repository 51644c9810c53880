package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

/**
 * The accessors of a control adapter: each level of its class chain, and each level of its type
 * descriptor chain.
 */
public interface ControlHost
{
    LabelSource getLabel();

    ControlBase getBase();

    Device2 getDevice();

    Context2 getCoreObject();

    DetectorBase getDetector();

    CoreHandle getComponent();

    ContextAlt getHost();

    CoreHandle getIndexedNode();

    TextContext getTypeContext();

    CoreHandle getHandle();

    Track4 getTrack();

    CoreHandle getObject();

    CoreHandle getGroup();

    Clip2 getClip();

    Object clone();
}
