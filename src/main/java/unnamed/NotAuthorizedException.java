package unnamed;

/**
 * The user could not be logged in to fetch the account details.
 */
public class NotAuthorizedException extends LicenseRejectedException {

    public NotAuthorizedException() {
    }
}
