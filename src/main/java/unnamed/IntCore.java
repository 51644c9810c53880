package unnamed;

import com.drarovan.ramona.core.Context2;

/**
 * An int parameter as its type descriptor hands it out.
 */
public abstract class IntCore extends AbstractIntParameter2 implements Context2
{
    protected IntCore()
    {
    }
}
