/*
 * Checks RandomAccessFileStream, an InputStream over a RandomAccessFile. It reads from wherever
 * the file pointer stands, available counts the bytes up to the end of the file, and skip stops
 * there. Close closes the file only when the stream was created as its owner. Each test writes a
 * fresh six-byte file in the JUnit temporary directory.
 */
package com.drarovan.base.io;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class RandomAccessFileStreamTest
{
    @TempDir
    Path dir;

    private File dataFile() throws IOException
    {
        return Files.write(dir.resolve("data.bin"), new byte[] {1, 2, 3, 4, 5, 6}).toFile();
    }

    @Test
    void readsOnFromTheFilePointer() throws IOException
    {
        try (RandomAccessFile file = new RandomAccessFile(dataFile(), "r"))
        {
            // The seek happens before wrapping, so the stream starts at index 2 (value 3), and 6 -
            // 2 = 4 bytes are available.
            file.seek(2);
            final RandomAccessFileStream in = new RandomAccessFileStream(file, false);

            assertEquals(4, in.available());
            assertEquals(3, in.read());
            final byte[] bytes = new byte[2];
            assertEquals(2, in.read(bytes));
            assertArrayEquals(new byte[] {4, 5}, bytes);
            // Three of the four bytes have been read, leaving 1.
            assertEquals(1, in.available());
        }
    }

    @Test
    void skipStopsAtTheEndOfTheFile() throws IOException
    {
        try (RandomAccessFile file = new RandomAccessFile(dataFile(), "r"))
        {
            final RandomAccessFileStream in = new RandomAccessFileStream(file, false);

            // Long.MAX_VALUE is cut down to the 6 bytes left.
            assertEquals(6, in.skip(Long.MAX_VALUE));
            assertEquals(0, in.available());
            assertEquals(-1, in.read());
        }
    }

    @Test
    void closesTheFileOnlyWhenItOwnsIt() throws IOException
    {
        try (RandomAccessFile file = new RandomAccessFile(dataFile(), "r"))
        {
            new RandomAccessFileStream(file, false).close();
            // The non-owning close leaves the file usable.
            assertEquals(6, file.length());

            // The owning stream closes the file, so length() throws. The later close by
            // try-with-resources is a no-op on an already closed RandomAccessFile.
            new RandomAccessFileStream(file, true).close();
            assertThrows(IOException.class, file::length);
        }
    }
}
