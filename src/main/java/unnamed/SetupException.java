package unnamed;

/**
 * Thrown when a test cannot be set up, for instance when its project does not open.
 */
public class SetupException extends TestSetupException {

  public SetupException() {
  }

  public SetupException(String message) {
    super(message);
  }
}
