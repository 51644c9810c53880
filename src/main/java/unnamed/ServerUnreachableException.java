package unnamed;

public class ServerUnreachableException extends Exception {

    public ServerUnreachableException(String message) {
        super(message);
    }
}
