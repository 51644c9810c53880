package unnamed;

import com.drarovan.ramona.core.Context2;

/**
 * Base of the device root classes.
 */
public abstract class AbstractRootBase extends BaseComponent implements Context2
{
    protected AbstractRootBase()
    {
    }
}
