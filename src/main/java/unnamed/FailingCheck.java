package unnamed;

/**
 * A named check that failed; a suppressed one counts only as a warning.
 */
public class FailingCheck extends FailureMessage {

    public FailingCheck(String name, boolean suppressed) {
        super(name, false, suppressed, Thread.currentThread().getStackTrace());
    }
}
