package unnamed;

/**
 * The accessors of a delegating node: each level of its class chain, and each level of its type
 * descriptor chain.
 */
public interface GeneratedNodeInterface
{
    GeneratedNodeDescriptor getGeneratedNodeDescriptor();

    GeneratedNode copyAsGeneratedNode();

    Device2 getDevice2();

    com.drarovan.ramona.core.Context2 copyAsContext2();

    DetectorBase getDetectorBase();

    BaseComponent copyAsBaseComponent();

    ContextAlt getContextAlt();

    AbstractIndexedNode copyAsAbstractIndexedNode();

    TextContext getTypeContext();

    BaseHandle copyAsBaseHandle();

    Track4 getTrack4();

    BaseObject copyAsBaseObject();

    com.drarovan.ramona.core.Group copyAsGroup();

    Clip2 getClip2();

    Object clone();
}
