package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

/**
 * A processor seen through its type: each accessor answers either the type or the processor.
 */
public interface ProcessorInterface
{
    ProcessorTypeInfo getTypeInfo();

    ProcessorParent asProcessorParent();

    Device2 toDevice2();

    Context2 asContext2();

    FolderResult getFolderResult();

    ProcessorState getState();

    ResultBase getResult();

    FolderView asFolderView();

    ProcessorStatus getStatus();

    FolderCopy asFolderCopy();

    PageHandle getPageHandle();

    ProcessorInfo getInfo();

    SearchResultWidget getSearchResult();

    AbstractValidator asValidator();

    Group asGroup();

    Clip2 asClip();
}
