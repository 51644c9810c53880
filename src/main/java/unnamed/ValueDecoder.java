package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Values of the licence file format. An entry value is stored as a block holding one string in
 * the same form as the licence's other strings. An instance holds the bytes of the machine's id,
 * as the activation is given it.
 */
public class ValueDecoder extends HostIdentity {

    private final byte[] bytes;

    /**
     * The host is known to the license server by its machine id, which is also the only secret it
     * holds.
     */
    public ValueDecoder(byte[] bytes) {
        super(new String(bytes, StandardCharsets.UTF_8), new String(bytes, StandardCharsets.UTF_8));
        assert Assert.check(bytes != null && bytes.length > 0);
        this.bytes = bytes.clone();
    }


    /** The string an entry block holds; a block that holds no whole string is malformed. */
    public static String decode(byte[] block) throws MalformedEntryException {
        try {
            final DataInputStream input = new DataInputStream(new ByteArrayInputStream(block));
            final String value = input.readUTF();
            if (input.available() != 0) {
                throw new MalformedEntryException();
            }
            return value;
        } catch (IOException e) {
            throw new MalformedEntryException();
        }
    }
}
