package unnamed;

/**
 * Every asX accessor resolves to one of two objects: the shared RootNode singleton or the view
 * adapted from this instance.
 */
public abstract class DeviceBase extends AbstractBase implements DeviceHost {
	protected DeviceBase() {
	}

	protected void initialize() {
	}

	public HostView getHostView() {
		// Adapts this instance through the shared root, so the result is whatever
		// RootNode.INSTANCE.adapt returns for it.
		return (HostView)RootNode.INSTANCE.adapt((HostView)this);
	}

	public RootNode getRoot() {
		return RootNode.INSTANCE;
	}

	@Override
	public RootContract getRootContract() {
		return this.getRoot();
	}

	@Override
	public AbstractBase asBase() {
		return this.getHostView();
	}

	@Override
	public Device2 asDevice() {
		return this.getRoot();
	}

	@Override
	public com.drarovan.ramona.core.Context2 asContext() {
		return this.getHostView();
	}

	@Override
	public RootSource asRootSource() {
		return this.getRoot();
	}

	@Override
	public ValueCurve asValueCurve() {
		return this.getHostView();
	}

	@Override
	public AutomationSource asAutomationSource() {
		return this.getRoot();
	}

	@Override
	public AutomationEnvelope asEnvelope() {
		return this.getHostView();
	}

	@Override
	public RootSettings asRootSettings() {
		return this.getRoot();
	}

	@Override
	public HostCore asHostCore() {
		return this.getHostView();
	}

	@Override
	public RootPanel asRootPanel() {
		return this.getRoot();
	}

	@Override
	public HostModel asHostModel() {
		return this.getHostView();
	}

	@Override
	public Track4 asTrack() {
		return this.getRoot();
	}

	@Override
	public BaseObject asBaseObject() {
		return this.getHostView();
	}

	@Override
	public com.drarovan.ramona.core.Group asGroup() {
		return this.getHostView();
	}

	@Override
	public Clip2 asClip() {
		return this.getRoot();
	}

	/**
	 * Returns the adapted host view rather than a copy of this object.
	 */
	@Override
	public Object clone() {
		return this.getHostView();
	}

	private boolean constructed;

	/** First step of a device's set-up: prepares the levels below it. */
	protected void initDevice() {
		prepare();
	}

	/** Gives the device its ports and parameters; runs after initDevice. */
	protected void initDeviceFields() {
		setupDefaults();
	}

	/** Last step of the set-up: locks the init and marks the device as constructed. */
	protected void finishConstruction() {
		lockInit();
		constructed = true;
	}

	/** Whether finishConstruction ran. */
	public boolean isConstructed() {
		return constructed;
	}
}
