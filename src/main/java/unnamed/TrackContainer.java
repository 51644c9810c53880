package unnamed;

import com.drarovan.flt.document.core.iface.NamedValue;
import com.drarovan.flt.document.core.iface.UndoableEdit;
import com.drarovan.ramona.core.ContainerBase;

/**
 * A track container combines parameter, port, undo and naming facets with child lookup and slot
 * access by index or name.
 */
public interface TrackContainer extends ParamFacet, UndoableEdit, ContainerBase, NamedValue, ParamHolder, Notifiable, PortFacet {

	String[] getNames();

	boolean isFrozen();

	ChildLookup findChild(String name);

	SignalType getInputType();

	SignalType getOutputType();

	ParamSet getParams();

	ParamSetView getParamView(ParamSet params);

	Target lookup(String target);

	void setInfo(String deviceName, String vendor, String category, String version, String comment);

	TrackLink linkTo(TrackContainer container);

	void setCallback(ResultCallback callback);

	ContainerInfo getContainerInfo();

	com.drarovan.ramona.core.Group getParent();

	/** The scope of the layers below this container, in which a layer's key is resolved. */
	default LayerScope findScope(TrackContainer key) {
		return new LayerScope(this);
	}

	TrackDescriptor getDescriptor();

	void registerActions(ActionRegistry registry);

	NestedDeviceChain getItem(int idx);

	NestedDeviceChain getItemByName(String name);

	void addChild(TrackContainer container, Completion completion);

	TrackSlot getSlot(int idx);

	/** The slot of its device chain that the container sits in. */
	com.drarovan.flt.document.core.master.device.DeviceSlot getSlot();

	/** The settings of the container (panel visibility, modulators...). */
	DeviceSettings getSettings();

	/** The chain that owns the container (a ChainOwner). */
	Object getChainOwner();

	/** The kind of track the container sits on (a SlotOwner for launcher tracks). */
	Object getTrackKind();

	/** Whether the item is in the container. */
	boolean holds(NestedDeviceChain item);

	/** The resolver from the devices of this container to those of the other. */
	DeviceResolver relativeTo(TrackContainer other);

	/** The path of the device within the container. */
	String pathOf(com.drarovan.flt.document.core.master.device.ModulatableDevice device);

	String pathOf(ModulationTarget target);

	/** The container as the device it is. */
	Device2 toDevice2();

	/** The colour of what encloses the container (its track). */
	ColorSource getEnclosing();

	DeviceTheme getTheme();

	/** The first device of the container, or null when it holds none. */
	Object getFirstDevice();

	/** Loads the preset stored in the file at the path into the container. */
	void loadPreset(String path);

	/** The settings of how the container shows its nested chains, with the one selected. */
	DisplaySettings getDisplaySettings();

	/** The parameter of the container with the id, or null. */
	@Override
	Parameter getParameter(String id);

	/** The container's modulator grid (the grid modulator files go into), or null while it has none. */
	ModulatorGrid getParamGrid();
}
