package unnamed;

/**
 * A part of the header of one track.
 */
public abstract class TrackHeaderPart extends TrackPart {

  protected TrackHeaderPart() {
  }

  public abstract TrackHeaderPartDescriptor getTrackHeaderPartDescriptor();

  public abstract TrackHeaderPart asTrackHeaderPart();
}
