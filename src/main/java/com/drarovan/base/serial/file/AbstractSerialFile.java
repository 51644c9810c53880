/*
 * Reads and writes documents in a file laid out as a FileHeader, an optional metadata object named
 * "meta", a padding line of spaces ended by a newline, the document body, and optionally an
 * appended zip of attached resources. Each instance maps integer format numbers to
 * DocumentConverter objects and, during construction, collects ConversionStep upgrades by
 * reflectively calling an add<SimpleName>Converters hook on each class from the base downward. The
 * number of collected steps serves as the document version. readDocument validates the header,
 * reads the metadata and padding with the matching converter, then replays the steps from the
 * stored version up to that count. writeDocument takes its output format and its padding count
 * from the tops of two per-thread stacks managed by the push and pop methods.
 */
package com.drarovan.base.serial.file;

import static unnamed.SerialFileAssertions.checkSerialFileSecondary;

import com.drarovan.base.io.CouldNotCopyException;
import com.drarovan.base.io.CouldNotDeleteDirectoryException;
import com.drarovan.base.io.CouldNotDeleteFileException;
import com.drarovan.base.io.FileLengthWriter;
import com.drarovan.base.io.FileUtils2;
import com.drarovan.base.serial.CannotConvertTypeException;
import com.drarovan.base.serial.Document2;
import com.drarovan.base.serial.DocumentConverter;
import com.drarovan.base.serial.DocumentHandler;
import com.drarovan.base.serial.DocumentWriter;
import com.drarovan.base.serial.InvalidClassIdentifierException;
import com.drarovan.base.serial.InvalidDocumentException;
import com.drarovan.base.serial.InvalidPropertyIdentifierException;
import com.drarovan.base.serial.InvalidUUIDException;
import com.drarovan.base.serial.KeyToken;
import com.drarovan.base.serial.NameToken;
import com.drarovan.base.serial.SerialFormat;
import com.drarovan.base.serial.SerializationException;
import com.drarovan.base.serial.Serializer;
import com.drarovan.base.serial.Value;
import com.drarovan.base.serial.binary.BinaryFormat;
import com.drarovan.base.serial.binary.BinarySerializer;
import com.drarovan.base.serial.binary.BinaryWriter;
import com.drarovan.base.serial.binary.InvalidCharInStringException;
import com.drarovan.base.serial.binary.UnknownStringEncodingException;
import com.drarovan.base.serial.binary.UnknownTypeIdentifierException;
import com.drarovan.base.serial.json.InvalidItemFoundInObjectListException;
import com.drarovan.base.serial.json.JsonSerialFormat;
import com.drarovan.base.serial.json.ScannerException;
import com.drarovan.base.serial.json.UnexpectedIdentifierException;
import com.drarovan.base.serial.json.UnexpectedTokenException;
import com.drarovan.base.serial.json.ValueOutOfRangeException;
import com.drarovan.ramona.serial.UnknownClassIDException;
import com.drarovan.ramona.serial.UnknownClassNameException;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.RandomAccessFile;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Stack;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import unnamed.AesKey;
import unnamed.AttachedResources;
import unnamed.CacheFile;
import unnamed.ConverterRegistry;
import unnamed.Decoder;
import unnamed.DocumentRewriter;
import unnamed.SerialFileAssertions;
import unnamed.StreamCodec;
import unnamed.TempFile;
import unnamed.TempFileFactory;
import unnamed.ZipWriter;

public abstract class AbstractSerialFile
{
    /**
     * Shared by all instances that don't override getTempFactory; upgradeDocument uses it to hold
     * a converted document in a temporary file.
     */
    private static StreamCodec defaultTempFactory = new TempFileFactory("converted-document", "tmp", 8192);

    public static StreamCodec getDefaultTempFactory() {
        return defaultTempFactory;
    }

    /**
     * Replaces the factory for every instance that relies on the static default; a null factory is
     * rejected only when assertions are enabled.
     */
    public static void setDefaultTempFactory(final StreamCodec factory) {
        assert checkSerialFileSecondary(factory != null);
        defaultTempFactory = factory;
    }

    /**
     * @see FileHeader#isZip()
     *
     * @throws IOException
     */
    public static ZipInputStream openZipStream(final File file)
        throws InvalidFileHeaderException, IOException
    {
        // When the file holds no zip or reading the header fails, openZipStreamOrClose closes this
        // buffered stream; otherwise the returned ZipInputStream owns it.
        return openZipStreamOrClose(new BufferedInputStream(new FileInputStream(file)));
    }

    /**
     * @see FileHeader#isZip()
     *
     * @throws IOException
     */
    public static ZipInputStream openZipStream(final CacheFile file)
        throws InvalidFileHeaderException, IOException
    {
        // Works like the File overload but starts from the cache file's own stream.
        return openZipStreamOrClose(file.openStream());
    }

    /** Closes the stream when it holds no zip or its header can't be read. */
    private static ZipInputStream openZipStreamOrClose(final InputStream stream)
        throws InvalidFileHeaderException, IOException
    {
        // Stays null both on the no-zip path and when an exception is thrown, which is what the
        // finally block tests to decide whether to close.
        ZipInputStream zipStream = null;
        try {
            zipStream = openZipStream(stream);
        } finally {
            if (zipStream == null) {
                try {
                    // A close failure is swallowed so it neither masks the header exception nor
                    // replaces the null result.
                    stream.close();
                }
                catch (final IOException ignore) {
                    // ok
                }
            }
        }
        return zipStream;
    }

