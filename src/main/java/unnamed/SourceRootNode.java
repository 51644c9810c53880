package unnamed;

import com.drarovan.ramona.core.Context2;

/**
 * The source root node kind: the concrete level under AbstractSourceNode, which its accessors answer
 * as this object at each level of its class chain.
 */
public abstract class SourceRootNode extends AbstractSourceNode implements Context2, unnamed.render.TimelineClipRenderer
{
}
