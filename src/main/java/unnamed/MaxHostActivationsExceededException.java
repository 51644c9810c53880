package unnamed;

public class MaxHostActivationsExceededException extends Exception {

    public MaxHostActivationsExceededException(String message) {
        super(message);
    }
}
