/*
 * Abstract device base whose as-view accessors each answer with one of two objects: the resolved
 * self from getSelf or the shared OnOffDeviceType.TYPE from getSharedInstance. It also holds a
 * switch: initSwitch stores the enabled flag and then asks the subclass for a model, which
 * buildSwitchModel can assemble from getSwitchLabel.
 */
package unnamed;

import com.drarovan.ramona.core.PropertyOwner;

public abstract class DeviceBase2 extends DeviceBase implements DeviceViewAccess
{
	protected DeviceBase2() {
	}
	protected final void finishInit() {
	}

	public OnOffDevice getSelf() {
		// The cast needs the concrete subclass to be an OnOffDevice; otherwise a
		// ClassCastException is thrown before resolve runs. Every accessor below that returns the
		// self goes through here.
		return (OnOffDevice)OnOffDeviceType.TYPE.resolve((OnOffDevice) this);
	}

    public OnOffDeviceType getSharedInstance(){
		return OnOffDeviceType.TYPE;
    }
	@Override
	public SpecialBooleanValueAtom asBooleanAtom(){
		return getSharedInstance();
    }
	@Override
	public DeviceBase asDeviceBase(){
		return getSelf();
    }
	@Override
	public Device2 asDevice(){
		return getSharedInstance();
    }
	@Override
	public com.drarovan.ramona.core.Context2 asContext(){
		return getSelf();
    }
	@Override
	public DeviceInfo asDeviceInfo(){
		return getSharedInstance();
    }
	@Override
	public ValueContainer asValueContainer(){
		return getSelf();
    }
	@Override
	public OnOffDevice asModulationTarget(){
		return getSelf();
    }
	@Override
	public DeviceCategory asDeviceCategory(){
		return getSharedInstance();
    }
	@Override
	public OnOffDeviceType asDeviceKind(){
		return getSharedInstance();
    }
	@Override
	public PropertyOwner asPropertyOwner(){
		return getSelf();
    }
	@Override
	public DetectorBase asDetector(){
		return getSharedInstance();
    }
	@Override
	public OnOffDevice asComponent(){
	    return getSelf();
    }
	@Override
	public ContextAlt asContextAlt(){
		return getSharedInstance();
    }
	@Override
	public OnOffDevice asIndexedNode(){
		return getSelf();
    }
	@Override
	public TextContext asTypeContext(){
		return getSharedInstance();
    }
	@Override
	public BaseHandle asHandle(){
		return getSelf();
    }
	@Override
	public Track4 asTrack(){
		return getSharedInstance();
    }
	@Override
	public BaseObject asBaseObject(){
		return getSelf();
    }
	@Override
	public com.drarovan.ramona.core.Group asGroup(){
		return getSelf();
    }
	@Override
	public Clip2 asClip(){
		return getSharedInstance();
    }
	@Override
	public Object clone(){
		return getSelf();
    }


	// The device's switch (OnOffDevice): set up once, labelled by the subclass.

	private boolean switchEnabled;
	/**
	 * Null until initSwitch runs, so getSwitchModel returns null before then.
	 */
	private SwitchModel switchModel;

	/** Sets the switch up, on or off, and makes its model. */
	protected void initSwitch(final boolean enabled) {
		// The flag is stored before createSwitchModel is called, so an implementation that reads
		// isSwitchEnabled sees the new value.
		this.switchEnabled = enabled;
		this.switchModel = createSwitchModel();
	}

	public boolean isSwitchEnabled() {
		return switchEnabled;
	}

	public SwitchModel getSwitchModel() {
		return switchModel;
	}

	/** The text the switch is shown with. */
	protected abstract String getSwitchLabel();

	protected abstract SwitchModel createSwitchModel();

	/** A switch model labelled with getSwitchLabel, enabled as given. */
	protected SwitchModel buildSwitchModel(final boolean enabled) {
		final SwitchModel model = new SwitchModel();
		// The tooltip comes from the subclass label; for example buildSwitchModel(false) gives a
		// disabled model showing getSwitchLabel as its tooltip.
		model.setTooltip(getSwitchLabel());
		model.setEnabled(enabled);
		return model;
	}
}
