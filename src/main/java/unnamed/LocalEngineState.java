package unnamed;

import com.drarovan.ramona.core.Group;

/**
 * Whether the local audio engine is activated.
 */
public class LocalEngineState extends Group
{
  private static LocalEngineState shared;

  /** The one LocalEngineState that all users share, made on first use. */
  public static synchronized LocalEngineState getInstance()
  {
    if (shared == null) {
      shared = new LocalEngineState();
    }
    return shared;
  }

  public LocalEngineState()
  {
  }
}
