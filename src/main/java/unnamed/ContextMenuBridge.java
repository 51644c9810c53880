/*
 * Routes context-menu building to the owner's populateContextMenu unchanged.
 */
package unnamed;

class ContextMenuBridge implements ContextMenuContributor {

    final ContextMenuOwner owner;

    ContextMenuBridge(ContextMenuOwner owner) {
        this.owner = owner;
    }

    @Override
    public void addMenuItems(ContentBuilder contentBuilder) {
        owner.populateContextMenu(contentBuilder);
    }
}
