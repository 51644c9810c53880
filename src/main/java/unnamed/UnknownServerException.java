package unnamed;

public class UnknownServerException extends Exception {

    public UnknownServerException(String message) {
        super(message);
    }
}
