package unnamed;

public class InvalidSerialException extends Exception {

    public InvalidSerialException(String message) {
        super(message);
    }
}
