package unnamed;

import com.drarovan.ramona.core.Group;

/**
 * The routing of one of the project's ports (an audio port, a note input, the master or cue
 * output): the channel that is its source.
 */
public class PortRouting extends Group
{
  private RoutingChannel source;

  protected PortRouting()
  {
  }

  public static PortRouting create()
  {
    return new PortRouting();
  }

  /** The channel the port takes, or null while it takes none. */
  public RoutingChannel getSource()
  {
    return source;
  }

  public void setSource(final RoutingChannel source)
  {
    this.source = source;
  }
}