    /**
     * @see FileHeader#isZip()
     *
     * @throws IOException
     */
    public static ZipInputStream openZipStream(final InputStream stream)
        throws InvalidFileHeaderException, IOException
    {
        // The skip distance below is counted from the end of the header, where this read leaves
        // the stream.
        final FileHeader header = FileHeader.read(stream);
        if (!header.isZip()) {
            // Null, not an exception, signals a file without attached resources, so every caller
            // has to test the result.
            return null;
        }

        // Example: a zip at offset 9000 after a 40-byte header gives 8960 bytes to skip past the
        // metadata, the padding and the body.
        final long distance = header.getZipOffset() - header.getHeaderSize();
        long left = 0L;
        while (left < distance) {
            final long tmpLeft = distance - left;
            // skip may move fewer bytes than asked for, so the loop repeats until the whole
            // distance is covered.
            final long skipped = stream.skip(tmpLeft);
            assert checkSerialFileSecondary(skipped <= tmpLeft);
            // A zero-byte skip is treated as an error so that a truncated file can't keep the loop
            // running forever.
            if (skipped == 0) {
                throw new IOException("Could not skip to start of zip stream");
            }
            left += skipped;
        }
        // The ZipInputStream wraps the same stream, so closing it also closes the underlying file.
        return new ZipInputStream(stream);
    }

    /**
     * @see FileHeader
     *
     * @throws IOException
     */
    public static void attachResources(final File file, final AttachedResources resources)
        throws FileAleadyHasResourcesAttachedException, InvalidFileHeaderException, IOException
    {
        assert checkSerialFileSecondary(file != null);

        // An empty resource set leaves the file untouched, so no zip is appended.
        if (resources.getCount() == 0) {
            return;
        }

        // The cast requires the AttachedResources object to also be a ZipWriter; any other
        // implementation fails here with a ClassCastException.
        attachResources(file, (ZipWriter) resources);
    }

