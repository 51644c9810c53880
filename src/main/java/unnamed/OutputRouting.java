package unnamed;

import com.drarovan.ramona.core.Group;

/**
 * Where a track sends its output.
 */
public class OutputRouting extends Group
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
  }

  /** Same as getOutput. */
  public Destination getDestination()
  {
    return output;
  }
}
