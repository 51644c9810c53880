package unnamed;

import java.io.IOException;

/**
 * Reads the worker's answer to a DPI check: one byte, 1 for DPI aware and 0 for not.
 */
final class ResponseCodec implements Codec {

    @Override
    public Object call(final Object response) throws IOException {
        final byte[] bytes = (byte[]) response;
        if (bytes.length != 1 || (bytes[0] != PluginDpiChecker.TRUE_BYTES[0] && bytes[0] != PluginDpiChecker.FALSE_BYTES[0])) {
            throw new IOException("Unexpected DPI check response");
        }
        return bytes[0] == PluginDpiChecker.TRUE_BYTES[0];
    }
}
