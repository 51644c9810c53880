package unnamed;

public class ActivationException extends Exception {

    public ActivationException(String message) {
        super(message);
    }
}
