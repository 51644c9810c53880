package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

import com.drarovan.ramona.core.Controller;
/**
 * A node that owns a controller, seen at each level of the model: the node it is at each level,
 * and the types that describe it.
 */
public interface ControllerOwner {

    Controller getBaseController();

    ConsumableNode asConsumableNode();

    Context2 asContext();

    TypedObject asTypedObject();

    BaseObject asBaseObject();

    Group asGroup();

    NodeType getNodeType();

    Device2 getDeviceType();

    TextContext getTypeContext();

    Track4 getTrackType();

    Clip2 getClipType();
}
