package unnamed;

import com.drarovan.ramona.core.Group;

/**
 * An audio clip file found by a browser search.
 */
public class AudioClipFile extends Group
{
  public AudioClipFile()
  {
  }
}
