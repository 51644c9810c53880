package unnamed;

import com.drarovan.ramona.core.CoreNode;
import com.drarovan.ramona.core.CoreObject;

/**
 * An object that owns indexed children and ports, and answers for itself seen at each level of
 * its chain.
 */
public interface IndexedChildOwner {

    /** The reference that records changes to the children. */
    Object getChildrenRef();

    int getChildCount();

    /** The reference that records changes to the ports. */
    Object getPortRef();

    HostContext getPortAt(int index);

    ContainerDescriptor getContextAlias();

    ModelObject getSelfAlias();

    ObjectDescriptor getTimeContext();

    CoreObject getSelfRef();

    DocumentDescriptor getDocumentContext();

    OwnedObject getOwnerRef();

    CoreNode getCoreRef();

    CoreDescriptor getAuxContext();
}
