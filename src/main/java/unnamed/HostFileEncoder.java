package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Writes a host file: the format version, then the host's name. The secret is not written.
 */
public class HostFileEncoder {

    private final HostIdentity host;

    public HostFileEncoder(final HostIdentity host) {
        this.host = host;
    }

    public byte[] encode(final int version) throws IOException {
        final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        final DataOutputStream out = new DataOutputStream(bytes);
        out.writeShort(version);
        out.writeUTF(host.getName());
        out.flush();
        return bytes.toByteArray();
    }
}
