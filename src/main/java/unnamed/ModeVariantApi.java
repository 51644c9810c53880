package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

/**
 * A mode variant seen through its type: each accessor answers either the type or the variant.
 */
public interface ModeVariantApi
{
    ModeVariantBaseType toSpec();

    ModeVariantBase toNode();

    Device2 toDevice2();

    Context2 getContext();

    DirectoryFolderResult toFolderResult();

    unnamed.facet.DeviceNode toDeviceNode();

    ResultBase toResult();

    FolderView toFolderView();

    LayoutType toLayout();

    FolderCopy toFolderCopy();

    PageHandle toPage();

    LinkTarget toLinkTarget();

    MarkerType toMarker();

    AbstractValidator toValidator();

    Group toGroup();

    Clip2 toClip2();
}
