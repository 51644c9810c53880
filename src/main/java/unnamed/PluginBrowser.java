package unnamed;

/**
 * The browser that plug-ins are dragged from into a document.
 */
public interface PluginBrowser {
}
