package unnamed;

/**
 * Drag support for the plug-in items of a browser list: the item's widget gets a drag gesture that
 * carries the plug-in item, so it can be dropped where devices are inserted.
 */
final class PluginDragSupport {

    private PluginDragSupport() {
    }

    /**
     * Lets the widget shown for the key be dragged, carrying the key's item; returns the widget.
     */
    static Widget wrap(final ItemKey key, final Widget node, final PluginBrowser browser, final BrowserListView.ItemList itemList) {
        node.registerInteraction(new AbstractDragItemGesture() {
            @Override
            protected void startDrag(final ClipboardBuilder dragSession) {
                dragSession.addObject(key.getItem());
            }
        });
        return node;
    }
}
