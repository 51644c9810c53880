package unnamed;

/**
 * The items a device's context menu offers for the chain panel of its chain owner.
 */
public final class ChainMenus {

    private ChainMenus() {
    }

    /** Adds the item that expands the panel's chain, or collapses it when it is expanded. */
    public static void addChainItems(final ContentBuilder builder, final ChainPanel panel) {
        builder.addItem(panel.isExpanded() ? "Collapse Chain" : "Expand Chain",
                (Runnable) () -> panel.setExpanded(!panel.isExpanded()));
    }
}
