package unnamed;

import com.drarovan.ramona.core.Group;

/**
 * The MIDI settings of a track. A part of the track model, made by the track.
 */
public class MidiSettings extends Group
{
  protected MidiSettings()
  {
  }

  public static MidiSettings create()
  {
    return new MidiSettings();
  }
}
