/*
 * Presents a converted document, stored in binary form in a temporary file, as an ordinary
 * Document2. The constructor gets a Document2 from BinaryFormat over a stream opened on the file.
 * Each of the six reading methods hands its call to that inner document unchanged and passes on
 * its result and exceptions. Closing closes the inner document first and then deletes the file, so
 * the document must be closed once reading is done and must not be read after that.
 */
package com.drarovan.base.serial.file;

import com.drarovan.base.serial.Document2;
import com.drarovan.base.serial.InvalidClassIdentifierException;
import com.drarovan.base.serial.InvalidDocumentException;
import com.drarovan.base.serial.InvalidPropertyIdentifierException;
import com.drarovan.base.serial.InvalidUUIDException;
import com.drarovan.base.serial.KeyToken;
import com.drarovan.base.serial.NameToken;
import com.drarovan.base.serial.Value;
import com.drarovan.base.serial.binary.BinaryFormat;
import com.drarovan.base.serial.binary.InvalidCharInStringException;
import com.drarovan.base.serial.binary.UnknownStringEncodingException;
import com.drarovan.base.serial.binary.UnknownTypeIdentifierException;
import com.drarovan.base.serial.json.ScannerException;
import com.drarovan.base.serial.json.UnexpectedIdentifierException;
import com.drarovan.base.serial.json.UnexpectedTokenException;
import com.drarovan.base.serial.json.ValueOutOfRangeException;

import java.io.IOException;

import unnamed.TempFile;

/**
 * A document that was converted to the current version and stored in binary form in a
 * temporary file, which is deleted when the document is closed.
 */
public class ConvertedDocument extends Document2 {
    /**
     * The temporary file, kept only so that close can delete it.
     */
    private final TempFile file;
    /**
     * The document read from the file's binary contents; every reading call goes to it.
     */
    private final Document2 document;

    public ConvertedDocument(final TempFile file)
        throws IOException
    {
        this.file = file;
        // BinaryFormat is asked for its shared instance. An IOException from opening the stream or
        // from reading reaches the caller, and the file is not deleted here.
        this.document = BinaryFormat.getInstance().read(file.openInputStream());
    }

    /**
     * The throws lists name both UnknownTypeIdentifierException classes; the JSON one is written
     * in full because the binary one is imported under the same simple name.
     */
    @Override
    public NameToken readName()
        throws InvalidClassIdentifierException, InvalidDocumentException, InvalidPropertyIdentifierException,
        InvalidUUIDException, InvalidCharInStringException, UnknownStringEncodingException,
        UnknownTypeIdentifierException, ScannerException, UnexpectedIdentifierException, UnexpectedTokenException,
        com.drarovan.base.serial.json.UnknownTypeIdentifierException, ValueOutOfRangeException, IOException
    {
        return this.document.readName();
    }

    @Override
    public KeyToken readKey()
        throws InvalidClassIdentifierException, InvalidDocumentException, InvalidPropertyIdentifierException,
        InvalidUUIDException, InvalidCharInStringException, UnknownStringEncodingException,
        UnknownTypeIdentifierException, ScannerException, UnexpectedIdentifierException, UnexpectedTokenException,
        com.drarovan.base.serial.json.UnknownTypeIdentifierException, ValueOutOfRangeException, IOException
    {
        return this.document.readKey();
    }

    @Override
    public Value readValue()
        throws InvalidClassIdentifierException, InvalidDocumentException, InvalidPropertyIdentifierException,
        InvalidUUIDException, InvalidCharInStringException, UnknownStringEncodingException,
        UnknownTypeIdentifierException, ScannerException, UnexpectedIdentifierException, UnexpectedTokenException,
        com.drarovan.base.serial.json.UnknownTypeIdentifierException, ValueOutOfRangeException, IOException
    {
        return this.document.readValue();
    }

    @Override
    public boolean atEnd()
        throws InvalidClassIdentifierException, InvalidDocumentException, InvalidPropertyIdentifierException,
        InvalidUUIDException, InvalidCharInStringException, UnknownStringEncodingException,
        UnknownTypeIdentifierException, ScannerException, UnexpectedIdentifierException, UnexpectedTokenException,
        com.drarovan.base.serial.json.UnknownTypeIdentifierException, ValueOutOfRangeException, IOException
    {
        return this.document.atEnd();
    }

    @Override
    public void endProperty()
        throws InvalidClassIdentifierException, InvalidDocumentException, InvalidPropertyIdentifierException,
        InvalidUUIDException, InvalidCharInStringException, UnknownStringEncodingException,
        UnknownTypeIdentifierException, ScannerException, UnexpectedIdentifierException, UnexpectedTokenException,
        com.drarovan.base.serial.json.UnknownTypeIdentifierException, ValueOutOfRangeException, IOException
    {
        this.document.endProperty();
    }

    @Override
    public void endObject()
        throws InvalidClassIdentifierException, InvalidDocumentException, InvalidPropertyIdentifierException,
        InvalidUUIDException, InvalidCharInStringException, UnknownStringEncodingException,
        UnknownTypeIdentifierException, ScannerException, UnexpectedIdentifierException, UnexpectedTokenException,
        com.drarovan.base.serial.json.UnknownTypeIdentifierException, ValueOutOfRangeException, IOException
    {
        this.document.endObject();
    }

    @Override
    public void close()
        throws IOException
    {
        // The finally block deletes the file even when closing the inner document throws, and that
        // exception still reaches the caller after the delete.
        try {
            this.document.close();
        } finally {
            this.file.delete();
        }
    }
}
