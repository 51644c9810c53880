package unnamed;

public class ServiceCallException extends Exception {

    public ServiceCallException(String message) {
        super(message);
    }
}
