package unnamed;

/**
 * The entry of an item in a selector's menu, enabled or not.
 */
public class ItemEntry {

    private final SelectableItem item;
    private boolean enabled = true;

    public ItemEntry(final SelectableItem item) {
        this.item = item;
    }

    public SelectableItem getItem() {
        return item;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(final boolean enabled) {
        this.enabled = enabled;
    }
}
