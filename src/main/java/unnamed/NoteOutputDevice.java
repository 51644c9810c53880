/*
 * A device named NOTE_OUTPUT that is always visible and shows its label text as its display name.
 * Its chain and device both come from the first OutputChain found by type: getDeviceChain returns
 * that chain's presetNameMap, and getDevice returns the chain itself. Visitors are cast to
 * SourceSelector2 and handed this device.
 */
package unnamed;

import unnamed.descriptor.TypeInfo;

import com.drarovan.flt.document.core.iface.NamedValue;

public class NoteOutputDevice extends LabeledDeviceBase implements VisitableDevice, NamedValue {
	/**
	 * Name and device state are set before finishCreate, and the result is checked under
	 * assertions.
	 */
	public static NoteOutputDevice createNoteOutput() {
		final NoteOutputDevice retval = new NoteOutputDevice();
		retval.initNoteOutput();
		retval.finishCreate();
		assert Asserts.isValid(retval.getCheckValue());
		return retval;
	}
	
	protected NoteOutputDevice() {
	}
	
	protected final void initNoteOutput() {
		super.setName("NOTE_OUTPUT");
		initDevice();
	}
	
	/**
	 * Looks up the first OutputChain found by type; getDeviceChain dereferences it without a null
	 * check, so one must exist.
	 */
	public OutputChain getDeviceInstance() {
		final OutputChain retval = ((OutputChain)findOfType(OutputChain.class));
		return retval;
	}
	
	@Override
	public LabelValue getDeviceChain() {
		final OutputChain deviceOwner = getDeviceInstance();
		final LabelValue retval = deviceOwner.presetNameMap();
		return retval;
	}
	
	@Override
	public String getDisplayName() {
		final String retval = getLabelText();
		return retval;
	}
	
	@Override
	public TypeInfo getTypeInfo() {
		final TypeInfo retval = TypeInfos.of(this);
		return retval;
	}
	
	@Override
	protected boolean isVisible() {
		final boolean retval = true;
		return retval;
	}
	
	@Override
	public void acceptVisitor(ElementVisitor p_visitor) {
		((SourceSelector2)p_visitor).visit((VisitableDevice) this);
	}
	
	/**
	 * Exposes the same OutputChain as getDeviceInstance, typed as TrackContainer.
	 */
	@Override
	public TrackContainer getDevice() {
		final TrackContainer retval = this.getDeviceInstance();
		return retval;
	}
}
