/*
 * Decodes primitives, strings, UUIDs and length-prefixed arrays from a byte stream in a chosen
 * byte order. Multi-byte values are built from readByte calls, which turn end of input into
 * EOFException, so a value is never returned half-read without an error. The readers without an
 * order argument use getByteOrder, and the explicit-order variants dispatch to the big- or
 * little-endian decoders. Bad data, such as a boolean other than 0 or 1, a negative array count or
 * a null character in a string, raises BinaryFormatException.
 */
package com.drarovan.base.io;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteOrder;
import java.util.UUID;

import static unnamed.Assertions2.check;

public abstract class BinaryReader extends BaseInputStream {
   /**
    * Returns the stream itself when it is already a reader with the requested order. An
    * OrderedInputStream with another order is unwrapped and its inner stream rewrapped, so two
    * order wrappers are not stacked. Any other stream, including another kind of reader with a
    * different order, gets a new OrderedInputStream.
    */
   public static BinaryReader wrap(final InputStream stream, final ByteOrder order) {
      if (stream instanceof BinaryReader) {
         if (((BinaryReader) stream).getByteOrder() == order) {
            return (BinaryReader) stream;
         } else if (stream instanceof OrderedInputStream) {
            return new OrderedInputStream(((OrderedInputStream) stream).stream, order);
         }
      }
      return new OrderedInputStream(stream, order);
   }

   /**
    * Big-endian is the default order.
    */
   public static BinaryReader wrap(final InputStream stream) {
      return wrap(stream, ByteOrder.BIG_ENDIAN);
   }

   public abstract ByteOrder getByteOrder();

   /**
    * Only bytes 0 and 1 are accepted; for example 0x02 throws rather than being read as true.
    */
   public boolean readBoolean() throws IOException {
      final byte value = readByte();
      if (value != 0 && value != 1) {
         throw new BinaryFormatException("Invalid value for boolean " + value);
      }
      return value == 1;
   }

   public byte readByte() throws IOException {
      // read gives 0 to 255 or -1; mapping -1 to EOFException lets callers combine bytes without
      // their own end checks. The cast turns 200 into -56.
      final int value = read();
      if (value == -1) {
         throw new EOFException();
      }
      return (byte) value;
   }

   public short readShort() throws IOException {
      return readShort(getByteOrder());
   }

   public short readShort(final ByteOrder order) throws IOException {
      if (order == ByteOrder.BIG_ENDIAN) {
         return readBigEndianShort();
      }
      assert check(order == ByteOrder.LITTLE_ENDIAN);
      return readLittleEndianShort();
   }

   public short readBigEndianShort() throws IOException {
      // Java evaluates operands left to right, so the first byte read becomes the high byte: 0x12
      // then 0x34 gives 0x1234. The & 0xff keeps a negative byte from sign-extending over the
      // upper bits.
      return (short) ((readByte() & 0xff) << 8 | readByte() & 0xff);
   }

   public short readLittleEndianShort() throws IOException {
      // The low byte comes first: 0x34 then 0x12 gives 0x1234. Holding the first byte in a local
      // makes the order of the two reads explicit.
      final int b1 = readByte() & 0xff;
      return (short) (b1 | (readByte() & 0xff) << 8);
   }

   public int readInt() throws IOException {
      return readInt(getByteOrder());
   }

   public int readInt(final ByteOrder order) throws IOException {
      if (order == ByteOrder.BIG_ENDIAN) {
         return readBigEndianInt();
      }
      assert check(order == ByteOrder.LITTLE_ENDIAN);
      return readLittleEndianInt();
   }

   public int readBigEndianInt() throws IOException {
      // The first of four bytes is shifted by 24: 01 02 03 04 gives 0x01020304.
      return (readByte() & 0xff) << 24 | (readByte() & 0xff) << 16
         | (readByte() & 0xff) << 8 | readByte() & 0xff;
   }

   public int readLittleEndianInt() throws IOException {
      final int b1 = readByte() & 0xff;
      final int b2 = readByte() & 0xff;
      final int b3 = readByte() & 0xff;
      final int b4 = readByte() & 0xff;
      // Combines the bytes in reverse: 01 02 03 04 gives 0x04030201.
      return b4 << 24 | b3 << 16 | b2 << 8 | b1;
   }

   public float readFloat() throws IOException {
      return readFloat(getByteOrder());
   }

