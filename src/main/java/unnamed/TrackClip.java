package unnamed;

import java.util.UUID;

/**
 * The entry a track gets in the track registry: named after the track, filed in the folder of
 * that name, and holding what the track was found with (its file's path, id, timestamp, location
 * in its owner, length, folder path and format).
 */
public class TrackClip extends FolderCopy
{
  private final String path;
  private final UUID trackId;
  private final long timestamp;
  private final LocationInfo location;
  private final long length;
  private final FolderPath folderPath;
  private final Object format;

  protected TrackClip(final String path, final UUID trackId, final long timestamp, final LocationInfo location,
    final long length, final FolderPath folderPath, final Object format)
  {
    this.path = path;
    this.trackId = trackId;
    this.timestamp = timestamp;
    this.location = location;
    this.length = length;
    this.folderPath = folderPath;
    this.format = format;
  }

  /** The entry of the track, named name; it is not in a folder until a folder adds it. */
  public static TrackClip create(final String path, final UUID trackId, final long timestamp,
    final LocationInfo location, final long length, final FolderPath folderPath, final Object format,
    final String name)
  {
    final TrackClip clip = new TrackClip(path, trackId, timestamp, location, length, folderPath, format);
    clip.setName(name);
    clip.finishSetup();
    return clip;
  }

  /** The folder the entry sits in, or null before a folder adds it. */
  public FolderView getParentFolder()
  {
    return getParentView();
  }
}
