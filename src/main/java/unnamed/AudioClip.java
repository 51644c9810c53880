package unnamed;

/**
 * A clip of audio: in a launcher slot, or as the clip of a sample file that a paste or a drop
 * puts on a track, where it becomes an arranger clip of the file (ArrangerClip, the audio clip a
 * track's clip lane holds) whose sample the audio engine loads.
 */
public class AudioClip extends Clip implements AudioClipModel
{
  private java.io.File file;
  protected AudioClip(final double start, final double length)
  {
    super(start, length);
    addFeatureSource(() -> ClipFeature.AUDIO);
  }

  public static AudioClip create(final double start, final double length)
  {
    return new AudioClip(start, length);
  }

  /** The clip of the whole sample file, over the beats it spans at the tempo (beats per second). */
  public static AudioClip of(final java.io.File file, final double beatsPerSecond)
  {
    final AudioClip clip = new AudioClip(0.0, BeatMath.roundUp(SampleNode.of(file).getLength() * beatsPerSecond));
    clip.file = file;
    return clip;
  }

  @Override
  public Clip copy()
  {
    final AudioClip copy = copyInto(new AudioClip(getStart(), getLength()));
    copy.file = file;
    return copy;
  }

  /**
   * Puts the clip's sample file on the track's clip lane at the position, as an arranger clip of
   * the file whose sample the engine loads there; the command can take it back. A clip of no file
   * goes there as a copy of itself, and at a group, which holds no clips, it goes on a new track.
   */
  @Override
  public void insertAt(final TypedNode track, final double position, final ArrangerInsertCommand command)
  {
    if (file == null || !(track instanceof Track2)) {
      super.insertAt(track, position, command);
      return;
    }
    final ArrangerClip clip = ArrangerClip.of(file, position, ((Track2) track).getProject().getTransport().getTempo() / 60.0);
    final ClipLane lane = ((Track2) track).getTimeline().getClipLane();
    lane.attachClip(clip);
    if (command != null) {
      command.placed(clip, lane);
    }
    clip.loadSample((Track2) track);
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
