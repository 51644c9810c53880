package unnamed.browser;

/**
 * An object as the library browser lists it: a device node, a device core or a menu entry handed
 * out for the browser (copyAsLibraryBrowser, getLibraryBrowser, createItemFor). Not the browser
 * itself (unnamed.LibraryBrowser).
 */
public interface LibraryBrowser
{
}
