package unnamed;

/**
 * Where loaded items came from; it brings the browser up to date before the items are shown.
 */
public interface ItemLoader {
    void apply(LibraryBrowser browser);
}
