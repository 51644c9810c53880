package unnamed;

import com.drarovan.ramona.core.Group;

/**
 * An audio file found by a library browser: the location it was found in, its path relative to
 * that location and the name shown for it.
 */
public class AudioFileData extends Group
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

  public Object getLocation()
  {
    return location;
  }

  public String getRelativePath()
  {
    return relativePath;
  }

  @Override
  public String toString()
  {
    return displayName != null ? displayName : relativePath;
  }
}
