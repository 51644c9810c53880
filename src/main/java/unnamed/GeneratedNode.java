package unnamed;

import com.drarovan.ramona.core.Context2;

/**
 * Base of the node classes that delegate to a node they create.
 */
public abstract class GeneratedNode extends BaseComponent implements Context2
{
    protected GeneratedNode()
    {
    }
}
