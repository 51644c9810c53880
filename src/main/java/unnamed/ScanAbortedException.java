package unnamed;

/**
 * Thrown by an event visitor to stop a scan of a timeline early; what was collected so far stays.
 */
public class ScanAbortedException extends RuntimeException {
  public ScanAbortedException() {
    super(null, null, false, false);
  }
}
