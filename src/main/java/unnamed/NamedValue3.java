package unnamed;

/**
 * An object known by a name, seen through its context and its container: the reference that
 * names it, and the track, device, clip, owner and source it belongs to.
 */
public interface NamedValue3 {

    com.drarovan.ramona.core.ObjectReference getReference();

    Host getTrack();

    Host getDevice();

    com.drarovan.ramona.core.Context2 getOwner();

    com.drarovan.ramona.core.Group getSource();

    Host getClip();
}
