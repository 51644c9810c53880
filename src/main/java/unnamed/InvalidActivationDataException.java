package unnamed;

public class InvalidActivationDataException extends Exception {

    public InvalidActivationDataException(String message) {
        super(message);
    }
}
