package unnamed;

/**
 * The identity of this host towards the license server: its name and secret.
 */
public class HostIdentity {

    private final String name;
    private final String secret;

    public HostIdentity(final String name, final String secret) {
        this.name = name;
        this.secret = secret;
    }

    public String getName() {
        return name;
    }

    public String getSecret() {
        return secret;
    }

    @Override
    public boolean equals(final Object o) {
        return o instanceof HostIdentity && ((HostIdentity) o).name.equals(name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }
}
