package unnamed;

public class DeactivationException extends Exception {

    public DeactivationException(String message) {
        super(message);
    }
}
