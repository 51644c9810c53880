/*
 * Converts a read Document2 into its root object through DocumentRewriter.fromDocument and closes
 * the document in the same call, so a document passed in is used up afterwards; Canvas.read and
 * Canvas.load hand it the document their format has just read.
 */
package com.drarovan.flt.file.format;

import com.drarovan.base.serial.Document2;
import com.drarovan.base.serial.InvalidClassIdentifierException;
import com.drarovan.base.serial.InvalidDocumentException;
import com.drarovan.base.serial.InvalidPropertyIdentifierException;
import com.drarovan.base.serial.InvalidUUIDException;
import com.drarovan.base.serial.binary.InvalidCharInStringException;
import com.drarovan.base.serial.binary.UnknownStringEncodingException;
import com.drarovan.base.serial.binary.UnknownTypeIdentifierException;
import com.drarovan.base.serial.json.ScannerException;
import com.drarovan.base.serial.json.UnexpectedIdentifierException;
import com.drarovan.base.serial.json.UnexpectedTokenException;
import com.drarovan.base.serial.json.ValueOutOfRangeException;

import java.io.IOException;

import unnamed.DocumentRewriter;

/**
 * Turns a read document into the object it holds, and closes the document.
 */
public final class DocumentObjects {

    private DocumentObjects() {
    }

    /**
     * The document's root object, with everything held in it, as a {@link DocumentRewriter}.
     */
    public static Object toObject(final Document2 document)
        throws InvalidClassIdentifierException, InvalidDocumentException, InvalidPropertyIdentifierException,
        InvalidUUIDException, InvalidCharInStringException, UnknownStringEncodingException,
        UnknownTypeIdentifierException, ScannerException, UnexpectedIdentifierException, UnexpectedTokenException,
        com.drarovan.base.serial.json.UnknownTypeIdentifierException, ValueOutOfRangeException, IOException
    {
        // The conversion result is returned only after the finally block has closed the document.
        try {
            return DocumentRewriter.fromDocument(document);
        } finally {
            // Runs whether fromDocument returns or throws; if close itself throws, Java's finally
            // makes that exception replace any thrown by fromDocument.
            document.close();
        }
    }
}
