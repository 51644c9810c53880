/*
 * Keeps the owner window's panels in step with a MessageList of document views. An inserted view
 * gets a new DocumentViewController, which is opened and added to the owner's selectionModel. A
 * removed view has its panel looked up through findPanelFor and removed. If that view was the
 * current project, the menu bar's project is cleared first.
 */
package unnamed;

class ItemListAdapter2 extends SelectionChangeListener
{
    final MainWindow            owner;

    ItemListAdapter2(final MainWindow owner)
    {
        this.owner = owner;
    }

    @Override
    public void aboutToRemoveAsListenerFrom(final MessageList source)
    {
    }

    @Override
    protected void aboutToRemoveItem(final MessageList source, final Object oldValue, final int row)
    {
        // The cast assumes every list item is an AbstractDocumentView; anything else throws
        // ClassCastException.
        onItemRemoved(source, (AbstractDocumentView)oldValue, row);
    }

    @Override
    protected void insertedItem(final MessageList source, final Object newValue, final int row)
    {
        onItemInserted(source, (AbstractDocumentView)newValue, row);
    }

    protected void onItemInserted(final MessageList source, final AbstractDocumentView item, final int row)
    {
        final ChangeScope scope = item.getModel().getChangeScope();
        // Panel creation and registration run between enter, at the scope's current depth, and the
        // matching exit.
        scope.enter(scope.depth());
        final DocumentViewController panel = DocumentViewController.create(item, owner.getMenuBar().getCommandTarget(), owner.viewContainer, owner);
        panel.setOpen(true);
        owner.selectionModel.add(panel);
        scope.exit();
        assert (Assertions3.check(owner.findPanelFor(item) == panel));
    }

    protected void onItemRemoved(final MessageList source, final AbstractDocumentView item, final int row)
    {
        final ProjectPage panel = owner.findPanelFor(item);
        assert (Assertions3.check(panel != null));
        if (item == owner.getCurrentProject())
        {
            owner.getMenuBar().setProject((AbstractDocumentView)null);
        }
        owner.selectionModel.remove(panel);
    }
}
