package unnamed;

public class RefreshRejectedException extends Exception {

    public RefreshRejectedException(String message) {
        super(message);
    }
}
