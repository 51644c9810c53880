package unnamed;

import com.drarovan.ramona.core.Context2;

/**
 * A timed node as it is made by its descriptor.
 */
public abstract class NodeImpl extends TimedNode implements Context2, ParameterInfo, ContextSpec
{
    protected NodeImpl()
    {
    }
}
