/*
 * Encodes primitives, strings and byte arrays onto a wrapped stream in the byte order fixed at
 * creation. Only writeInt16 and writeInt32 look at the order. Doubles go through writeInt64 as two
 * writeInt32 calls, floats go through writeInt32, and the many overloads and factory names all
 * lead to these. flush and close pass straight to the stream.
 */
package com.drarovan.base.io;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteOrder;

/**
 * Writes typed values in a fixed byte order, in the form BinaryReader reads them back: a boolean
 * as one byte 0 or 1, a string as an int header (the character count, with the top bit set when
 * the characters follow as 16-bit big-endian units instead of single bytes), a byte array as its
 * length followed by the bytes.
 */
public class ByteOrderDataOutput implements Closeable, Flushable {

    private final OutputStream stream;
    private final ByteOrder order;

    protected ByteOrderDataOutput(OutputStream stream, ByteOrder order) {
        this.stream = stream;
        this.order = order;
    }

    public static ByteOrderDataOutput create(OutputStream stream, ByteOrder order) {
        return new ByteOrderDataOutput(stream, order);
    }

    public static ByteOrderDataOutput create(OutputStream stream) {
        return create(stream, ByteOrder.BIG_ENDIAN);
    }

    public static ByteOrderDataOutput wrap(OutputStream stream, ByteOrder order) {
        return create(stream, order);
    }

    public static ByteOrderDataOutput wrap(OutputStream stream) {
        return create(stream);
    }

    public ByteOrder getByteOrder() {
        return order;
    }

    public void writeByte(byte value) throws IOException {
        stream.write(value);
    }

    public void write(byte value) throws IOException {
        writeByte(value);
    }

    public void writeBoolean(boolean value) throws IOException {
        stream.write(value ? 1 : 0);
    }

    public void write(boolean value) throws IOException {
        writeBoolean(value);
    }

    public void writeInt16(short value) throws IOException {
        if (order == ByteOrder.BIG_ENDIAN) {
            // OutputStream.write keeps only the low 8 bits of its int, so each shift picks one
            // byte with no mask: 0x1234 gives 12 34 here and 34 12 below.
            stream.write(value >>> 8);
            stream.write(value);
        } else {
            stream.write(value);
            stream.write(value >>> 8);
        }
    }

    public void writeInt32(int value) throws IOException {
        if (order == ByteOrder.BIG_ENDIAN) {
            // For 0x01020304, big-endian writes 01 02 03 04 and little-endian writes 04 03 02 01.
            stream.write(value >>> 24);
            stream.write(value >>> 16);
            stream.write(value >>> 8);
            stream.write(value);
        } else {
            stream.write(value);
            stream.write(value >>> 8);
            stream.write(value >>> 16);
            stream.write(value >>> 24);
        }
    }

    public void writeInt(int value) throws IOException {
        writeInt32(value);
    }

    public void write(int value) throws IOException {
        writeInt32(value);
    }

    private void writeInt64(long value) throws IOException {
        if (order == ByteOrder.BIG_ENDIAN) {
            // Little-endian puts the low int first, and each int is itself written low byte first,
            // so all eight bytes come out reversed compared with big-endian.
            writeInt32((int) (value >>> 32));
            writeInt32((int) value);
        } else {
            writeInt32((int) value);
            writeInt32((int) (value >>> 32));
        }
    }

    public void write(float value) throws IOException {
        writeInt32(Float.floatToIntBits(value));
    }

    public void write(double value) throws IOException {
        writeInt64(Double.doubleToLongBits(value));
    }

    public void writeString(String value) throws IOException {
        // The text is narrow only if every char is below 0x80; the loop stops at the first wider
        // char.
        boolean narrow = true;
        for (int i = 0; i < value.length() && narrow; i++)
            narrow = value.charAt(i) < 0x80;
        // The top bit flags wide text: "é" (0xE9) gives header 0x80000001, then bytes 00 E9. The
        // count is chars, not bytes, and an empty string writes only a zero header.
        writeInt32(narrow ? value.length() : value.length() | 0x80000000);
        for (int i = 0; i < value.length(); i++) {
            final char c = value.charAt(i);
            if (!narrow)
                stream.write(c >>> 8);
            stream.write(c);
        }
    }

    public void write(String value) throws IOException {
        writeString(value);
    }

    /**
     * The length, then the bytes.
     */
    public void write(byte[] data) throws IOException {
        writeInt32(data.length);
        stream.write(data);
    }

    /**
     * The bytes alone, with no length before them.
     */
    public void write(byte[] data, int offset, int length) throws IOException {
        stream.write(data, offset, length);
    }

    @Override
    public void flush() throws IOException {
        stream.flush();
    }

    @Override
    public void close() throws IOException {
        stream.close();
    }
}
