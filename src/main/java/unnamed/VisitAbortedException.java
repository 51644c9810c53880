package unnamed;

/**
 * Stops a visit of events once the visitor has all it needs.
 */
public class VisitAbortedException extends RuntimeException {

    public VisitAbortedException() {
        super(null, null, false, false);
    }
}
