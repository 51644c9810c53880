package unnamed;

public class TooManyActivationsException extends Exception {

    public TooManyActivationsException(String message) {
        super(message);
    }
}
