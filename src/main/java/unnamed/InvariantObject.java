package unnamed;

import com.drarovan.ramona.core.Context2;

/**
 * The invariant object kind: the concrete level under AbstractInvariantObject, which its accessors
 * answer as this object at each level of its class chain.
 */
public abstract class InvariantObject extends AbstractInvariantObject implements Context2, unnamed.render.TimelineClipRenderer
{
}
