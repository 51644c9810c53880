package unnamed;

import java.util.Collections;

/**
 * Asks whether a track is to be deleted (Track2.requestDelete); a yes deletes it from its
 * project, as one undoable step.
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
      TrackOperations.deleteTracks(track.getProject(), Collections.singletonList(track), null);
    }
  }
}
