package unnamed;

/**
 * An element that the browser shows in its tree of sources.
 */
public interface BrowserElement {
    String getName();
}
