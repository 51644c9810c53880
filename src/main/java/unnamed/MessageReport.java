package unnamed;

/**
 * A failure the test client reports about a request, with its text.
 */
public class MessageReport extends FailureMessage {

    public MessageReport(String message) {
        super(message);
    }
}
