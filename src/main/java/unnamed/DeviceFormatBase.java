package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

/**
 * A device format seen at each level of the model: the typed object it is at each level, and the
 * kind that describes it there.
 */
public interface DeviceFormatBase {

    TypedObject getTypedObject();

    Context2 getCoreObject();

    HandleObject getHandleObject();

    Owner getOwnerNode();

    BaseObject getHostSpec();

    Group getGig();

    TypedObjectKind getTypedObjectKind();

    Device2 getDevice();

    HandleKind getHandleKind();

    ContextKind getContext();

    TrackInputBase getTrackInput();

    Host getHost();

    Track4 getHostDesc();

    Clip2 getTypeDescriptor();
}
