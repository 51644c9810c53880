package unnamed;

/**
 * A clip of audio.
 */
public class AudioClip extends Clip implements AudioClipModel
{
  protected AudioClip(final double start, final double length)
  {
    super(start, length);
    addFeatureSource(() -> ClipFeature.AUDIO);
  }

  public static AudioClip create(final double start, final double length)
  {
    return new AudioClip(start, length);
  }

  @Override
  public Clip copy()
  {
    return copyInto(new AudioClip(getStart(), getLength()));
  }

  @Override
  public LaneModel getTrackType()
  {
    return LaneModel.AUDIO;
  }

  @Override
  public EntryKey getTrackInfo()
  {
    return EntryKey.AUDIO;
  }

  /** An audio clip holds no notes. */
  @Override
  public int getNoteCount()
  {
    return 0;
  }
}
