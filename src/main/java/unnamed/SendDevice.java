package unnamed;

/**
 * A device that sends audio to an effect track; a mixer reset resets its sends.
 */
public interface SendDevice
{
  void resetSends();
}
