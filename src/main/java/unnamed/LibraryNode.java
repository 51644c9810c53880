package unnamed;

/**
 * A library as an item and element of the browser.
 */
public class LibraryNode implements BrowserItem, BrowserElement {
    private final LibraryBase library;

    private LibraryNode(final LibraryBase library) {
        this.library = library;
    }

    public static LibraryNode forLibrary(final LibraryBase library) {
        return new LibraryNode(library);
    }

    public LibraryBase getLibrary() {
        return library;
    }

    @Override
    public String getName() {
        return library.getName();
    }

    @Override
    public String getContentType() {
        return "library";
    }

    /** A library is no plug-in and has no status. */
    @Override
    public PluginStatus getStatus() {
        return null;
    }

    @Override
    public boolean isProtected() {
        return !library.isEditable();
    }

    @Override
    public String getTypeName() {
        return "Library";
    }

    /** The URI of the library's folder. */
    @Override
    public String getUri() {
        return library.getLocation().getDirectory().toURI().toString();
    }
}
