package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

/**
 * The accessors of a track element: each level of its class chain, and each level of its type
 * descriptor chain.
 */
public interface TrackRefs
{
    TypeDescriptor getTypeDescriptor();

    TrackNodeBase asParentNode();

    Device2 asTypeRef();

    com.drarovan.ramona.core.Context2 asDeviceRef();

    ElastiqueRef asElastiqueRef();

    AbstractSampleDropTarget asSampleDropTarget();

    CellWidget asCellWidget();

    AbstractTimelineBase asTimelineBase();

    PeerBounds asPeerBounds();

    EditorBounds asEditorBounds();

    PeerInput asPeerInput();

    Component asComponent();

    PeerTiming asPeerTiming();

    EditorDelegate asEditorDelegate();

    Group asGroup();

    Clip2 asClip();

    Object clone();
}
