package unnamed;

public class LibraryBrowserType
{
}
