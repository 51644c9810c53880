/*
 * Holds an account's name, verified flag, email and company in four final fields set once by the
 * constructor; the getters return them as given, so a built instance never changes.
 */
package unnamed;

/**
 * An account's details as the license server sends them.
 */
public class UserDetails {

    private final String name;
    private final boolean verified;
    private final String email;
    private final String company;

    public UserDetails(final String name, final boolean verified, final String email, final String company) {
        this.name = name;
        this.verified = verified;
        this.email = email;
        this.company = company;
    }

    public String getName() {
        return name;
    }

    public boolean isVerified() {
        return verified;
    }

    public String getEmail() {
        return email;
    }

    public String getCompany() {
        return company;
    }
}
