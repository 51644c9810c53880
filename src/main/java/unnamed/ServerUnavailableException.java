package unnamed;

public class ServerUnavailableException extends Exception {

    public ServerUnavailableException(String message) {
        super(message);
    }
}
