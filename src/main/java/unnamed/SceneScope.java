package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.ContextRef;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.expression.eval.EvalContext;

/**
 * An object that exposes its scenes to expression evaluation, and answers its device's type and
 * its track at each level of their class chains.
 */
public interface SceneScope {

    /** The reference to the scenes the object is bound to. */
    ContextRef getContext();

    boolean usesScenes();

    EvalContext getEvalContext();

    PeerLayout asDeviceNode();

    PaddedBox asTrackNode();

    Device2 asDeviceView();

    Context2 asItem();

    PeerStyle asDeviceLink();

    EditorStyle asTrackLink();

    PeerBounds asDeviceTarget();

    EditorBounds asTrackTarget();

    PeerInput asDeviceSource();

    Component asTrackSource();

    PeerTiming asDeviceSink();

    EditorDelegate asTrackSink();

    Group asGig();

    Clip2 asDeviceOwner();
}
