package unnamed;

/**
 * A send of a channel to an effect track.
 */
public interface Send
{
  boolean isActive();

  Object getTarget();
}
