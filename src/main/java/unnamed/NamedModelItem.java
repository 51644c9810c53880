/*
 * Accessors of a named model item: its context and its host, each seen through one of several
 * model types.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;
import java.util.HashMap;
import java.util.UUID;

public interface NamedModelItem {
    ModelContext getContextBase();
    ModelObject getHostBase();
    Device2 getContextDocument();
    Context2 getHostView();
    Group getHostPanel();
    Clip2 getContextRoot();
}
