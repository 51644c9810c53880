package com.drarovan.base.io;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

/**
 * Reads and writes single values on a stream: ints and doubles big-endian, a boolean as one byte,
 * strings and byte arrays as their length (an int) followed by the bytes, strings in UTF-8.
 */
public final class FileLengthWriter {

    private FileLengthWriter() {
    }

    /**
     * Writes value over the field at the file's position as digits hex digits, zero-padded, as
     * file headers keep their lengths.
     */
    public static void write(RandomAccessFile file, long value, int digits) throws IOException {
        final StringBuilder text = new StringBuilder(Long.toHexString(value));
        while (text.length() < digits)
            text.insert(0, '0');
        file.write(text.toString().getBytes(StandardCharsets.ISO_8859_1));
    }

    /**
     * Writes the number as decimal text.
     */
    public static void write(OutputStream stream, int value) throws IOException {
        stream.write(Integer.toString(value).getBytes(StandardCharsets.ISO_8859_1));
    }

    public static void writeInt(OutputStream stream, int value) throws IOException {
        stream.write(value >>> 24);
        stream.write(value >>> 16);
        stream.write(value >>> 8);
        stream.write(value);
    }

    private static void writeLong(OutputStream stream, long value) throws IOException {
        writeInt(stream, (int) (value >>> 32));
        writeInt(stream, (int) value);
    }

    public static void writeDouble(OutputStream stream, double value) throws IOException {
        writeLong(stream, Double.doubleToLongBits(value));
    }

    public static void writeBytes(OutputStream stream, byte[] data) throws IOException {
        writeInt(stream, data.length);
        stream.write(data);
    }

    public static void writeString(OutputStream stream, String string) throws IOException {
        writeBytes(stream, string.getBytes(StandardCharsets.UTF_8));
    }

    private static int readByte(InputStream stream) throws IOException {
        final int b = stream.read();
        if (b < 0)
            throw new EOFException();
        return b;
    }

    public static boolean readBoolean(InputStream stream) throws IOException {
        return readByte(stream) != 0;
    }

    public static int readInt(InputStream stream) throws IOException {
        return (readByte(stream) << 24) | (readByte(stream) << 16) | (readByte(stream) << 8) | readByte(stream);
    }

    private static long readLong(InputStream stream) throws IOException {
        return ((long) readInt(stream) << 32) | (readInt(stream) & 0xffffffffL);
    }

    public static double readDouble(InputStream stream) throws IOException {
        return Double.longBitsToDouble(readLong(stream));
    }

    public static String readString(InputStream stream) throws IOException {
        final int length = readInt(stream);
        if (length < 0)
            throw new IOException("Negative string length " + length);
        final byte[] data = new byte[length];
        readFully(stream, data);
        return new String(data, StandardCharsets.UTF_8);
    }

    /**
     * Fills buffer from the stream; a read error or an early end of the stream is thrown as an
     * UncheckedIOException.
     */
    public static void readFully(InputStream stream, byte[] buffer) {
        try {
            int done = 0;
            while (done < buffer.length) {
                final int n = stream.read(buffer, done, buffer.length - done);
                if (n < 0)
                    throw new EOFException();
                done += n;
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
