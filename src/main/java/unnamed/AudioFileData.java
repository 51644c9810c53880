package unnamed;


/**
 * An audio file found by a library browser: the location it was found in, its path relative to
 * that location and the name shown for it.
 */
public class AudioFileData extends LibraryItem
{
  private Object location;
  private String relativePath;
  private String displayName;

  public static AudioFileData create(final Object location, final String relativePath, final String displayName)
  {
    final AudioFileData item = new AudioFileData();
    item.location = location;
    item.relativePath = relativePath;
    item.displayName = displayName;
    return item;
  }

  public AudioFileData()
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
    return "browser/audio_file.svg";
  }

  /** The file is in a location, the same for every project manager. */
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
