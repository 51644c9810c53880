/*
 * Interface for parameter owners that also hold modules: it exposes their name, reference, parent
 * owner, child lists, relation source, content and owner state, plus two separate add and remove
 * pairs, one for plain listeners and one for change listeners.
 */
package unnamed;

import com.drarovan.ramona.core.CoreList;
import com.drarovan.ramona.core.PropertyOwner;
import com.drarovan.ramona.core.Reference;
import com.drarovan.ramona.core.RelationSource;

public interface ModuleDeviceHolder extends ParameterOwner {
	@Override
	public TextContext getTextContext();

	public  String getName();

	public  CoreList getRoot();

	public  ParameterOwner getParentOwner();

	public  Reference getReference();

	public  void addListener(EventListener listener);

	public  void removeListener(EventListener listener);

	public  CoreList getFirstChild();

	public  CoreList getLastChild();

	public  CoreList getChildren();

	public  RelationSource getRelationSource();

	public  Object getContent();

	public  PropertyOwner getPropertyOwner();

	public  OwnerState getOwnerState();

	public  void addChangeListener(EventListener listener);

	public void removeChangeListener(EventListener listener);

}
