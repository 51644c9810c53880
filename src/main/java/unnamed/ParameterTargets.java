package unnamed;

/**
 * Targets for automation and focus.
 */
public final class ParameterTargets
{
  private ParameterTargets()
  {
  }

  /** The focus target of a channel: the channel's own target. */
  public static ChannelTarget forChannel(final ChannelTarget target)
  {
    return target;
  }
}
