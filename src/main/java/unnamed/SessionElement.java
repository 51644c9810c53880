/*
 * Declares, for several kinds (session node, tree node, list item, model object), a typeAs
 * accessor for the kind's type and, for every kind but session node, a copyAs accessor.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.InvariantFailedException;

public interface SessionElement {
    SessionNodeType typeAsSessionNode();
    TreeNodeType typeAsTreeNode();
    TreeNode copyAsTreeNode();
    ListItemType typeAsListItem();
    ListItem copyAsListItem();
    ModelObjectType typeAsModelObject();
    ModelObject copyAsModelObject();
}
