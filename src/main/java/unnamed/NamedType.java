package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

/**
 * The accessors of a named type: each level of its class chain, and each level of its type
 * descriptor chain.
 */
public interface NamedType
{
    AudioFileBase getPeerType();

    BaseNode copyAsComponent();

    Device2 getDeviceType();

    Context2 copyAsContext();

    TypeDescriptor getTimingType();

    CoreNamedType copyAsDelegate();

    Group copyAsGroup();

    Clip2 getClipType();

    Object clone();
}
