package unnamed;

/**
 * Host entry, as its callers use it.
 */
public class HostEntry {
    private Object hostId;


    public Object getHostId() {
        return hostId;
    }
}
