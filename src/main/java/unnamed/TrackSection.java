package unnamed;

import com.drarovan.ramona.core.Context2;

/**
 * A section of a track header, built for the track it shows.
 */
public abstract class TrackSection extends TrackHeaderPart {
  private MidiNoteTarget track;

  protected TrackSection() {
  }

  protected void setTrack(MidiNoteTarget track) {
    this.track = track;
  }

  /** The track (or group track) this section shows. */
  public MidiNoteTarget getTrack() {
    return track;
  }

  public abstract TrackSectionDescriptor getTrackSectionDescriptor();

  public abstract TrackSection asTrackSection();

  public abstract ContextDescriptor getTextContext();

  public abstract Context2 getContext();
}
