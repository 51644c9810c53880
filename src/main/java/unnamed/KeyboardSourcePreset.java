package unnamed;

import com.drarovan.ramona.core.Group;

/**
 * A computer keyboard note source preset.
 */
public class KeyboardSourcePreset extends Group
{
  private static KeyboardSourcePreset shared;

  /** The one KeyboardSourcePreset that all users share, made on first use. */
  public static synchronized KeyboardSourcePreset getDefault()
  {
    if (shared == null) {
      shared = new KeyboardSourcePreset();
    }
    return shared;
  }

  public KeyboardSourcePreset()
  {
  }
}
