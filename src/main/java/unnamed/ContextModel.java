/*
 * Declares six accessors: the context node type, the device type and the clip type, and a context
 * node, context and group from copy methods.
 */
package unnamed;

import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.ContextNode;
import com.drarovan.ramona.core.Context2;
public interface ContextModel {

    ContextNodeType getContextNodeType();

    ContextNode copyContextNode();

    Device2 getDeviceType();

    Context2 copyAsContext();

    Group copyAsGroup();

    Clip2 getClipType();
}
