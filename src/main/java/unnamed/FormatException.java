package unnamed;

/**
 * Thrown when a file's content is not in the format it should be.
 */
public class FormatException extends Exception
{

  public FormatException()
  {
  }

  public FormatException(final String message)
  {
    super(message);
  }
}
