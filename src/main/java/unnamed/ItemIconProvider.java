/*
 * Wraps FileBrowserItemModel's icon name for a row in a StringLabel, a null name included.
 */
package unnamed;

class ItemIconProvider implements IconNameResolver {

    final FileBrowserItemModel owner;

    ItemIconProvider(final FileBrowserItemModel owner) {
        this.owner = owner;
    }

    @Override
    public LabelValue getIconName(Object rowObject) {
        return new StringLabel(owner.iconNameOf(rowObject));
    }
}