   public float readFloat(final ByteOrder order) throws IOException {
      if (order == ByteOrder.BIG_ENDIAN) {
         return readBigEndianFloat();
      }
      assert check(order == ByteOrder.LITTLE_ENDIAN);
      return readLittleEndianFloat();
   }

   public float readBigEndianFloat() throws IOException {
      // Reinterprets the raw int bits with no numeric conversion, so 0x3F800000 gives 1.0f.
      return Float.intBitsToFloat(readBigEndianInt());
   }

   public float readLittleEndianFloat() throws IOException {
      return Float.intBitsToFloat(readLittleEndianInt());
   }

   public long readLong() throws IOException {
      return readLong(getByteOrder());
   }

   public long readLong(final ByteOrder order) throws IOException {
      if (order == ByteOrder.BIG_ENDIAN) {
         return readBigEndianLong();
      }
      assert check(order == ByteOrder.LITTLE_ENDIAN);
      return readLittleEndianLong();
   }

   public long readBigEndianLong() throws IOException {
      long value = 0;
      for (int i = 7; i >= 0; --i) {
         // Masking with 0xFFL widens to long before the shift, because an int shift of 32 or more
         // wraps its distance. A byte such as 0x80 therefore becomes 128 and not a negative value.
         // The first byte lands in bits 56 to 63.
         value |= (readByte() & 0xFFL) << (i * 8);
      }
      return value;
   }

   public long readLittleEndianLong() throws IOException {
      long value = 0;
      for (int i = 0; i < 8; ++i) {
         // The first byte lands in the lowest 8 bits and the eighth byte in the top 8.
         value |= (readByte() & 0xFFL) << (i * 8);
      }
      return value;
   }

   public double readDouble() throws IOException {
      return readDouble(getByteOrder());
   }

   public double readDouble(final ByteOrder order) throws IOException {
      if (order == ByteOrder.BIG_ENDIAN) {
         return readBigEndianDouble();
      }
      assert check(order == ByteOrder.LITTLE_ENDIAN);
      return readLittleEndianDouble();
   }

   public double readBigEndianDouble() throws IOException {
      return Double.longBitsToDouble(readBigEndianLong());
   }

   public double readLittleEndianDouble() throws IOException {
      return Double.longBitsToDouble(readLittleEndianLong());
   }

   public String readString() throws IOException {
      final int length;
      final boolean twoByte;
      {
         // The header is read in the reader's byte order. Bit 31 flags two-byte characters and the
         // low 31 bits give the count, so the length is never negative. For example 0x80000003
         // means three two-byte chars and 0x00000005 means five one-byte chars.
         final int v = readInt();
         length = v & 0x7fffffff;
         twoByte = (v & 0x80000000) != 0;
      }

      // The limit is 16,777,216 characters and is checked before the StringBuilder is sized from
      // the header.
      if (length > 1024 * 1024 * 16) {
         throw new BinaryFormatException("Found binary string longer than 16MB, is probably junk data.");
      }
      final StringBuilder sb = new StringBuilder(length);
      for (int i = 0; i < length; i++) {
         // Two-byte chars are always read big-endian, whatever the reader's order. One-byte chars
         // are masked, so 0xE9 gives U+00E9 rather than a negative code.
         final char c = twoByte ? (char) readBigEndianShort() : (char) (readByte() & 0xff) ;
         // A zero char at any position rejects the whole string.
         if (c == '\0') {
            throw new BinaryFormatException("Null character found in binary string");
         }
         sb.append(c);
      }
      return sb.toString();
   }

   public byte[] readByteArray() throws IOException {
      // The count is read in the reader's byte order; zero yields an empty array.
      final int length = readInt();
      if (length < 0) {
         throw new BinaryFormatException("Invalid byte[] length " + length);
      }
      try {
         final byte[] bytes = new byte[length];
         readFully(bytes);
         return bytes;
      }
      catch (final OutOfMemoryError e) {
         // An allocation failure for a large count is reported as a format error instead of
         // propagating the Error.
         throw new BinaryFormatException("byte array too big to store in memory");
      }
   }

