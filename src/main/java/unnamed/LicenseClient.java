package unnamed;

import java.io.File;

/**
 * Stand-in for the license server client: no license server can be reached from this build, so
 * every call is refused as if the server were unavailable. It grants nothing.
 */
public class LicenseClient {

    private final String clientId;
    private final HostIdentity host;
    private final String hostProduct;

    public LicenseClient(final String clientId, final HostIdentity host, final String hostProduct) {
        this.clientId = clientId;
        this.host = host;
        this.hostProduct = hostProduct;
    }

    /** Sends a request for the product with the current license bytes; always refused here. */
    public byte[] call(final String product, final byte[] license, final byte request, final Object... arguments) {
        throw new ServerUnavailableException("license server unavailable");
    }

    /** Writes the client's cached server state; a refusing client has none, so nothing is written. */
    public void writeTo(final File file) {
    }
}
