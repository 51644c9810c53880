package unnamed;

public class InvalidActivationFileException extends Exception {

    public InvalidActivationFileException(String message) {
        super(message);
    }
}
