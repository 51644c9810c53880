package unnamed;

/**
 * Asks whether a track is frozen; a yes freezes it.
 */
public class FreezeRequest
{
  private final Track2 track;

  public FreezeRequest(final Track2 track)
  {
    this.track = track;
  }

  public Track2 getTrack()
  {
    return track;
  }

  public void answer(final boolean yes)
  {
    if (yes) {
      track.activateTrack(new FreezeResult(true));
    }
  }
}
