package unnamed;

/**
 * One MIDI control of a track: the channel, kind and number it sends, and the range its values
 * are normalised in.
 */
public class MidiControl
{
  private final int channel;
  private final MidiControlType type;
  private final int number;
  private final ValueRange range;

  public MidiControl(final int channel, final MidiControlType type, final int number, final ValueRange range)
  {
    this.channel = channel;
    this.type = type;
    this.number = number;
    this.range = range;
  }

  public int getChannel()
  {
    return channel;
  }

  public MidiControlType getType()
  {
    return type;
  }

  public int getNumber()
  {
    return number;
  }

  public ValueRange getRange()
  {
    return range;
  }
}
