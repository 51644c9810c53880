package unnamed;

public class AuthorizationException extends Exception {

    public AuthorizationException(String message) {
        super(message);
    }
}
