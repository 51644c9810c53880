package unnamed;

import java.util.function.Consumer;

/**
 * Finds the input routing of the first input device it visits, keeping it in found[0].
 */
public class InputRoutingFinder implements Consumer
{
  private final Track2 track;
  private final InputRouting[] found;

  public InputRoutingFinder(final Track2 track, final InputRouting[] found)
  {
    this.track = track;
    this.found = found;
  }

  @Override
  public void accept(final Object device)
  {
    if (found[0] == null) {
      found[0] = ((InputDevice) device).getInputRouting();
    }
  }
}
