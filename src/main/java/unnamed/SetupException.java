package unnamed;

public class SetupException extends Exception {

  public SetupException() {
  }

  public SetupException(String message) {
    super(message);
  }
}
