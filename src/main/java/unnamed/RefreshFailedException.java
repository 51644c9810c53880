package unnamed;

public class RefreshFailedException extends Exception {

    public RefreshFailedException(String message) {
        super(message);
    }
}
