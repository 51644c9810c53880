package unnamed;

/**
 * A device that takes a track's input.
 */
public interface InputDevice
{
  InputRouting getInputRouting();
}
