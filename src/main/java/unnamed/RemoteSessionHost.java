package unnamed;

/**
 * Connects to documents on remote hosts.
 */
public interface RemoteSessionHost {

    void attachRemoteHost( final RemoteHostInfo host, final DocumentSelector války);
}
