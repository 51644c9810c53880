package unnamed;

import com.drarovan.ramona.core.Group;

/**
 * Where a track sends its output: the destinations it was routed to are its items, and the one it
 * sends to now is the selected one.
 */
public class OutputRouting extends ItemSelectionNode
{
  private Destination output;

  protected OutputRouting()
  {
  }

  public static OutputRouting create()
  {
    return new OutputRouting();
  }

  public Destination getOutput()
  {
    return output;
  }

  public void setOutput(final Destination output)
  {
    this.output = output;
    if (output != null) {
      if (!getItems().contains(output)) {
        addItem(output);
      }
      setSelection(java.util.Collections.singleton(output));
    } else {
      setSelection(java.util.Collections.emptySet());
    }
  }

  /** Same as getOutput. */
  public Destination getDestination()
  {
    return output;
  }
}
