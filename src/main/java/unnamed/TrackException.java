package unnamed;

/**
 * Thrown when tracks cannot be mapped, created or changed as asked, for instance for a routing
 * that the target does not support.
 */
public class TrackException extends RuntimeException {

  public TrackException() {
  }

  public TrackException(String message) {
    super(message);
  }
}
