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

    // Hooks of the subclass DeviceBase (its @Override members).
    public abstract RootContract getRootContract();

    public abstract AbstractBase asBase();

    public abstract Device2 asDevice();

    public abstract com.drarovan.ramona.core.Context2 asContext();

    public abstract RootSource asRootSource();

    public abstract ValueCurve asValueCurve();

    public abstract AutomationSource asAutomationSource();

    public abstract AutomationEnvelope asEnvelope();

    public abstract RootSettings asRootSettings();

    public abstract HostCore asHostCore();

    public abstract RootPanel asRootPanel();

    public abstract HostModel asHostModel();

    public abstract Track4 asTrack();

    public abstract BaseObject asBaseObject();


    public abstract Clip2 asClip();
}
