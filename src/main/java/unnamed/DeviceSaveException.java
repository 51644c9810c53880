package unnamed;

/**
 * Thrown when a device cannot be saved, for example because ids in it are not unique.
 */
public class DeviceSaveException extends Exception
{
  public DeviceSaveException(final String message)
  {
    super(message);
  }
}
