package com.drarovan.base.serial;

import com.drarovan.base.serial.binary.InvalidCharInStringException;
import com.drarovan.base.serial.binary.UnknownStringEncodingException;
import com.drarovan.base.serial.binary.UnknownTypeIdentifierException;
import com.drarovan.base.serial.json.ScannerException;
import com.drarovan.base.serial.json.UnexpectedIdentifierException;
import com.drarovan.base.serial.json.UnexpectedTokenException;
import com.drarovan.base.serial.json.ValueOutOfRangeException;

import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.DocumentRewriter;
import unnamed.NamedTargetRef;
import unnamed.ReferenceWrapper;

/**
 * A serialized document read from the front: an object's class name, then each property as a key
 * and a value, then the object's end. Nested objects are numbered in the order they appear,
 * starting at 1, so that later references can name them.
 */
public abstract class Document2 implements Closeable {
    private final List objects = new ArrayList();
    private Map metaData = new HashMap();

    public abstract NameToken readName()
        throws InvalidClassIdentifierException, InvalidDocumentException, InvalidPropertyIdentifierException,
        InvalidUUIDException, InvalidCharInStringException, UnknownStringEncodingException,
        UnknownTypeIdentifierException, ScannerException, UnexpectedIdentifierException, UnexpectedTokenException,
        com.drarovan.base.serial.json.UnknownTypeIdentifierException, ValueOutOfRangeException, IOException;

    public abstract KeyToken readKey()
        throws InvalidClassIdentifierException, InvalidDocumentException, InvalidPropertyIdentifierException,
        InvalidUUIDException, InvalidCharInStringException, UnknownStringEncodingException,
        UnknownTypeIdentifierException, ScannerException, UnexpectedIdentifierException, UnexpectedTokenException,
        com.drarovan.base.serial.json.UnknownTypeIdentifierException, ValueOutOfRangeException, IOException;

    /**
     * Reads the value of the property whose key was read last, with everything nested in it.
     */
    public abstract Value readValue()
        throws InvalidClassIdentifierException, InvalidDocumentException, InvalidPropertyIdentifierException,
        InvalidUUIDException, InvalidCharInStringException, UnknownStringEncodingException,
        UnknownTypeIdentifierException, ScannerException, UnexpectedIdentifierException, UnexpectedTokenException,
        com.drarovan.base.serial.json.UnknownTypeIdentifierException, ValueOutOfRangeException, IOException;

    /**
     * True when the current object has no more properties.
     */
    public abstract boolean atEnd()
        throws InvalidClassIdentifierException, InvalidDocumentException, InvalidPropertyIdentifierException,
        InvalidUUIDException, InvalidCharInStringException, UnknownStringEncodingException,
        UnknownTypeIdentifierException, ScannerException, UnexpectedIdentifierException, UnexpectedTokenException,
        com.drarovan.base.serial.json.UnknownTypeIdentifierException, ValueOutOfRangeException, IOException;

    public abstract void endProperty()
        throws InvalidClassIdentifierException, InvalidDocumentException, InvalidPropertyIdentifierException,
        InvalidUUIDException, InvalidCharInStringException, UnknownStringEncodingException,
        UnknownTypeIdentifierException, ScannerException, UnexpectedIdentifierException, UnexpectedTokenException,
        com.drarovan.base.serial.json.UnknownTypeIdentifierException, ValueOutOfRangeException, IOException;

    public abstract void endObject()
        throws InvalidClassIdentifierException, InvalidDocumentException, InvalidPropertyIdentifierException,
        InvalidUUIDException, InvalidCharInStringException, UnknownStringEncodingException,
        UnknownTypeIdentifierException, ScannerException, UnexpectedIdentifierException, UnexpectedTokenException,
        com.drarovan.base.serial.json.UnknownTypeIdentifierException, ValueOutOfRangeException, IOException;

    @Override
    public abstract void close()
        throws IOException;

    /**
     * The metadata of the file the document was read from; empty when it had none.
     */
    public Map getMetaData() {
        return this.metaData;
    }

    public void setMetaData(final Map metaData) {
        this.metaData = metaData;
    }

    /**
     * Numbers an object as its reading starts.
     */
    public void register(final Object object) {
        this.objects.add(object);
    }

    /**
     * The object that a reference names by its number.
     */
    public Object getObject(final int id)
        throws InvalidDocumentException
    {
        if (id < 1 || id > this.objects.size()) {
            throw new InvalidDocumentException("Reference to unknown object " + id);
        }
        return this.objects.get(id - 1);
    }

    /**
     * A labelled reference read as a pair: its target (an object, a reference, or an object's
     * number) and its label.
     */
    protected Object toPair(final Object target, final Object label)
        throws InvalidDocumentException
    {
        Object object = target;
        if (object instanceof Integer) {
            object = this.getObject(((Integer) object).intValue());
        } else if (object instanceof ReferenceWrapper) {
            object = ((ReferenceWrapper) object).getTarget();
        }
        if (!(object instanceof DocumentRewriter) || (label != null && !(label instanceof String))) {
            throw new InvalidDocumentException("Invalid labelled reference");
        }
        return new NamedTargetRef((DocumentRewriter) object, (String) label);
    }
}
