package unnamed;

/**
 * The descriptor of library browser nodes.
 */
public interface LibraryBrowserType
{
}
