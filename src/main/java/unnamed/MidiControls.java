package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The MIDI controls of a track: one per channel, kind and number, made when first asked for.
 * Pitch bend values span 14 bits, the other kinds 7 bits.
 */
public class MidiControls
{
  private final Map<String, MidiControl> controls = new HashMap<>();

  /** The control of the channel, kind and number. */
  public MidiControl get(final int channel, final MidiControlType type, final int number)
  {
    return controls.computeIfAbsent(channel + ":" + type + ":" + number, key -> {
      final boolean bend = type == MidiControlType.PITCH_BEND;
      return new MidiControl(channel, type, number, ValueRange.create(0.0, bend ? 16383.0 : 127.0, bend ? 8192.0 : 0.0));
    });
  }
}
