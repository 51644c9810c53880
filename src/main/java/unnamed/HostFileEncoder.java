package unnamed;

/**
 * Host file encoder, as its callers use it.
 */
public class HostFileEncoder {
    private HostIdentity hostIdentity;

    public HostFileEncoder(HostIdentity hostIdentity) {
        this.hostIdentity = hostIdentity;
    }

}
