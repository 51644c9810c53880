package unnamed;

import com.drarovan.flt.document.core.iface.ContentNode;
import com.drarovan.flt.document.core.iface.ProjectDocument;

import java.util.List;

/**
 * The automation of one parameter: its points and data, the parameter it drives, the listeners
 * that hear its changes and the project it belongs to.
 */
public interface AutomationSource extends AutomationSlot, com.drarovan.ramona.core.Model
{
	ProjectDocument getProject();

	SettableDoubleValue getParameter();

	/**
	 * The listeners told of each change of the automation; callers add and remove their own.
	 */
	List getListeners();

	/**
	 * The source the parameter's modulation comes from, or null.
	 */
	Object getModulationSource();

	/**
	 * The automation values as a copy that outlives later edits.
	 */
	CollectedValue asCopy();

	/**
	 * This automation, made first when it does not exist yet.
	 */
	AutomationSource getOrCreate();

	Object getOwner();

	void setLocator(ContentNode locator);

	void setPoints(AutomationPoints points);

	boolean isEmpty();

	AutomationData getData();

	void select(AutomationTarget item);

	/** Where the source is shown. */
	AutomationSourceContext getContext();

	/** Whether the source's automation can be edited now. */
	Listenable editVisibility();
}
