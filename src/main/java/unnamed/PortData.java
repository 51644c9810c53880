package unnamed;

/**
 * The data of a module source as it is stored: its name and the port it comes from.
 */
public class PortData extends SourceData {

    private final int port;

    public PortData(final String name, final int port) {
        super(name, new byte[] { (byte) (port >>> 24), (byte) (port >>> 16), (byte) (port >>> 8), (byte) port });
        this.port = port;
    }

    public int getPort() {
        return port;
    }
}
