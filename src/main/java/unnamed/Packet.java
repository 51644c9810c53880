package unnamed;

/**
 * A message of the collaboration protocol.
 */
public interface Packet
{
  /** Gives each packet made its own id, counting from 1. */
  java.util.concurrent.atomic.AtomicInteger NEXT_ID = new java.util.concurrent.atomic.AtomicInteger();
}
