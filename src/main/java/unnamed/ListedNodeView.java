/*
 * A node view exposing a list of entries, content settings and its definition.
 */
package unnamed;

import java.util.List;

public interface ListedNodeView extends com.drarovan.ramona.core.Context2 {
   List getEntries();

   com.drarovan.ramona.core.ContentSettings getSettings();

   com.drarovan.ramona.core.NodeDefinition getDefinition();
}
