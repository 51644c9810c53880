package unnamed;

/**
 * Hears the changes of a project manager's library that concern its kind of content. Each method
 * does nothing unless the listener overrides it.
 */
public interface BrowserListener {
    /** The kind of content the listener shows. */
    BrowserKind getKind();

    default void onEvent(final BrowserEvent event) {
    }

    default void sourceAdded(final LibrarySource source) {
    }

    default void sourceRemoved(final LibrarySource source) {
    }

    default void pluginAdded(final PluginLibrary library) {
    }

    default void pluginRemoved(final PluginLibrary library) {
    }

    default void itemAdded(final BrowserItem item) {
    }

    default void itemRemoved(final BrowserItem item) {
    }

    default void itemChanged(final BrowserItem item) {
    }

    default void collectionChanged(final BrowserCollection collection) {
    }

    default void selectionChanged(final BrowserSelection selection) {
    }
}
