package unnamed;

/**
 * Thrown when a slot or insertion cannot be closed.
 */
public class SlotException extends Exception {

  public SlotException() {
  }

  public SlotException(String message) {
    super(message);
  }
}
