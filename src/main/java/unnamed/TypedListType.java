package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

/**
 * A typed list seen through its factory type: each accessor answers either the factory or a copy
 * of the list.
 */
public interface TypedListType
{
    ResultBase getFolderViewFactory();

    FolderView copyAsFolderView();

    unnamed.typed.SelectionEvent getElement(int index);

    TextContext getContextFactory();

    Context2 copyAsContext();

    FolderCopyFactory getFolderCopyFactory();

    FolderCopy copyAsFolderCopy();

    PageHandle getListFactory();

    ListNode copyAsList();

    Clip2 getNodeFactory();

    AbstractValidator copyAsNode();

    Group copyAsGroup();

    ShareableContext getShareableContext();
}
