package unnamed;

/**
 * Thrown to stop the command that is running on purpose; the command ends without an error
 * report.
 */
public class StopException extends RuntimeException {
   public StopException() {
      super();
   }
}
