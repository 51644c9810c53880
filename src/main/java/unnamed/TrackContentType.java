package unnamed;

/**
 * What a track holds: notes for an instrument, audio, or both.
 */
public enum TrackContentType implements TrackTypeInfo
{
  INSTRUMENT,
  AUDIO,
  HYBRID
}