   public void readFully(final byte[] bytes, final int length) throws IOException {
      assert check(length >= 0);
      assert check(length <= bytes.length);

      int offset = 0;
      while (offset < length) {
         // A read may return fewer bytes than asked, so the loop repeats until length bytes are
         // in. Only bytes[0..length) is filled.
         final int read = read(bytes, offset, length - offset);
         // End of input before length bytes raises EOFException, and bytes already copied stay in
         // the array.
         if (read == -1) {
            throw new EOFException();
         }
         offset += read;
      }
      assert check(offset == length);
   }

   public void readFully(final byte[] bytes) throws IOException {
      readFully(bytes, bytes.length);
   }

   public UUID readUuid() throws IOException {
      // The most significant half comes first, and both halves use the reader's byte order.
      final long mostSignificant = readLong();
      final long leastSignificant = readLong();
      return new UUID(mostSignificant, leastSignificant);
   }

   public boolean[] readBooleanArray() throws IOException {
      final int length = readInt();
      if (length < 0) {
         throw new BinaryFormatException("Invalid boolean[] length " + length);
      }
      try {
         // Each element uses the same default-order reader as the count. Any byte other than 0 or
         // 1 aborts the whole array.
         final boolean[] booleans = new boolean[length];
         for (int i = 0; i < booleans.length; i++) {
            booleans[i] = readBoolean();
         }
         return booleans;
      }
      catch (final OutOfMemoryError e) {
         throw new BinaryFormatException("boolean array to big to store in memory");
      }
   }

   public double[] readDoubleArray() throws IOException {
      final int length = readInt();
      if (length < 0) {
         throw new BinaryFormatException("Invalid double[] length " + length);
      }
      try {
         // The layout is an int count followed by 8-byte doubles in the reader's order, so three
         // elements take 4 + 24 bytes.
         final double[] doubles = new double[length];
         for (int i = 0; i < doubles.length; i++) {
            doubles[i] = readDouble();
         }
         return doubles;
      }
      catch (final OutOfMemoryError e) {
         throw new BinaryFormatException("double array to big to store in memory");
      }
   }

   public float[] readFloatArray() throws IOException {
      final int length = readInt();
      if (length < 0) {
         throw new BinaryFormatException("Invalid float[] length " + length);
      }
      try {
         // The layout is an int count followed by 4-byte floats, so two elements take 4 + 8 bytes.
         final float[] floats = new float[length];
         for (int i = 0; i < floats.length; i++) {
            floats[i] = readFloat();
         }
         return floats;
      }
      catch (final OutOfMemoryError e) {
         throw new BinaryFormatException("float array to big to store in memory");
      }
   }

   public short[] readShortArray() throws IOException {
      final int length = readInt();
      if (length < 0) {
         throw new BinaryFormatException("Invalid short[] length " + length);
      }
      try {
         // Elements take 2 bytes each after the 4-byte count.
         final short[] shorts = new short[length];
         for (int i = 0; i < shorts.length; i++) {
            shorts[i] = readShort();
         }
         return shorts;
      }
      catch (final OutOfMemoryError e) {
         throw new BinaryFormatException("short array to big to store in memory");
      }
   }

   public int[] readIntArray() throws IOException {
      final int length = readInt();
      if (length < 0) {
         throw new BinaryFormatException("Invalid int[] length " + length);
      }
      try {
         final int[] ints = new int[length];
         for (int i = 0; i < ints.length; i++) {
            ints[i] = readInt();
         }
         return ints;
      }
      catch (final OutOfMemoryError e) {
         throw new BinaryFormatException("int array to big to store in memory");
      }
   }

   public long[] readLongArray() throws IOException {
      final int length = readInt();
      if (length < 0) {
         throw new BinaryFormatException("Invalid long[] length " + length);
      }
      try {
         // Elements take 8 bytes each after the 4-byte count.
         final long[] longs = new long[length];
         for (int i = 0; i < longs.length; i++) {
            longs[i] = readLong();
         }
         return longs;
      }
      catch (final OutOfMemoryError e) {
         throw new BinaryFormatException("long array to big to store in memory");
      }
   }

   public String[] readStringArray() throws IOException {
      final int length = readInt();
      if (length < 0) {
         throw new BinaryFormatException("Invalid String[] length " + length);
      }
      try {
         final String[] strings = new String[length];
         for (int i = 0; i < strings.length; i++) {
            // Each element carries its own header, so one bad string fails the whole array.
            strings[i] = readString();
         }
         return strings;
      }
      catch (final OutOfMemoryError e) {
         throw new BinaryFormatException("String array to big to store in memory");
      }
   }

}
