package unnamed;

import com.drarovan.ramona.core.Context2;

/**
 * Base of the effect classes: a model object that processes the signal of a device.
 */
public abstract class AbstractEffect extends Owner implements Context2
{
    protected AbstractEffect()
    {
    }
}
