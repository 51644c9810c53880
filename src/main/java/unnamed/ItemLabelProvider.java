/*
 * Column label provider that returns FileBrowserItemModel's label for each row unchanged.
 */
package unnamed;

class ItemLabelProvider implements LabelProvider {
    final FileBrowserItemModel owner;

    ItemLabelProvider(final FileBrowserItemModel owner) {
        this.owner = owner;
    }

    @Override
    public LabelValue getLabel(Object rowObject) {
        return owner.labelOf(rowObject);
    }
}
