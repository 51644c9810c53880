package unnamed;

/**
 * The signal types of content and signal kinds.
 */
public final class SignalTypes
{
  private SignalTypes()
  {
  }

  /** Audio for audio tracks, notes for the others. */
  public static SignalType forContentType(final TrackContentType type)
  {
    return type == TrackContentType.AUDIO ? SignalType.AUDIO : SignalType.NOTE;
  }

  /** The signal type of the same name as the kind; kinds without one carry audio-rate signals. */
  public static SignalType of(final Enum<?> kind)
  {
    for (final SignalType type : SignalType.values()) {
      if (type.name().equals(kind.name())) {
        return type;
      }
    }
    return SignalType.AUDIO;
  }
}
