package unnamed;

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

	TrackContainer getParent();

	TrackDescriptor getDescriptor();

	void registerActions(ActionRegistry registry);

	SelectionItem getItem(int idx);

	SelectionItem getItemByName(String name);

	void addChild(TrackContainer container, Completion completion);

	TrackSlot getSlot(int idx);
}
