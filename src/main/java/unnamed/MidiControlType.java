package unnamed;

/**
 * The kind of MIDI message an automation lane of a MIDI control writes.
 */
public enum MidiControlType
{
  CONTROL_CHANGE,
  PITCH_BEND,
  CHANNEL_PRESSURE,
  PROGRAM_CHANGE
}
