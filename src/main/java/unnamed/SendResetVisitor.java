package unnamed;

import java.util.function.Consumer;

/**
 * Resets the sends of each send device of a track.
 */
public class SendResetVisitor implements Consumer
{
  private final Track2 track;

  public SendResetVisitor(final Track2 track)
  {
    this.track = track;
  }

  @Override
  public void accept(final Object device)
  {
    ((SendDevice) device).resetSends();
  }
}
