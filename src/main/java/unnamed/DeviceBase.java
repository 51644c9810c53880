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

	public DeviceBase getHostView() {
		// Adapts this instance through the shared root, so the result is whatever
		// RootNode.INSTANCE.adapt returns for it.
		return (DeviceBase)RootNode.INSTANCE.adapt((HostView)this);
	}

	public RootNode getRoot() {
		return RootNode.INSTANCE;
	}

	@Override
	public RootNode getRootContract() {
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
	public DeviceBase asValueCurve() {
		return this.getHostView();
	}

	@Override
	public RootNode asAutomationSource() {
		return this.getRoot();
	}

	@Override
	public DeviceBase asEnvelope() {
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


	// The device model's set-up state (DeviceModel.initialize): what the spec gave the device.
	private String uuid;
	private String category;
	private java.util.UUID descriptorId;
	private Object parentSpec;
	private int descriptorFlags;
	private Object kind;
	private int version;
	private int slot;
	private int state;
	private Object options;
	private com.drarovan.ramona.core.Reference catalogRef;
	private int index;
	private Object source;
	private Object format;
	private Object layout;
	private Object size;
	private Object target;
	private ParameterOwnerFactory.Owner parameterOwner;
	/** The host's handle of the device: the reference of its binding. */
	protected Object handle;
	protected Object callback;
	protected Object info;
	protected Object extra;
	protected final DeviceListeners listeners = new DeviceListeners();

	/** Keeps the values the device is made with; runs before build. */
	protected void initializeBase(final String uuid, final String category, final java.util.UUID descriptorId, final Object parentSpec,
			final int descriptorFlags, final Object kind, final int version, final int slot, final int state, final Object options,
			final com.drarovan.ramona.core.Reference binding, final com.drarovan.ramona.core.Reference catalogRef, final int index,
			final Object source, final Object format, final Object layout, final Object size) {
		this.uuid = uuid;
		this.category = category;
		this.descriptorId = descriptorId;
		this.parentSpec = parentSpec;
		this.descriptorFlags = descriptorFlags;
		this.kind = kind;
		this.version = version;
		this.slot = slot;
		this.state = state;
		this.options = options;
		this.handle = binding;
		this.catalogRef = catalogRef;
		this.index = index;
		this.source = source;
		this.format = format;
		this.layout = layout;
		this.size = size;
	}

	/** The object the device's parameters act on and the owner of those parameters. */
	protected void initializeTarget(final Object target, final ParameterOwnerFactory.Owner parameterOwner) {
		this.target = target;
		this.parameterOwner = parameterOwner;
	}

	/** Runs the set-up steps in order: initDevice, initDeviceFields, finishConstruction. */
	protected void build() {
		initDevice();
		initDeviceFields();
		finishConstruction();
	}

	/** Built, and made with a key and a descriptor id. */
	public boolean isValid() {
		return constructed && uuid != null && descriptorId != null;
	}

	/** The key the device is registered under (its uuid). */
	public String getKey() {
		return uuid;
	}

	public String getCategory() {
		return category;
	}

	public java.util.UUID getDescriptorId() {
		return descriptorId;
	}

	public Object getKind() {
		return kind;
	}

	public int getDescriptorFlags() {
		return descriptorFlags;
	}

	public int getVersion() {
		return version;
	}

	public int getSlot() {
		return slot;
	}

	public int getStateFlags() {
		return state;
	}

	public Object getOptions() {
		return options;
	}

	public com.drarovan.ramona.core.Reference getCatalogRef() {
		return catalogRef;
	}

	public int getIndex() {
		return index;
	}

	public Object getSource() {
		return source;
	}

	public Object getFormat() {
		return format;
	}

	public Object getLayout() {
		return layout;
	}

	public Object getSize() {
		return size;
	}

	public Object getTarget() {
		return target;
	}

	public ParameterOwnerFactory.Owner getParameterOwner() {
		return parameterOwner;
	}

	/** The reference to this device: the id of its kind and its slot. */
	public com.drarovan.flt.device.DeviceReference getView() {
		return new com.drarovan.flt.device.DeviceReference(descriptorId, slot);
	}

	/** Adds the device's state listeners to the set. */
	public void collectInto(final java.util.Set set) {
		listeners.collectInto(set);
	}

	public void addStateListener(final EventHandler listener) {
		listeners.add(listener);
	}

	public void removeStateListener(final EventHandler listener) {
		listeners.remove(listener);
	}
}
