package unnamed;

import java.net.InetAddress;

/**
 * A host on the network that runs a session to connect to: its address, port and name.
 */
public final class RemoteHostInfo {

    private final InetAddress address;
    private final int port;
    private final String name;

    public RemoteHostInfo(InetAddress address, int port, String name) {
        this.address = address;
        this.port = port;
        this.name = name;
    }

    public InetAddress getAddress() {
        return address;
    }

    public int getPort() {
        return port;
    }

    public String getName() {
        return name;
    }
}
