package unnamed;

import com.drarovan.ramona.core.Context2;

/**
 * Base of the device host classes: a model object that hosts a device.
 */
public abstract class AbstractBase extends BaseHandle implements Context2, ValueContainer, com.drarovan.ramona.core.PropertyOwner, HostView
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
    public abstract RootNode getRootContract();

    public abstract AbstractBase asBase();

    public abstract Device2 asDevice();

    public abstract com.drarovan.ramona.core.Context2 asContext();

    public abstract RootSource asRootSource();

    public abstract DeviceBase asValueCurve();

    public abstract RootNode asAutomationSource();

    public abstract DeviceBase asEnvelope();

    public abstract RootSettings asRootSettings();

    public abstract HostCore asHostCore();

    public abstract RootPanel asRootPanel();

    public abstract HostModel asHostModel();

    public abstract Track4 asTrack();

    public abstract BaseObject asBaseObject();


    public abstract Clip2 asClip();

	// The ports, parameters and latency of the hosted device.

	private final java.util.List<ParameterFactory> inputs = new java.util.ArrayList<>();
	private final java.util.List<ParameterFactory> outputs = new java.util.ArrayList<>();
	private final java.util.List<ParameterSpec> parameters = new java.util.ArrayList<>();
	private int reportedLatency;

	/**
	 * Gives the device its ports and parameters afresh: the lists are emptied, then createPorts
	 * fills them.
	 */
	protected void setupDefaults()
	{
		inputs.clear();
		outputs.clear();
		parameters.clear();
		createPorts();
	}

	protected void addInput(final ParameterFactory input)
	{
		inputs.add(input);
	}

	protected void addOutput(final ParameterFactory output)
	{
		outputs.add(output);
	}

	protected void addParameter(final ParameterSpec parameter)
	{
		parameters.add(parameter);
	}

	/** Whether the project's insert latency adds to this device's latency; devices that add it say so. */
	protected boolean hasInsertLatency()
	{
		return false;
	}

	/** Whether the project's delay latency adds to this device's latency; devices that add it say so. */
	protected boolean hasDelayLatency()
	{
		return false;
	}

	/** Whether the device looks one engine block ahead, which adds a block to its latency. */
	protected boolean usesLookahead()
	{
		return false;
	}

	/** The unit getBaseLatency is stated in. */
	protected LatencyUnit getLatencyUnit()
	{
		return LatencyUnit.SAMPLES;
	}

	/** The device's own latency, before the project's extras, in getLatencyUnit. */
	protected int getBaseLatency()
	{
		return reportedLatency;
	}

	/** Stores the device's own latency, in getLatencyUnit. */
	protected void setReportedLatency(final int latency)
	{
		reportedLatency = latency;
	}

	// The identity of the hosted device.

	/** What the device is defined by: the id it was created under; references to it match on this. */
	protected Object definition;
	private String id;
	private String name;

	protected void setId(final String id)
	{
		this.id = id;
		this.definition = id;
	}

	protected void setName(final String name)
	{
		this.name = name;
	}

	/** A reference to the device by its definition. */
	public com.drarovan.flt.device.DeviceRef createRef()
	{
		return new com.drarovan.flt.device.DeviceSerializer(definition);
	}

	/** A property the device depends on changed: the state derived from it is brought up to date. */
	public void invalidate() {
		refreshState();
	}

	/** The name given with setName, or null. */
	protected final String getAssignedName()
	{
		return name;
	}
}
