/*
 * Reads a fixed-layout header from the start of a file or stream: four bytes are skipped, an int
 * version follows, then a 32-byte signature that becomes a 32-character string. The File and
 * CacheFile entry points open a stream and close it after parsing, while readFrom does the reading
 * itself and leaves closing to its caller.
 */
package unnamed;

import com.drarovan.base.io.FileLengthWriter;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class ActivationHeader {

    public static ActivationHeader read(File activationFile) throws IOException {
        return read(CacheFile.open(activationFile));
    }

    public static ActivationHeader read(CacheFile activationFile) throws IOException {
        final InputStream is = activationFile.openStream();
        try {
            return readFrom(is);
        } finally {
            is.close();
        }
    }

    public static ActivationHeader readFrom(InputStream in) throws IOException {
        // skip the leading four bytes
        in.skip(4);
        final int version = FileLengthWriter.readInt(in);
        final String signature = readSignature(in);

        return new ActivationHeader(version, signature);
    }

    protected static String readSignature(InputStream in) {
        byte[] buf = new byte[32];
        FileLengthWriter.readFully(in, buf);
        final StringBuilder sgnt = new StringBuilder();
        for (int i = 0; i < buf.length; i++) {
            // Each signed byte is cast straight to a char, so 0x41 gives 'A' but a byte of -23
            // gives U+FFE9; padding bytes are kept, not trimmed.
            sgnt.append((char)buf[i]);
        }
        return sgnt.toString();
    }

    public ActivationHeader(int version, String sgnt) {
        this.version = version;
        signature = sgnt;
    }

    public String getSignature() {
        return signature;
    }

    private final int version;
    private final String signature;

    /** The id of the plug-in class the preset belongs to: the 32-character signature after the version. */
    public String getDeviceId() {
        return signature;
    }
}
