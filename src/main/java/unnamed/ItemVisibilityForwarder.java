/*
 * Routes makeItemVisible to the owning DrumPadGrid, which scrolls that ModuleItem's slot into view
 * if one exists.
 */
package unnamed;

class ItemVisibilityForwarder implements MenuContext {
    final DrumPadGrid owner;

    ItemVisibilityForwarder(final DrumPadGrid owner) {
        this.owner = owner;
    }

    public void handleItem(final ModuleItem module) {
        this.owner.revealItem(module);
    }

    @Override
    public void makeItemVisible(final Object o) {
        this.handleItem((ModuleItem)o);
    }
}
