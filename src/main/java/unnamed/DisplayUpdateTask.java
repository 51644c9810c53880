package unnamed;

import com.drarovan.ramona.core.DocumentSession;

/**
 * Brings a track's display states up to date once the current change is done.
 */
public class DisplayUpdateTask implements Runnable
{
  private final Track2 track;
  private final DocumentSession session;

  public DisplayUpdateTask(final Track2 track, final DocumentSession session)
  {
    this.track = track;
    this.session = session;
  }

  @Override
  public void run()
  {
    track.flushDisplayUpdates();
  }
}
