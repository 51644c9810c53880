package unnamed;

import com.drarovan.ramona.core.CoreNode;
import com.drarovan.ramona.core.Group;

/**
 * A node of a device chain's layout, seen in each of the roles it plays: its type information
 * and the node it resolves to as each kind of element.
 */
public interface ChainNodeMarker {

    LayoutNodeType getTypeInfo();

    NodeType getTypeRef();

    NodeSchema getSchema();

    ClipSlotBase getDocumentRef();

    CellWidget getDeviceInfo();

    PeerBounds getSlotInfo();

    PeerInput getLinkInfo();

    PeerTiming getPortInfo();

    GroupType getParamInfo();

    LayoutNodeBase asNode();

    CoreNode asCoreNode();

    unnamed.facet.ListOwner asTrack();

    AbstractTimelineBase asDevice();

    EditorBounds asSlot();

    Component asLink();

    EditorDelegate asPort();

    Group asGroup();
}
