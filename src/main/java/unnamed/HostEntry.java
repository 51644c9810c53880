package unnamed;

/**
 * A host listed in a license.
 */
public class HostEntry {

    private final HostIdentity hostId;

    public HostEntry(final HostIdentity hostId) {
        this.hostId = hostId;
    }

    public HostIdentity getHostId() {
        return hostId;
    }
}
