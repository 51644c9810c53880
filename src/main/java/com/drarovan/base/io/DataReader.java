/*
 * Adapts an InputStream to BinaryReader. The reads, available and close pass straight to the
 * stream, and the order chosen at creation is only handed out through getByteOrder.
 */
package com.drarovan.base.io;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteOrder;

/**
 * Reads fixed-width primitives from a stream in one byte order chosen at creation.
 */
public final class DataReader extends BinaryReader {
    private final InputStream stream;
    private final ByteOrder order;

    private DataReader(final InputStream stream, final ByteOrder order) {
        this.stream = stream;
        this.order = order;
    }

    public static DataReader create(final InputStream stream, final ByteOrder order) {
        return new DataReader(stream, order);
    }

    @Override
    public ByteOrder getByteOrder() {
        return this.order;
    }

    @Override
    public int read() throws IOException {
        // Returns -1 at end of stream, as InputStream.read does.
        return this.stream.read();
    }

    @Override
    public int read(final byte[] bytes, final int start, final int length) throws IOException {
        // May fill fewer than length bytes; the count read, or -1 at end, comes back unchanged.
        return this.stream.read(bytes, start, length);
    }

    @Override
    public int available() throws IOException {
        return this.stream.available();
    }

    @Override
    public void close() throws IOException {
        this.stream.close();
    }
}
