package unnamed;

import com.drarovan.ramona.core.Context2;

/**
 * Base of the device host classes: a model object that hosts a device.
 */
public abstract class AbstractBase extends BaseObject implements Context2
{
	protected AbstractBase()
	{
	}
}
