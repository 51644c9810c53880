/*
 * A singleton descriptor for the track sequencer device type. It marks itself with the track flag
 * and adds a not_engine entry set to true to its configuration. It reports itself as a
 * non-editable sequencer with the type name "track". Its default node is the device prototype, and
 * each new instance is a fresh TrackSequencerDevice.
 */
package unnamed;

import com.drarovan.ramona.core.Node;

import java.util.List;

import com.drarovan.flt.document.core.master.device.DeviceDescriptor;
public class TrackSequencerDescriptor extends DeviceKindType
{
	public static final TrackSequencerDescriptor INSTANCE;

	static
	{
		INSTANCE = new TrackSequencerDescriptor();
	}

	private TrackSequencerDescriptor() {
		super("track_sequencer", 2070);
	}

	@Override
	public void onInit() {
		setFlag(DeviceDescriptor.TRACK_FLAG);
	}

	@Override
	protected void configure(List list) {
		super.configure(list);
		put("not_engine", Boolean.TRUE);
	}

	@Override
	public void resetState() {
		super.resetState();
	}

	@Override
	public Class getDeviceClass() {
		return TrackSequencerDevice.class;
	}

	protected TrackSequencerDevice createDevice() {
		return new TrackSequencerDevice();
	}

	@Override
	public boolean isSequencer() {
		return true;
	}

	public TrackSequencerDevice getDefaultDevice() {
		return TrackSequencerDevice.getPrototype();
	}

	@Override
	public boolean isEditable() {
		return false;
	}

	@Override
	public String getTypeName() {
		return "track";
	}

	@Override
	public Node getDefault() {
		return getDefaultDevice();
	}

	@Override
	protected Node createInstance() {
		return createDevice();
	}
}
