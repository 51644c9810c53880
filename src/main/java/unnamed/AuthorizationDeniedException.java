package unnamed;

public class AuthorizationDeniedException extends Exception {

    public AuthorizationDeniedException(String message) {
        super(message);
    }
}
