/*
 * List view whose elements are typed items: getNode and getElement both return getItemAt, which
 * casts what the superclass stores at the index. Every factory accessor returns the single
 * TypedListFactory instance. Every copy accessor, including clone, goes through asTypedView, so
 * copies are made by that factory.
 */
package unnamed;

import java.util.List;

import unnamed.typed.SelectionEvent;

public abstract class AbstractTypedList extends FolderView
      implements TypedListType
{
    protected AbstractTypedList() {}

    /**
     * Final and empty, so subclasses cannot add work to this step.
     */
    protected final void init()
    {

    }

    // Returns a copy of this list made by the factory.
    public TypedList asTypedView()
    {
        // The cast to TypedList throws ClassCastException if this list does not implement it.
        return (TypedList) TypedListFactory.INSTANCE.copy((com.drarovan.ramona.core.Context2) (TypedList) this);
    }

    public TypedListFactory getTypedFactory()
    {
        return TypedListFactory.INSTANCE;
    }

    @Override
    public List getItems()
    {
        return super.getItems();
    }

    public TypedListItem getItemAt(int index)
    {
        // Calls super.getNode, not the override below, so getNode and getItemAt do not recurse
        // into each other; a stored element that is not a TypedListItem throws ClassCastException.
        return (TypedListItem) super.getNode(index);
    }

    @Override
    public FolderCopy getNode(int index)
    {
        return getItemAt(index);
    }

    @Override
    public ResultBase getFolderViewFactory()
    {
        return getTypedFactory();
    }

    @Override
    public FolderView copyAsFolderView()
    {
        // As with every copy accessor here and clone, the copy comes from asTypedView.
        return asTypedView();
    }

    @Override
    public SelectionEvent getElement(int index)
    {
        return getItemAt(index);
    }

    @Override
    public TextContext getContextFactory()
    {
        return getTypedFactory();
    }

    @Override
    public com.drarovan.ramona.core.Context2 copyAsContext() {
        return asTypedView();
    }

    @Override
    public FolderCopyFactory getFolderCopyFactory()
    {
        return getTypedFactory();
    }

    @Override
    public FolderCopy copyAsFolderCopy()
    {
        return asTypedView();
    }

    @Override
    public PageHandle getListFactory()
    {
        return getTypedFactory();
    }

    @Override
    public ListNode copyAsList()
    {
        return asTypedView();
    }

    @Override
    public Clip2 getNodeFactory()
    {
        return getTypedFactory();
    }

    @Override
    public AbstractValidator copyAsNode() {
        return asTypedView();
    }

    @Override
    public com.drarovan.ramona.core.Group copyAsGroup() {
        return asTypedView();
    }

    @Override
    public ShareableContext getShareableContext() {
        return getTypedFactory();
    }

    @Override
    public Object clone()
    {
        return asTypedView();
    }
}
