package unnamed;

/**
 * The thread that sends a connection's requests and reads their replies, one request at a time.
 */
public class RequestSenderThread extends TaskRunner {

    public RequestSenderThread(String name) {
        super(name);
    }

    public void post(Runnable request) {
        execute(request);
    }
}
