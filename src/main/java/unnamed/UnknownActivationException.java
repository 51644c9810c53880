package unnamed;

public class UnknownActivationException extends Exception {

    public UnknownActivationException(String message) {
        super(message);
    }
}
