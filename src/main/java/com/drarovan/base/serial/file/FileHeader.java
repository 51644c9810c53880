/*
 * Reads and writes the header that begins a serial file. read parses the fixed 45 bytes by
 * position, then the two length-prefixed texts and the closing line end, and turns a malformed
 * number or flag into InvalidFileHeaderException. write lays out the same fields in the same
 * widths. The metadata size and archive offset can be changed after construction, before writing.
 * getHeaderSize and getMetaSize check that the values still fit the layout.
 */
package com.drarovan.base.serial.file;

import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import unnamed.CacheFile;

/**
 * The header at the start of a serial file, in ASCII: the 4 characters of the magic number, the
 * header version in 4 decimal digits, then in hex digits the serialization format (4), the
 * document version (8), the size of header and metadata together (8) and the offset of an
 * attached resource archive (16, 0 for none), a has-metadata flag, the name and version of the
 * program that wrote the file (each as a 2 hex digit length and the text) and a line end.
 */
public class FileHeader {
    /**
     * 28 = 4 magic bytes + 4 version digits + 4 format digits + 8 document-version digits + 8
     * metadata-size digits; the 16 archive-offset digits begin here.
     */
    private static final int ZIP_OFFSET_POSITION = 28;
    /**
     * 45 = the 28 above + 16 archive-offset digits + 1 flag character; the two texts and the line
     * end follow.
     */
    private static final int FIXED_SIZE = 45;

    private final int magicNumber;
    private final int version;
    private final int format;
    private final int documentVersion;
    private int metaSize;
    private long zipOffset;
    private boolean hasMetaData;
    private final String applicationName;
    private final String applicationVersion;

    public FileHeader(final int magicNumber, final int version, final int format, final int documentVersion,
        final int metaSize, final long zipOffset, final int flags)
    {
        // Bit 0 of flags becomes the has-metadata flag and the other bits are ignored. The program
        // name and version come from the manifest of this class's package, and are empty when it
        // has none.
        this(magicNumber, version, format, documentVersion, metaSize, zipOffset, (flags & 1) != 0,
            text(FileHeader.class.getPackage().getImplementationTitle()),
            text(FileHeader.class.getPackage().getImplementationVersion()));
    }

    private FileHeader(final int magicNumber, final int version, final int format, final int documentVersion,
        final int metaSize, final long zipOffset, final boolean hasMetaData, final String applicationName,
        final String applicationVersion)
    {
        this.magicNumber = magicNumber;
        this.version = version;
        this.format = format;
        this.documentVersion = documentVersion;
        this.metaSize = metaSize;
        this.zipOffset = zipOffset;
        this.hasMetaData = hasMetaData;
        this.applicationName = applicationName;
        this.applicationVersion = applicationVersion;
    }

    public static FileHeader read(final File file)
        throws InvalidFileHeaderException, IOException
    {
        try (InputStream stream = new FileInputStream(file)) {
            return read(stream);
        }
    }

    public static FileHeader read(final CacheFile file)
        throws InvalidFileHeaderException, IOException
    {
        try (InputStream stream = file.openStream()) {
            return read(stream);
        }
    }

    /**
     * Reads the header and leaves the stream at its end, where the metadata starts.
     */
    public static FileHeader read(final InputStream stream)
        throws InvalidFileHeaderException, IOException
    {
        final byte[] fixed = readBytes(stream, FIXED_SIZE);
        final String text = new String(fixed, StandardCharsets.ISO_8859_1);
        try {
            // Each byte is masked with 0xff so that a byte of 0x80 or more is not sign-extended
            // into the higher bits.
            final int magic = ((fixed[0] & 0xff) << 24) | ((fixed[1] & 0xff) << 16) | ((fixed[2] & 0xff) << 8)
                | (fixed[3] & 0xff);
            final int version = Integer.parseInt(text.substring(4, 8));
            final int format = Integer.parseInt(text.substring(8, 12), 16);
            // Eight hex digits can exceed Integer.MAX_VALUE, so they are parsed as a long and
            // narrowed. For example, "ffffffff" gives -1, which is what write's %08x prints for
            // -1; the metadata size on the next line is read the same way.
            final int documentVersion = (int) Long.parseLong(text.substring(12, 20), 16);
            final int metaSize = (int) Long.parseLong(text.substring(20, 28), 16);
            // Sixteen hex digits may set the top bit, which parseUnsignedLong accepts where
            // parseLong would not. "ffffffffffffffff" reads as -1, which is what %016x prints for
            // -1.
            final long zipOffset = Long.parseUnsignedLong(text.substring(ZIP_OFFSET_POSITION, 44), 16);
            final char flag = text.charAt(44);
            if (flag != '0' && flag != '1') {
                throw new InvalidFileHeaderException(text);
            }
            final String name = readText(stream);
            final String applicationVersion = readText(stream);
            // At end of stream read returns -1, which is not a line end, so a header cut off here
            // also ends in InvalidFileHeaderException.
            if (stream.read() != '\n') {
                throw new InvalidFileHeaderException(text);
            }
            return new FileHeader(magic, version, format, documentVersion, metaSize, zipOffset, flag == '1', name,
                applicationVersion);
        }
        catch (final NumberFormatException exc) {
            // Only number-parsing failures come here; an EOFException from a stream shorter than
            // the fixed part reaches the caller as is.
            throw new InvalidFileHeaderException(text);
        }
    }

