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

	/**
	 * Set-up hook: a device creates its input and output ports here.
	 */
	protected void createPorts()
	{
	}

	/**
	 * Hook told of the total latency of the chain the device sits in, in samples.
	 */
	protected void applyLatency(final int totalLatency)
	{
	}
}
