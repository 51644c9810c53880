package unnamed;

/**
 * Thrown when a command fails.
 */
public class CommandException extends Exception
{

  public CommandException()
  {
  }

  public CommandException(final String message)
  {
    super(message);
  }
}