    public void write(final OutputStream stream)
        throws IOException
    {
        // OutputStream.write keeps the low 8 bits of its argument, so these four calls write the
        // magic number high byte first, the order read reassembles.
        stream.write(this.magicNumber >>> 24);
        stream.write(this.magicNumber >>> 16);
        stream.write(this.magicNumber >>> 8);
        stream.write(this.magicNumber);
        final StringBuilder text = new StringBuilder();
        // The zero-padded widths give 4+4+8+8+16 = 40 characters, plus the flag makes 41, which
        // with the 4 magic bytes fills the fixed 45.
        text.append(String.format("%04d%04x%08x%08x%016x", Integer.valueOf(this.version),
            Integer.valueOf(this.format), Integer.valueOf(this.documentVersion), Integer.valueOf(this.metaSize),
            Long.valueOf(this.zipOffset)));
        text.append(this.hasMetaData ? '1' : '0');
        text.append(String.format("%02x", Integer.valueOf(this.applicationName.length()))).append(this.applicationName);
        text.append(String.format("%02x", Integer.valueOf(this.applicationVersion.length())))
            .append(this.applicationVersion);
        text.append('\n');
        stream.write(text.toString().getBytes(StandardCharsets.ISO_8859_1));
    }

    public int getMagicNumber() {
        return this.magicNumber;
    }

    public int getVersion() {
        return this.version;
    }

    public int getFormat() {
        return this.format;
    }

    /**
     * The serialization format the document is stored in.
     */
    public int getFormatVersion() {
        return this.format;
    }

    /**
     * The number of conversions the document had been through when it was written.
     */
    public int getDocumentVersion() {
        return this.documentVersion;
    }

    public String getApplicationName() {
        return this.applicationName;
    }

    public String getApplicationVersion() {
        return this.applicationVersion;
    }

    public boolean hasMetaData() {
        return this.hasMetaData;
    }

    public void setHasMetaData(final boolean hasMetaData) {
        this.hasMetaData = hasMetaData;
    }

    /**
     * True when a resource archive is attached to the file.
     */
    public boolean isZip() {
        return this.zipOffset != 0L;
    }

    public long getZipOffset() {
        return this.zipOffset;
    }

    public void setZipOffset(final long zipOffset) {
        this.zipOffset = zipOffset;
    }

    /**
     * The offset of the 16 hex digits of the archive offset.
     */
    public int getEndOffset() {
        return ZIP_OFFSET_POSITION;
    }

    public int getHeaderSize()
        throws InvalidFileHeaderException
    {
        // Each text length must fit the two hex digits that prefix it, so 255 is the most allowed.
        if (this.applicationName.length() > 0xff || this.applicationVersion.length() > 0xff) {
            throw new InvalidFileHeaderException(this.applicationName + " " + this.applicationVersion);
        }
        // For example, name "Tool" and version "1.2" give 45 + 2 + 4 + 2 + 3 + 1 = 57 bytes, with
        // the line end included.
        return FIXED_SIZE + 2 + this.applicationName.length() + 2 + this.applicationVersion.length() + 1;
    }

    /**
     * The size of the header and the metadata that follows it, where the document starts.
     */
    public int getMetaSize()
        throws InvalidFileHeaderException
    {
        // The document cannot start inside the header. With a 57-byte header a metaSize of 40
        // throws, while 57 means there are no metadata bytes.
        if (this.metaSize < this.getHeaderSize()) {
            throw new InvalidFileHeaderException("metadata size " + this.metaSize);
        }
        return this.metaSize;
    }

    public void setMetaSize(final int metaSize) {
        this.metaSize = metaSize;
    }

    private static String text(final String value) {
        return (value == null) ? "" : value;
    }

    private static String readText(final InputStream stream)
        throws InvalidFileHeaderException, IOException
    {
        final String length = new String(readBytes(stream, 2), StandardCharsets.ISO_8859_1);
        try {
            // The two characters are read as a hex length, so "0a" means 10 bytes; a pair such as
            // "zz" throws with that pair as its text.
            return new String(readBytes(stream, Integer.parseInt(length, 16)), StandardCharsets.ISO_8859_1);
        }
        catch (final NumberFormatException exc) {
            throw new InvalidFileHeaderException(length);
        }
    }

    private static byte[] readBytes(final InputStream stream, final int count)
        throws IOException
    {
        final byte[] bytes = new byte[count];
        int done = 0;
        // A single read may return fewer bytes than asked for, so it loops until count bytes are
        // in; -1 before that means the stream ended early.
        while (done < count) {
            final int read = stream.read(bytes, done, count - done);
            if (read < 0) {
                throw new EOFException();
            }
            done += read;
        }
        return bytes;
    }
}
