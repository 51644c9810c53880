package unnamed;

import com.drarovan.ramona.core.Context2;

/**
 * A router proxy as its type descriptor hands it out.
 */
public abstract class RouterProxy extends AbstractRouterProxy implements Context2
{
    protected RouterProxy()
    {
    }
}
