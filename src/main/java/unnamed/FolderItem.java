package unnamed;

/**
 * A folder found by a library browser: the location it was found in, its path relative to that
 * location and the name shown for it.
 */
public class FolderItem extends LibraryItem
{
  private Object location;
  private String relativePath;
  private String displayName;

  public static FolderItem create(final Object location, final String relativePath, final String displayName)
  {
    final FolderItem item = new FolderItem();
    item.location = location;
    item.relativePath = relativePath;
    item.displayName = displayName;
    return item;
  }

  public FolderItem()
  {
  }

  @Override
  public LibraryLocation getSource()
  {
    return location instanceof LibraryLocation ? (LibraryLocation) location : null;
  }

  @Override
  public String getRelativePath()
  {
    return relativePath;
  }

  public String getDisplayName()
  {
    return displayName;
  }

  @Override
  public String getIconPath()
  {
    return "browser/folder.svg";
  }

  /** The folder is a place in a location, the same for every project manager. */
  @Override
  public LibraryItem findCounterpart(final ProjectManager manager)
  {
    return this;
  }

  @Override
  public String toString()
  {
    return displayName != null ? displayName : relativePath;
  }
}
