package unnamed;

import com.drarovan.ramona.core.Group;

/**
 * The note properties of a launcher clip.
 */
public class LauncherClipNoteProperties extends Group
{
  public LauncherClipNoteProperties()
  {
  }
}
