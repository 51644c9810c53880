package unnamed;

/**
 * The primary form of a named component: a platform handle that is also a context and a node.
 */
public abstract class PrimaryHandle extends AbstractPlatformHandle
    implements com.drarovan.ramona.core.Context2, PrimaryNode
{
    protected PrimaryHandle() {
    }
}
