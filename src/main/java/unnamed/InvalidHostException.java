package unnamed;

public class InvalidHostException extends Exception {

    public InvalidHostException(String message) {
        super(message);
    }
}
