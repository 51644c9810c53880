package unnamed;

import java.io.IOException;

/**
 * Turns a DPI check request into the bytes the worker reads.
 */
final class RequestCodec implements Codec {

    @Override
    public Object call(final Object request) throws IOException {
        return ((DpiCheckRequest) request).toBytes();
    }
}
