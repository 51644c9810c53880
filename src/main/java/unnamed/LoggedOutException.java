package unnamed;

public class LoggedOutException extends Exception {

    public LoggedOutException(String message) {
        super(message);
    }
}
