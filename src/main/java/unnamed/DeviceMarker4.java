package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

/**
 * A location root seen through its type: each accessor answers either the root's type or the
 * root itself.
 */
public interface DeviceMarker4
{
    DeviceTypePanel getPanel();

    BaseDevice getBaseDevice();

    Device2 getDevice();

    Context2 getCoreObject();

    ResultBase getResult();

    FolderView getFolderView();

    Summary getSummary();

    FolderCopy getFolderCopy();

    PageHandle getPage();

    DeviceOwnerSlot getSlot();

    Marker getMarker();

    AbstractValidator getValidator();

    Group getGroup();

    Clip2 getClip();
}
