package unnamed;

import com.drarovan.ramona.core.Group;

/**
 * The routing of an audio source of a device chain in a document.
 */
public class AudioSourceRouting extends Group
{
  public AudioSourceRouting()
  {
  }
}
