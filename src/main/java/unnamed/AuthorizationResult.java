package unnamed;

/**
 * The license server's grant of an authorization for an activation code on a host.
 */
public class AuthorizationResult {
    private final byte[] grant;

    public AuthorizationResult(byte[] grant) {
        this.grant = grant.clone();
    }
}
