package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

/**
 * The accessors of a boolean parameter: each level of its class chain, and each level of its type
 * descriptor chain.
 */
public interface BooleanParameterHandle
{
    void dispose();

    DetectorBase getDocument();

    BaseComponent getRootParameter();

    Device2 getTransport();

    Context2 getBrowser();

    ContextAlt getTrack();

    SourceAlt getSession();

    TextContext getModel();

    BaseHandle getDevice();

    Track4 getChain();

    BaseObject getClip();

    Group getPresetBank();

    Clip2 getDeviceInfo();

    Object clone();
}