    /**
     * @see FileHeader
     *
     * @throws FileAleadyHasResourcesAttachedException
     * @throws IOException
     */
    public static void attachResources(final File file, final ZipWriter writer)
        throws FileAleadyHasResourcesAttachedException, InvalidFileHeaderException, IOException
    {
        // Resources can be attached only once; a header already marked as zip is refused before
        // any byte is written.
        final FileHeader header = FileHeader.read(file);
        if (header.isZip()) {
            throw new FileAleadyHasResourcesAttachedException();
        }

        // Header position that receives the old file length once the zip has been appended.
        final int offset = header.getEndOffset();
        // The length before appending is where the zip data will begin, so this value becomes the
        // zip offset recorded in the header.
        final long oldSize = FileUtils2.length(file);
        // Append mode keeps the existing header, metadata and body bytes in place and writes the
        // zip after them.
        final ZipOutputStream stream = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(file, true)));
        assert checkSerialFileSecondary(stream != null);
        try {
            writer.write(stream);
        } finally {
            // Closing the ZipOutputStream finishes the zip's central directory before the header
            // is patched.
            stream.close();
        }

        final RandomAccessFile accessFile = new RandomAccessFile(file, "rw");
        accessFile.seek(offset);
        // Records oldSize at the header offset, with a width argument of 16, so that getZipOffset
        // can later lead openZipStream to the appended data.
        FileLengthWriter.write(accessFile, oldSize, 16);
        accessFile.close();
    }

    /**
     * The order matters: formats are registered first, then conversion steps are collected through
     * the hook methods, then the steps are sorted. registerConverters and the add...Converters
     * hooks run inside the superclass constructor, so a subclass override sees its own fields
     * still uninitialised.
     */
    protected AbstractSerialFile(final int magicNumber) {
        this.magicNumber = magicNumber;
        this.registerConverters();

        // The default format must be among the registered ones, which an overriding
        // registerConverters has to keep true.
        assert checkSerialFileSecondary(this.converters.get(this.getDefaultFormat()) != null);
        this.initConverters();
        // Sorting uses the steps' natural ordering, so ConversionStep must be Comparable; the
        // resulting order is the order in which upgradeDocument applies the steps.
        Collections.sort(this.converterList);
    }

    public DocumentConverter getConverter(final int format) {
        // Returns null for a format number that was never registered.
        return (DocumentConverter) this.converters.get(format);
    }

    public String getEncoding() {
        // Charset used to decode text formats when reading; writing the padding for a text format
        // uses the converter's own getEncoding instead.
        return "UTF8";
    }

    protected void registerConverters() {
        // Format numbers must be unique and lie within 0 to 32767, which registerConverter
        // asserts.
        this.registerConverter(1, JsonSerialFormat.getStrictFormat());
        this.registerConverter(0, BinaryFormat.getInstance());
        this.registerConverter(2, BinarySerializer.getInstance());

        // The cipher goes first, then any subclass additions; the list becomes the
        // ConverterRegistry inside the format-4 Serializer.
        final List converters = new ArrayList(3);
        converters.add(this.createCipher());
        this.addConverters(converters);
        assert checkSerialFileSecondary(!converters.isEmpty());

        // Format 4 layers the registry over the same BinarySerializer instance that format 2 uses
        // directly.
        this.registerConverter(
            4,
            new Serializer(BinarySerializer.getInstance(), new ConverterRegistry(converters)));
    }

    /**
     * @see Decoder
     */
    protected void addConverters(final List converters) {
        // for sub classes
    }

    /**
     * @see Decoder
     */
    protected Decoder createCipher() {
        // placeholder key bytes
        final byte[] secret = new byte[128];

        // Builds an AesKey from a 128-byte array and the value 16; a subclass override supplies
        // its own Decoder, which becomes the first registry entry.
        return new AesKey(secret, 16);
    }

    public int getDefaultFormat() {
        // Must name a format registered in registerConverters, which the constructor asserts.
        return 2;
    }

    /**
     * @see FileHeader
     */
    public int getCurrentFormat() {
        // Each thread has its own stack, so a push on one thread never changes the format seen by
        // another.
        assert checkSerialFileSecondary(!((Stack) this.formatStack.get()).isEmpty());
        // The stack holds the Integer objects autoboxed by pushFormat.
        final int format = ((Integer) ((Stack) this.formatStack.get()).peek()).intValue();
        assert checkSerialFileSecondary(this.converters.containsKey(format));
        return format;
    }

    /**
     * @see FileHeader
     */
    public void pushFormat(final int format) {
        // Only registered formats may be pushed, though this is checked only when assertions are
        // enabled.
        assert checkSerialFileSecondary(this.converters.containsKey(format));
        ((Stack) this.formatStack.get()).push(format);
    }

    /**
     * @see FileHeader
     */
    public void popFormat() {
        assert checkSerialFileSecondary(!((Stack) this.formatStack.get()).isEmpty());
        ((Stack) this.formatStack.get()).pop();
    }

    /**
     * @see FileHeader
     */
    public int getReservedSpace() {
        // Equals the padding count that writeMetaData passes when it rebuilds a file.
        return 5000;
    }

    /**
     * @see FileHeader
     */
    public int peekVersion() {
        // Throws EmptyStackException when nothing is on this thread's stack; writeDocument passes
        // the result as the reserved-space count.
        return ((Integer) ((Stack) this.versionStack.get()).peek()).intValue();
    }

    /**
     * @see FileHeader
     */
    public void pushVersion(final int version) {
        ((Stack) this.versionStack.get()).push(version);
    }

    /**
     * @see FileHeader
     */
    public void popVersion() {
        ((Stack) this.versionStack.get()).pop();
    }

    public int getConverterCount() {
        // The step count is the newest document version: upgradeDocument brings every read
        // document up to it, and writeDocument stores it in each new header.
        return this.converterList.size();
    }

    private void initConverters() {
        // initializing and pendingConverters are set only for the duration of this call, which is
        // how addConverter keeps its use confined to the hooks.
        this.initializing = true;
        this.pendingConverters = new ArrayList();
        this.registerConvertersOf(this.getClass());

        // Once they are reset, any later addConverter call trips its assertions.
        this.pendingConverters = null;
        this.initializing = false;
    }

    private void registerConvertersOf(final Class clazz) {
        assert checkSerialFileSecondary(clazz != null);
        assert checkSerialFileSecondary(AbstractSerialFile.class.isAssignableFrom(clazz));
        assert checkSerialFileSecondary(this.pendingConverters.isEmpty());

        // Recursion stops at the base class, which has no hook of its own.
        if (clazz == AbstractSerialFile.class) {
            return;
        }

        // Parent classes contribute their steps before their subclasses do, ahead of the sort in
        // the constructor.
        this.registerConvertersOf(clazz.getSuperclass());

        // Example: a subclass named ProjectFile must declare public void
        // addProjectFileConverters(). Every class between the base and the concrete class needs
        // such a hook, even if it is empty, because getMethod only finds public methods and the
        // name differs for each class.
        final String methodName = "add" + clazz.getSimpleName() + "Converters";
        try {
            final Method method = clazz.getMethod(methodName);

            // Invoked on this, so the hook runs against the concrete instance and fills
            // pendingConverters through addConverter.
            method.invoke(this, (Object[]) null);
            // Moving and clearing the pending list after each class is what lets the assertion at
            // the top of this method require an empty list.
            this.converterList.addAll(this.pendingConverters);
            this.pendingConverters.clear();
        }
        catch (final NoSuchMethodException exc) {
            // A missing hook is a programming error, so it surfaces from the constructor as an
            // unchecked exception.
            throw new IllegalStateException("Class " + clazz.getName()
                + " needs to add a method \"public void " + methodName + "()");
        }
        catch (final SecurityException exc) {
            throw new IllegalStateException(exc);
        }
        catch (final IllegalAccessException exc) {
            throw new IllegalStateException(exc);
        }
        catch (final IllegalArgumentException exc) {
            throw new IllegalStateException(exc);
        }
        catch (final InvocationTargetException exc) {
            // Exceptions thrown inside a hook arrive here wrapped in the
            // InvocationTargetException.
            throw new IllegalStateException(exc);
        }
    }

    /**
     * Must only be used in the add...Converters() methods that are invoked during initialization
     */
    protected final void addConverter(final ConversionStep converter) {
        assert checkSerialFileSecondary(converter != null);
        // Duplicates are checked against the steps already moved over from earlier classes.
        assert checkSerialFileSecondary(!this.converterList.contains(converter));
        assert checkSerialFileSecondary(this.initializing);
        assert checkSerialFileSecondary(this.pendingConverters != null);
        // Within one hook, versions must strictly increase; only the previous step of the same
        // class is compared, since the pending list is emptied between classes.
        assert checkSerialFileSecondary(this.pendingConverters.isEmpty()
            ? true
            : converter.getVersion() > ((ConversionStep) this.pendingConverters.get(this.pendingConverters.size() - 1))
                            .getVersion());

        this.pendingConverters.add(converter);
    }

    protected void registerConverter(final int format, final DocumentConverter converter) {
        assert checkSerialFileSecondary(format >= 0 && format <= 32767);
        assert checkSerialFileSecondary(converter != null);
        // A format number can be registered only once; int keys are autoboxed to Integer, so later
        // lookups with an int match.
        assert checkSerialFileSecondary(!this.converters.containsKey(format));

        this.converters.put(format, converter);
    }

    public Document2 readDocument(final InputStream stream, final Map metaMap)
        throws CannotConvertTypeException, InvalidClassIdentifierException, InvalidDocumentException,
        InvalidPropertyIdentifierException, InvalidUUIDException, InvalidCharInStringException,
        UnknownStringEncodingException, UnknownTypeIdentifierException, DocumentConversionException,
        IncorrectMaginNumberException, InvalidDocumentVersionException, InvalidFileHeaderException,
        InvalidMetaDataClassNameException, UnknownSerializationFormatException, UnnamedMetaValueException,
        UnsupportedFileFormatVersionException, InvalidItemFoundInObjectListException, ScannerException,
        UnexpectedIdentifierException, UnexpectedTokenException,
        com.drarovan.base.serial.json.UnknownTypeIdentifierException, ValueOutOfRangeException,
        UnknownClassIDException, UnknownClassNameException, IOException
    {
        // Always upgrades. A non-null metaMap must be empty and receives the metadata entries.
        return this.readDocument(stream, metaMap, true);
    }

    private Document2 readDocument(final InputStream stream, final Map metaMap, final boolean upgrade)
        throws CannotConvertTypeException, InvalidClassIdentifierException, InvalidDocumentException,
        InvalidPropertyIdentifierException, InvalidUUIDException, InvalidCharInStringException,
        UnknownStringEncodingException, UnknownTypeIdentifierException, DocumentConversionException,
        IncorrectMaginNumberException, InvalidDocumentVersionException, InvalidFileHeaderException,
        InvalidMetaDataClassNameException, UnknownSerializationFormatException, UnnamedMetaValueException,
        UnsupportedFileFormatVersionException, InvalidItemFoundInObjectListException, ScannerException,
        UnexpectedIdentifierException, UnexpectedTokenException,
        com.drarovan.base.serial.json.UnknownTypeIdentifierException, ValueOutOfRangeException,
        UnknownClassIDException, UnknownClassNameException, IOException
    {
        assert checkSerialFileSecondary(stream != null);
        // metaMap may be null when the caller wants only the body.
        assert checkSerialFileSecondary(metaMap == null || metaMap.isEmpty());
        assert checkSerialFileSecondary(this.converters.get(this.getDefaultFormat()) != null);

        // A wrong magic number, a file format version above 3 or an unregistered format is refused
        // before anything else is read.
        final FileHeader header = this.readHeader(stream);

        final DocumentConverter converter = (DocumentConverter) this.converters.get(header.getFormat());
        assert checkSerialFileSecondary(converter != null);

        // Text formats are read through a character reader and binary formats straight from the
        // byte stream, but the layout after the header is the same: metadata object, padding line,
        // body.
        if (converter instanceof SerialFormat) {
            // One BufferedReader serves the metadata, the padding and the body, because buffering
            // reads ahead and a second reader would lose the characters this one had already
            // taken.
            final Reader reader = new BufferedReader(new InputStreamReader(stream, this.getEncoding()));
            assert checkSerialFileSecondary(reader.markSupported());

            // The metadata is parsed even when metaMap is null, because it has to be consumed to
            // reach the padding.
            if (header.hasMetaData()) {
                final Map tmpMap = this.readMetaMap(((SerialFormat) converter).read(reader));
                if (metaMap != null) {
                    metaMap.putAll(tmpMap);
                }
            }

            this.skipReservedLine(reader);

            final Document2 document = ((SerialFormat) converter).read(reader);
            // The header's document version is the step count stored by writeDocument, so
            // upgradeDocument runs only the steps added since the file was written.
            return (upgrade) ? this.upgradeDocument(document, header.getDocumentVersion()) : document;
        } else {
            // Converters get a stream that supports mark; a stream that already does is reused so
            // that no bytes are stranded in an extra buffer.
            final InputStream onDemandStream = (stream.markSupported())
                ? stream
                : new BufferedInputStream(stream);
            assert checkSerialFileSecondary(onDemandStream.markSupported());

            if (header.hasMetaData()) {
                final Map tmpMap = this.readMetaMap(converter.read(onDemandStream));
                if (metaMap != null) {
                    metaMap.putAll(tmpMap);
                }
            }

            this.skipReservedBytes(onDemandStream);

            final Document2 document = converter.read(onDemandStream);
            return (upgrade) ? this.upgradeDocument(document, header.getDocumentVersion()) : document;
        }
    }

    protected Document2 upgradeDocument(final Document2 document, final int version)
        throws InvalidClassIdentifierException, InvalidDocumentException, InvalidPropertyIdentifierException,
        InvalidUUIDException, InvalidCharInStringException, UnknownStringEncodingException,
        UnknownTypeIdentifierException, DocumentConversionException, InvalidDocumentVersionException,
        InvalidItemFoundInObjectListException, ScannerException, UnexpectedIdentifierException,
        UnexpectedTokenException, com.drarovan.base.serial.json.UnknownTypeIdentifierException, ValueOutOfRangeException,
        UnknownClassIDException, UnknownClassNameException, IOException
    {
        // Versions run from 0 to the step count, and step i takes a document from version i to
        // i+1. Example: with 5 steps, a version-2 document runs steps 2, 3 and 4.
        final int maxVersion = this.converterList.size();
        // A negative version, or one above the step count, is refused.
        if (version < 0 || version > maxVersion) {
            throw new InvalidDocumentVersionException();
        }

        boolean conversion = (version != maxVersion);
        if (conversion) {
            assert checkSerialFileSecondary(version < maxVersion);
            // When every pending step is a NoOpVisitor, the document is returned as read and the
            // copy into a temporary file is avoided.
            boolean onlyNoOps = true;
            for (int i = version; i < maxVersion; i++) {
                if (!(this.converterList.get(i) instanceof NoOpVisitor)) {
                    onlyNoOps = false;
                    break;
                }
            }
            if (onlyNoOps) {
                conversion = false;
            }
        }
        if (!conversion) {
            return document;
        }

        assert checkSerialFileSecondary(version < maxVersion);

        // The input document is closed in every case, even when building the rewriter fails; a
        // failure to close is only reported.
        DocumentRewriter rewriter;
        try {
            rewriter = DocumentRewriter.fromDocument(document);
        } finally {
            try {
                document.close();
            }
            catch (final IOException exc) {
                SerialFileAssertions.TAG.report(exc);
            }
        }
        assert checkSerialFileSecondary(rewriter != null);

        // The steps run in list order, each rewriting the same rewriter.
        for (int i = version; i < maxVersion; i++) {
            final ConversionStep raw = (ConversionStep) this.converterList.get(i);
            raw.getRewriter().rewrite(rewriter);
        }

        // The result is always written in binary through BinaryWriter, whatever the file's format,
        // then exposed as a ConvertedDocument over the temporary file.
        final TempFile tmp = AbstractSerialFile.this.getTempFactory().createReader();
        final OutputStream outputStream = tmp.openStream();
        try {
            rewriter.write(new BinaryWriter(outputStream));
        } finally {
            // Closed before wrapping so that every byte reaches the temporary file.
            outputStream.close();
        }
        return new ConvertedDocument(tmp);
    }

    /**
     * @see #getDefaultTempFactory()
     */
    protected StreamCodec getTempFactory() {
        // Subclasses override this to use a factory other than the shared static one.
        return AbstractSerialFile.getDefaultTempFactory();
    }

    private void skipReservedLine(final Reader reader)
        throws IOException
    {
        // Reading stops right after the newline, leaving the reader at the first character of the
        // body.
        for (;;) {
            final int ch = reader.read();
            // End of data here means the file ended inside the padding, before any body.
            if (ch == -1) {
                throw new EOFException();
            } else if (ch == '\n') {
                return;
            } else if (ch != ' ') {
                throw new IOException("Invalid character used for reserved space in meta data");
            }
        }
    }

    private void skipReservedBytes(final InputStream stream)
        throws IOException
    {
        // Reads one byte at a time so that no body byte is consumed beyond the newline.
        for (;;) {
            final int ch = stream.read();
            if (ch == -1) {
                throw new EOFException();
            } else if (ch == '\n') {
                return;
            } else if (ch != ' ') {
                throw new IOException("Invalid byte used for reserved space in meta data");
            }
        }
    }

    /**
     * @see FileHeader
     */
    public Map readMetaData(final CacheFile file)
        throws CannotConvertTypeException, InvalidClassIdentifierException, InvalidDocumentException,
        InvalidPropertyIdentifierException, InvalidUUIDException, InvalidCharInStringException,
        UnknownStringEncodingException, UnknownTypeIdentifierException, IncorrectMaginNumberException,
        InvalidFileHeaderException, InvalidMetaDataClassNameException, UnknownSerializationFormatException,
        UnnamedMetaValueException, UnsupportedFileFormatVersionException, ScannerException,
        UnexpectedIdentifierException, UnexpectedTokenException,
        com.drarovan.base.serial.json.UnknownTypeIdentifierException, ValueOutOfRangeException,
        UnknownClassIDException, UnknownClassNameException, IOException
    {
        assert checkSerialFileSecondary(file != null);
        final InputStream stream = file.openStream();
        try {
            return this.readMetaData(stream);
        } finally {
            // The stream is closed even when parsing fails.
            stream.close();
        }
    }

    /**
     * @see FileHeader
     */
    public Map readMetaData(final File file)
        throws CannotConvertTypeException, InvalidClassIdentifierException, InvalidDocumentException,
        InvalidPropertyIdentifierException, InvalidUUIDException, InvalidCharInStringException,
        UnknownStringEncodingException, UnknownTypeIdentifierException, IncorrectMaginNumberException,
        InvalidFileHeaderException, InvalidMetaDataClassNameException, UnknownSerializationFormatException,
        UnnamedMetaValueException, UnsupportedFileFormatVersionException, ScannerException,
        UnexpectedIdentifierException, UnexpectedTokenException,
        com.drarovan.base.serial.json.UnknownTypeIdentifierException, ValueOutOfRangeException,
        UnknownClassIDException, UnknownClassNameException, IOException
    {
        // Only the header and metadata are parsed; the padding and the body are never read here.
        try (final InputStream stream = new BufferedInputStream(new FileInputStream(file), 64 * 1024)) {
            return this.readMetaData(stream);
        }
    }

    public Map readMetaData(final InputStream stream)
        throws CannotConvertTypeException, InvalidClassIdentifierException, InvalidDocumentException,
        InvalidPropertyIdentifierException, InvalidUUIDException, InvalidCharInStringException,
        UnknownStringEncodingException, UnknownTypeIdentifierException, IncorrectMaginNumberException,
        InvalidFileHeaderException, InvalidMetaDataClassNameException, UnknownSerializationFormatException,
        UnnamedMetaValueException, UnsupportedFileFormatVersionException, ScannerException,
        UnexpectedIdentifierException, UnexpectedTokenException,
        com.drarovan.base.serial.json.UnknownTypeIdentifierException, ValueOutOfRangeException,
        UnknownClassIDException, UnknownClassNameException, IOException
    {
        // Returns an empty map, never null.
        final Document2 metaDoc = this.parseDocument(stream);
        // A file written without metadata (its header says so) has none to read.
        return metaDoc != null ? this.readMetaMap(metaDoc) : new HashMap();
    }

    private Document2 parseDocument(final InputStream stream)
        throws IncorrectMaginNumberException, InvalidFileHeaderException, UnknownSerializationFormatException,
        UnsupportedFileFormatVersionException, IOException
    {
        final FileHeader header = this.readHeader(stream);
        // The flag is cleared only by writeHeader, for header version 3 or later with an empty
        // map.
        if (!header.hasMetaData()) {
            return null;
        }

        final DocumentConverter converter = (DocumentConverter) this.converters.get(header.getFormat());
        assert checkSerialFileSecondary(converter != null);

        // Unlike readDocument, this path adds no buffering and skips no padding, since it stops
        // after the metadata object.
        if (converter instanceof SerialFormat) {
            final InputStreamReader reader = new InputStreamReader(stream, this.getEncoding());
            return ((SerialFormat) converter).read(reader);
        } else {
            return converter.read(stream);
        }
    }

    private Map readMetaMap(final Document2 metaDoc)
        throws CannotConvertTypeException, InvalidClassIdentifierException, InvalidDocumentException,
        InvalidPropertyIdentifierException, InvalidUUIDException, InvalidCharInStringException,
        UnknownStringEncodingException, UnknownTypeIdentifierException, InvalidMetaDataClassNameException,
        UnnamedMetaValueException, ScannerException, UnexpectedIdentifierException, UnexpectedTokenException,
        com.drarovan.base.serial.json.UnknownTypeIdentifierException, ValueOutOfRangeException,
        UnknownClassIDException, UnknownClassNameException, IOException
    {
        assert checkSerialFileSecondary(metaDoc != null);
        final Map metaMap = new HashMap();

        // The metadata must be an object named meta, matching what writeMetaMap writes.
        final String name = metaDoc.readName().getName();
        if (!"meta".equals(name)) {
            throw new InvalidMetaDataClassNameException(name);
        }

        // Each property becomes one map entry; a repeated key keeps the last value.
        while (!metaDoc.atEnd()) {
            final String key = metaDoc.readKey().getKey();

            final Value value = metaDoc.readValue();
            // Null or empty keys are refused, after the value token has already been read.
            if (key == null || key.isEmpty()) {
                throw new UnnamedMetaValueException();
            }
            metaMap.put(key, value.read(metaDoc));

            // Each property, and the object itself at the end, is closed explicitly to keep the
            // reader in step with the token sequence.
            metaDoc.endProperty();
        }

        metaDoc.endObject();
        return metaMap;
    }

    /**
     * @see FileHeader
     */
    public void writeMetaData(final File file, final Map metaMap)
        throws IncorrectMaginNumberException, InvalidFileHeaderException, UnknownSerializationFormatException,
        UnsupportedFileFormatVersionException, IOException
    {
        // Overwrites the metadata in place for binary formats when the new bytes fit; otherwise it
        // rebuilds the whole file with fresh padding through temporary files.
        assert checkSerialFileSecondary(file != null);

        final FileHeader header = this.readHeader(file);
        final int offset = header.getHeaderSize();

        // metaSize counts the header, the metadata and the padding together, as writeHeader
        // computes it, so it is also the offset where the body starts.
        final int metaSize = header.getMetaSize();

        final DocumentConverter converter = this.getConverter(header.getFormat());
        // The old size serves only as the initial buffer capacity.
        final ByteArrayOutputStream metaStream = new ByteArrayOutputStream(metaSize);

        final DocumentWriter writer = converter.createWriter(metaStream);
        this.writeMetaMap(metaMap, writer);
        writer.finish();

        final byte[] metaBuffer = metaStream.toByteArray();
        // Example: a 40-byte header with metaSize 5200 in a binary format lets new metadata of up
        // to 5159 bytes fit, which leaves room for at least the newline.
        final boolean fits =
            (metaBuffer.length <= (metaSize - offset - (converter instanceof SerialFormat ? 4 : 1)));

        // Text formats always take the rebuild path below, even when their metadata would fit.
        if (fits && !(converter instanceof SerialFormat)) {
            final RandomAccessFile accessFile = new RandomAccessFile(file, "rw");

            accessFile.seek(offset);
            accessFile.write(metaBuffer);

            final int currentMetaEnd = offset + metaBuffer.length;
            accessFile.seek(currentMetaEnd);
            // Spaces fill from the end of the metadata up to the byte before metaSize, which keeps
            // the original newline. Example: metadata ending at 3000 with metaSize 5200 writes
            // 2199 spaces, and byte 5199 stays the newline.
            final int rest = metaSize - currentMetaEnd - 1;
            if (rest > 0) {
                final byte[] spaceFill = new byte[rest];
                for (int i = 0; i < rest; i++) {
                    spaceFill[i] = ' ';
                }
                accessFile.write(spaceFill);
            }

            accessFile.close();
            return;
        }

        // Rebuild: the new header and metadata go to a temporary file, followed by the old body
        // copied byte by byte.
        final File tmp = File.createTempFile("rewrite-metadata", "");
        final OutputStream tmpStream = new BufferedOutputStream(new FileOutputStream(tmp));
        try {
            // Passing true shifts a recorded zip offset by the change in metaSize, because an
            // appended zip moves along with the body.
            this.writeHeader(tmpStream, header, metaMap, 5000, true);

            final InputStream orig = new BufferedInputStream(new FileInputStream(file));
            try {
                // Skipping metaSize bytes leaves the old body, and any appended zip, to be copied.
                orig.skip(metaSize);
                for (;;) {
                    final int b = orig.read();
                    if (b == -1) {
                        break;
                    }
                    tmpStream.write(b);
                }
            } finally {
                orig.close();
            }
        } finally {
            tmpStream.close();
        }

        // The original is moved aside first so that it can be restored if the second move fails.
        final File backup = File.createTempFile("rewrite-metadata-orig", "");
        try {
            FileUtils2.move(file, backup);
        }
        catch (final Exception exc) {
            throw new IOException("Could not move file to temporary file in order to rewrite metadata", exc);
        }
        try {
            FileUtils2.move(tmp, file);
        }
        catch (final Exception exc) {
            try {
                // Restore failures are only reported; the IOException below still tells the caller
                // that the rewrite failed.
                FileUtils2.move(backup, file);
            }
            catch (final CouldNotCopyException exc2) {
                SerialFileAssertions.TAG.report(exc2);
            }
            catch (final CouldNotDeleteDirectoryException exc2) {
                SerialFileAssertions.TAG.report(exc2);
            }
            catch (final CouldNotDeleteFileException exc2) {
                SerialFileAssertions.TAG.report(exc2);
            }
            throw new IOException("Could not move file with rewritten metadata to the original file", exc);
        }
        // The backup is deleted only after the new file is in place.
        backup.delete();
    }

    /**
     * @see FileHeader
     *
     * @throws IncorrectMaginNumberException
     * @throws InvalidFileHeaderException
     * @throws UnknownSerializationFormatException
     * @throws UnsupportedFileFormatVersionException
     * @throws IOException
     */
    private FileHeader readHeader(final File file)
        throws IncorrectMaginNumberException, InvalidFileHeaderException, UnknownSerializationFormatException,
        UnsupportedFileFormatVersionException, IOException
    {
        // Reads only the header, then applies the same checks as the stream overload.
        final FileHeader header = FileHeader.read(file);
        this.validateHeader(header);
        return header;
    }

    /**
     * @see FileHeader
     *
     * @throws IncorrectMaginNumberException
     * @throws InvalidFileHeaderException
     * @throws UnknownSerializationFormatException
     * @throws UnsupportedFileFormatVersionException
     * @throws IOException
     */
    private FileHeader readHeader(final InputStream stream)
        throws IncorrectMaginNumberException, InvalidFileHeaderException, UnknownSerializationFormatException,
        UnsupportedFileFormatVersionException, IOException
    {
        final FileHeader header = FileHeader.read(stream);
        this.validateHeader(header);
        return header;
    }

    /**
     * @see FileHeader
     *
     * @throws IncorrectMaginNumberException
     * @throws UnsupportedFileFormatVersionException
     * @throws UnknownSerializationFormatException
     */
    private void validateHeader(final FileHeader header)
        throws IncorrectMaginNumberException, UnknownSerializationFormatException, UnsupportedFileFormatVersionException
    {
        // magic number checking
        if (header.getMagicNumber() != this.magicNumber) {
            throw new IncorrectMaginNumberException(this.magicNumber, header.getMagicNumber());
        }

        // version checking
        if (header.getVersion() > 3) {
            // File format versions up to 3, the value the base getLatestVersion returns, are
            // accepted.
            throw new UnsupportedFileFormatVersionException();
        }

        // format checking
        final int format = header.getFormat();
        // The format must be registered by this instance, so files in formats it never registered
        // are refused.
        if ((DocumentConverter) this.converters.get(format) == null) {
            throw new UnknownSerializationFormatException(format);
        }
    }

    /**
     * @see FileHeader
     */
    protected void writeDocument(final DocumentHandler handler, final OutputStream stream, final Map metaMap)
        throws IOException
    {
        assert checkSerialFileSecondary(handler != null);
        assert checkSerialFileSecondary(stream != null);
        assert checkSerialFileSecondary(metaMap != null);
        assert checkSerialFileSecondary(this.converters.get(this.getDefaultFormat()) != null);

        // Subclasses may add or change entries in metaMap here, before it is written.
        this.beforeWrite(metaMap);

        final int format = this.getCurrentFormat();
        final DocumentConverter converter = (DocumentConverter) this.converters.get(format);
        assert checkSerialFileSecondary(converter != null);

        // The current step count goes into the header as the document version, so reading the file
        // back runs no upgrades. peekVersion() fills the reservedSpace parameter, so the top of
        // this thread's version stack sets how many spaces follow the metadata; false leaves the
        // zip offset alone.
        this.writeHeader(
            stream,
            new FileHeader(
                this.magicNumber,
                this.getLatestVersion(),
                format,
                this.converterList.size(),
                0,
                0L,
                0),
            metaMap,
            this.peekVersion(),
            false);

        // The body is written by the same converter whose format the header records, so
        // readDocument picks the matching reader.
        final DocumentWriter writer = converter.createWriter(stream);
        handler.write(writer);
        writer.finish();
        writer.close();
    }

    /**
     * @see FileHeader
     */
    public int getLatestVersion() {
        // Matches the highest file format version that validateHeader accepts.
        return 3;
    }

    /**
     * @see FileHeader
     */
    private void writeHeader(final OutputStream stream, final FileHeader header, final Map metaMap,
        final int reservedSpace, final boolean updateZipOffset)
        throws IOException
    {
        int headerSize;
        try {
            // getHeaderSize can throw a checked SerializationException, which is rethrown here as
            // an unchecked one.
            headerSize = header.getHeaderSize();
        } catch (final SerializationException exc) {
            throw new IllegalStateException(exc);
        }
        // Headers before version 3 always carry a metadata object, even an empty one; from version
        // 3 on, an empty map writes none.
        final boolean hasMetaData = (header.getVersion() < 3) || !metaMap.isEmpty();
        header.setHasMetaData(hasMetaData);

        final DocumentConverter converter = (DocumentConverter) this.converters.get(header.getFormat());
        final ByteArrayOutputStream metaStream = new ByteArrayOutputStream();

        // Without metadata, only the padding line follows the header.
        if (hasMetaData) {
            final DocumentWriter writer = converter.createWriter(metaStream);
            this.writeMetaMap(metaMap, writer);
            writer.finish();
        }

        // Text formats encode the padding with the converter's charset so that the spaces and
        // newline decode as characters when read back.
        if (converter instanceof SerialFormat) {
            final String encoding = ((SerialFormat) converter).getEncoding();

            final Writer reserve = new OutputStreamWriter(metaStream, encoding);
            for (int i = 0; i < reservedSpace; i++) {
                reserve.write(' ');
            }
            reserve.write('\n');

            // Flushing the writer pushes the encoded characters into metaStream before its bytes
            // are taken.
            reserve.flush();
        } else {
            for (int i = 0; i < reservedSpace; i++) {
                metaStream.write(' ');
            }
            metaStream.write('\n');
        }

        metaStream.flush();
        final byte[] metaBytes = metaStream.toByteArray();

        // Example: a 40-byte header, 300 bytes of metadata and 5000 spaces plus a newline give a
        // metaSize of 5341, the offset of the body.
        final int metaSize = headerSize + metaBytes.length;
        // Only rewrites of existing files pass true, and the zip then moves by the growth of the
        // metadata area. Example: old metaSize 5200, new 5341, zip offset 9000 becomes 9141.
        if (updateZipOffset && header.isZip()) {
            final long zipOffset = header.getZipOffset();
            int oldMetaSize;
            try {
                oldMetaSize = header.getMetaSize();
            } catch (final SerializationException exc) {
                throw new IllegalStateException(exc);
            }
            header.setZipOffset(zipOffset + (metaSize - oldMetaSize));
        }
        // Set before header.write so that the stored size matches the bytes that follow.
        header.setMetaSize(metaSize);

        header.write(stream);
        stream.write(metaBytes);

        stream.flush();
    }

    /**
     * @see FileHeader
     */
    protected void beforeWrite(final Map map) {
        // for sub classes
    }

    private void writeMetaMap(final Map map, final DocumentWriter writer)
        throws IOException
    {
        writer.begin(new NameToken("meta"));

        // Keys are sorted so that the same map always yields the same bytes; every key must be a
        // String for the sort and the cast below to succeed.
        final List keys = new ArrayList(map.keySet());
        Collections.sort(keys);

        for (final Iterator i = keys.iterator(); i.hasNext();) {
            final String key = (String) i.next();
            final Object value = map.get(key);
            // Null values are skipped, so such keys are absent when the map is read back.
            if (value != null) {
                writer.key(new KeyToken(key));
                writer.value(value);
                writer.endProperty();
            }
        }
        writer.end();
    }

    /**
     * Compared with every header that is read, and written into every new header.
     */
    private final int magicNumber;
    /**
     * Maps each format number to its DocumentConverter, filled through registerConverter.
     */
    private final Map converters = new HashMap();
    /**
     * A separate stack per thread, so threads sharing one instance can write in different formats.
     */
    private final ThreadLocal formatStack = new StackThreadLocal(this);
    /**
     * A separate stack per thread; writeDocument reads its top as the padding count.
     */
    private final ThreadLocal versionStack = new VersionStackLocal(this);
    /**
     * The sorted ConversionStep list, whose size is the current document version.
     */
    private final List converterList = new ArrayList();
    /**
     * Set only while initConverters runs; addConverter asserts it.
     */
    private boolean initializing;
    /**
     * Non-null only during initConverters, and holds one class's steps until registerConvertersOf
     * moves them to converterList.
     */
    private List pendingConverters;
}
