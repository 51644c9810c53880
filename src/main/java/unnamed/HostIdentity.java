package unnamed;

/**
 * Host identity, as its callers use it.
 */
public class HostIdentity {
    private Object name;
    private Object secret;


    public Object getName() {
        return name;
    }

    public Object getSecret() {
        return secret;
    }
}
