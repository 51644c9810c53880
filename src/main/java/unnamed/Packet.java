package unnamed;

/**
 * A message of the collaboration protocol.
 */
public interface Packet
{
}
