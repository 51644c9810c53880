package unnamed;

import com.drarovan.ramona.core.Group;

/**
 * The note settings of a track: how incoming notes are handled. A part of the track model, made by the track.
 */
public class NoteSettings extends Group
{
  protected NoteSettings()
  {
  }

  public static NoteSettings create()
  {
    return new NoteSettings();
  }
}
