package unnamed;

import com.drarovan.ramona.core.AtomInstance;
import com.drarovan.ramona.core.Atom;
/** Marker for the model access kind; the code names it only as a type. */
public interface ModelAccess
{

    ModelNodeType getNodeType();

    ModelObject copyNode();

    Device2 getDeviceType();

    AtomInstance copyAtomInstance();

    ComponentType getComponentType();

    ModelObject copyComponent();

    StorableType getStorableType();

    Storable copyStorable();

    TrackableType getTrackableType();

    ModelObject copyTrackable();

    ShareableType getShareableType();

    Shareable copyShareable();

    Atom copyAtom();

    Clip2 getClipType();
}
