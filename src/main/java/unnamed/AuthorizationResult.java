package unnamed;

public class AuthorizationResult {
}
