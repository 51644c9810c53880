/*
 * Passes requests to make a menu item visible on to the owning list, which shows it.
 */
package unnamed;

class VisibilityListener implements MenuContext
{
    final ListOwner owner;

    VisibilityListener(final ListOwner listOwner) {
        this.owner = listOwner;
    }

    public void showItem(final SelectionItem item) {
        this.owner.show(item);
    }

    @Override
    public void makeItemVisible(final Object item) {
        this.showItem((SelectionItem)item);
    }
}
