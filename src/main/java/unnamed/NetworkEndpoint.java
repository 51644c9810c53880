package unnamed;

/**
 * An endpoint on the network: its name, port, id and description, the address of its host and
 * the mode it runs in. It is initialized once it is configured and its set-up is complete.
 */
public class NetworkEndpoint {

    private String name;
    private int port;
    private String id;
    private String description;
    private String hostAddress;
    private int mode;
    private boolean complete;

    protected NetworkEndpoint() {
    }

    protected void configure(String name, int port, String id, String description, String hostAddress, int mode) {
        this.name = name;
        this.port = port;
        this.id = id;
        this.description = description;
        this.hostAddress = hostAddress;
        this.mode = mode;
    }

    protected void completeInit() {
        complete = true;
    }

    public boolean isInitialized() {
        return complete && name != null && id != null;
    }

    @Override
    public String toString() {
        return name + " (" + id + ") at " + hostAddress + ":" + port + ", mode " + mode
            + (description == null ? "" : ": " + description);
    }
}
