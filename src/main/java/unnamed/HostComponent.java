package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

/**
 * The accessors of a host object: each level of its class chain, and each level of its type
 * descriptor chain.
 */
public interface HostComponent
{
    DetectorBase toWidgetFactory();

    BaseComponent toHostView();

    Device2 toLayoutFactory();

    Context2 toContext();

    ContextAlt toCatalogFactory();

    AbstractIndexedNode toTransport();

    TextContext toTrackFactory();

    BaseHandle toRoot();

    Track4 toStyleFactory();

    BaseObject toRegistry();

    Group toHandle();

    Clip2 toSurface();

    Object clone();
}
