/*
 * Reads one object's values out of a document, with the object to read kept in a single mutable
 * field that each lookup goes through. The typed readers take a named value and fall back to a
 * given default when it is missing or of another kind. Nested objects are read by pointing that
 * field at the child, handing this reader to the group's readFrom, and pointing it back
 * afterwards, so a group can recurse through readInto, readObject or readObjects at any depth.
 * Making a group from an object's class is left to construct, which subclasses supply, since the
 * base version always throws.
 */
package com.drarovan.ramona.serial;

import com.drarovan.base.serial.KeyToken;
import com.drarovan.ramona.core.Group;

import java.util.ArrayList;
import java.util.List;

import unnamed.Color3;
import unnamed.DocumentRewriter;
import unnamed.ReferenceWrapper;
import unnamed.SerialValue;
import unnamed.TimeSelection;

/**
 * The reading of one object from a document, handed to the object while it reads itself: the
 * part of the document that holds the object. The object reads its values by their names, reads
 * the parts it holds into them, and has the objects listed under a name made and read.
 */
public class DocumentReader implements SerialReader, ValueReader, DocumentStream, Deserializer, SerializationContext, SerialInput, ObjectSource {
    /**
     * The object whose properties every read below looks in; read swaps it for the length of a
     * nested read, and setObject replaces it outright.
     */
    private DocumentRewriter object;

    public DocumentReader(final DocumentRewriter object) {
        this.object = object;
    }

    /**
     * While a nested read is running, this returns the child being read, not the object the reader
     * was made with.
     */
    @Override
    public DocumentRewriter getObject() {
        return this.object;
    }

    /**
     * Moves on to the next object to read.
     */
    public void setObject(final DocumentRewriter object) {
        // Unlike the swap in read, nothing restores the previous object, so the caller owns the
        // order of objects from here on.
        this.object = object;
    }

    /**
     * Properties are looked up by a key token built from the plain name, so each call makes a
     * fresh token.
     */
    private SerialValue property(final String name) {
        return this.object.getProperty(new KeyToken(name));
    }

    /** The value under the name, or null when the object has none. */
    public Object read(final String name) {
        // A missing property and a property holding null both come back as null, so callers can't
        // tell them apart.
        final SerialValue property = property(name);
        return property != null ? property.getValue() : null;
    }

    /**
     * Only an actual String counts; a number or boolean under the name gives the fallback, not its
     * text.
     */
    public String readString(final String name, final String fallback) {
        final Object value = read(name);
        return value instanceof String ? (String) value : fallback;
    }

    /**
     * Any Number is accepted, so an integer stored under the name is widened, for example 3
     * becomes 3.0.
     */
    public double readDouble(final String name, final double fallback) {
        final Object value = read(name);
        return value instanceof Number ? ((Number) value).doubleValue() : fallback;
    }

    /**
     * Any Number is narrowed with intValue, which drops the fraction, so a stored 2.7 reads as 2,
     * and longs beyond the int range wrap.
     */
    public int readInt(final String name, final int fallback) {
        final Object value = read(name);
        return value instanceof Number ? ((Number) value).intValue() : fallback;
    }

    /**
     * Only a Boolean counts; a stored number such as 1 or a string such as "true" gives the
     * fallback.
     */
    public boolean readBoolean(final String name, final boolean fallback) {
        final Object value = read(name);
        return value instanceof Boolean ? ((Boolean) value).booleanValue() : fallback;
    }

    /**
     * Only an Integer counts, and it is shifted up one byte with the low byte set to 0xFF: a
     * stored 0x112233 becomes 0x112233FF, and whatever was in the stored top byte is shifted out.
     */
    public Color3 readColor(final String name, final Color3 fallback) {
        final Object value = read(name);
        return value instanceof Integer ? new Color3(((Integer) value).intValue() << 8 | 0xFF) : fallback;
    }

    /**
     * Unwraps one level of reference wrapper and then keeps only a document object, so plain
     * values and wrappers around non-objects give null.
     */
    private static DocumentRewriter objectOf(final Object target) {
        final Object object = target instanceof ReferenceWrapper ? ((ReferenceWrapper) target).getTarget() : target;
        return object instanceof DocumentRewriter ? (DocumentRewriter) object : null;
    }

    /** The group reads the object under the name as its own state; nothing when there is none. */
    public void readInto(final String name, final Group group) throws com.drarovan.base.serial.CannotConvertTypeException, com.drarovan.base.serial.InvalidClassIdentifierException, com.drarovan.base.serial.InvalidDocumentException, com.drarovan.base.serial.InvalidPropertyIdentifierException, com.drarovan.base.serial.InvalidUUIDException, com.drarovan.base.serial.binary.InvalidCharInStringException, com.drarovan.base.serial.binary.UnknownStringEncodingException, com.drarovan.base.serial.binary.UnknownTypeIdentifierException, com.drarovan.base.serial.file.DocumentConversionException, com.drarovan.base.serial.file.IncorrectMaginNumberException, com.drarovan.base.serial.file.InvalidDocumentVersionException, com.drarovan.base.serial.file.InvalidFileHeaderException, com.drarovan.base.serial.file.InvalidMetaDataClassNameException, com.drarovan.base.serial.file.InvalidMetaDataValueException, com.drarovan.base.serial.file.MissingMetaDataValueException, com.drarovan.base.serial.file.UnknownSerializationFormatException, com.drarovan.base.serial.file.UnnamedMetaValueException, com.drarovan.base.serial.file.UnsupportedFileFormatVersionException, com.drarovan.base.serial.json.InvalidItemFoundInObjectListException, com.drarovan.base.serial.json.ScannerException, com.drarovan.base.serial.json.UnexpectedIdentifierException, com.drarovan.base.serial.json.UnexpectedTokenException, com.drarovan.base.serial.json.UnknownTypeIdentifierException, com.drarovan.base.serial.json.ValueOutOfRangeException, com.drarovan.ramona.serial.CannotReadAbstractObjectException, com.drarovan.ramona.serial.CouldNotReadRelationshipItemException, com.drarovan.ramona.serial.ExpectedStringToObjectMapForPerDisplayRelationshipException, com.drarovan.ramona.serial.InvalidNumberOfObjectsInOneToManyRelationshipException, com.drarovan.ramona.serial.MissingPropertyException, com.drarovan.ramona.serial.NullValueNotAllowedException, com.drarovan.ramona.serial.StringTooLongException, com.drarovan.ramona.serial.StringTooShortException, com.drarovan.ramona.serial.UnexpectedObjectTypeException, com.drarovan.ramona.serial.UnknownClassIDException, com.drarovan.ramona.serial.UnknownClassNameException, com.drarovan.ramona.serial.UnknownEnumValueException, com.drarovan.ramona.serial.ValueOutOfRangeException, java.io.IOException {
        // Nothing is read, and no error is raised, when the name is missing or holds something
        // other than an object, so the group keeps whatever state it had.
        final DocumentRewriter child = objectOf(read(name));
        if (child != null) {
            // Goes through the private read, so the group reads itself from the child while the
            // current object is restored afterwards; construct is not involved, so this works on
            // the base reader.
            read(child, group);
        }
    }

    /** The objects listed under the name, in order; none when there is no list. */
    public List<DocumentRewriter> readList(final String name) {
        // A fresh list is returned on every call, so callers may change it freely.
        final List<DocumentRewriter> result = new ArrayList<>();
        final SerialValue property = property(name);
        // A missing property, or one of any kind other than a list, leaves the result empty rather
        // than failing.
        if (property instanceof TimeSelection) {
            final TimeSelection list = (TimeSelection) property;
            for (int i = 0; i < list.size(); i++) {
                // Each item is unwrapped like a single value; items that are not objects are
                // skipped, so positions shift: a list holding an object, the number 5 and an
                // object gives two entries, at 0 and 1.
                final DocumentRewriter child = objectOf(list.get(i));
                if (child != null) {
                    result.add(child);
                }
            }
        }
        return result;
    }

    /** The groups of the objects listed under the name, in order, each made by its class and read. */
    public List<Group> readObjects(final String name) throws com.drarovan.base.serial.CannotConvertTypeException, com.drarovan.base.serial.InvalidClassIdentifierException, com.drarovan.base.serial.InvalidDocumentException, com.drarovan.base.serial.InvalidPropertyIdentifierException, com.drarovan.base.serial.InvalidUUIDException, com.drarovan.base.serial.binary.InvalidCharInStringException, com.drarovan.base.serial.binary.UnknownStringEncodingException, com.drarovan.base.serial.binary.UnknownTypeIdentifierException, com.drarovan.base.serial.file.DocumentConversionException, com.drarovan.base.serial.file.IncorrectMaginNumberException, com.drarovan.base.serial.file.InvalidDocumentVersionException, com.drarovan.base.serial.file.InvalidFileHeaderException, com.drarovan.base.serial.file.InvalidMetaDataClassNameException, com.drarovan.base.serial.file.InvalidMetaDataValueException, com.drarovan.base.serial.file.MissingMetaDataValueException, com.drarovan.base.serial.file.UnknownSerializationFormatException, com.drarovan.base.serial.file.UnnamedMetaValueException, com.drarovan.base.serial.file.UnsupportedFileFormatVersionException, com.drarovan.base.serial.json.InvalidItemFoundInObjectListException, com.drarovan.base.serial.json.ScannerException, com.drarovan.base.serial.json.UnexpectedIdentifierException, com.drarovan.base.serial.json.UnexpectedTokenException, com.drarovan.base.serial.json.UnknownTypeIdentifierException, com.drarovan.base.serial.json.ValueOutOfRangeException, com.drarovan.ramona.serial.CannotReadAbstractObjectException, com.drarovan.ramona.serial.CouldNotReadRelationshipItemException, com.drarovan.ramona.serial.ExpectedStringToObjectMapForPerDisplayRelationshipException, com.drarovan.ramona.serial.InvalidNumberOfObjectsInOneToManyRelationshipException, com.drarovan.ramona.serial.MissingPropertyException, com.drarovan.ramona.serial.NullValueNotAllowedException, com.drarovan.ramona.serial.StringTooLongException, com.drarovan.ramona.serial.StringTooShortException, com.drarovan.ramona.serial.UnexpectedObjectTypeException, com.drarovan.ramona.serial.UnknownClassIDException, com.drarovan.ramona.serial.UnknownClassNameException, com.drarovan.ramona.serial.UnknownEnumValueException, com.drarovan.ramona.serial.ValueOutOfRangeException, java.io.IOException {
        // Children are made and read in list order; the first failure propagates, and the groups
        // made before it are dropped with the partial list.
        final List<Group> result = new ArrayList<>();
        // Uses readList, so non-object items are skipped here too, and a missing list gives an
        // empty result.
        for (final DocumentRewriter child : readList(name)) {
            result.add(readObject(child));
        }
        return result;
    }

    /** The group of the object, made by its class, with the object read into it. */
    public Group readObject(final DocumentRewriter object) throws com.drarovan.base.serial.CannotConvertTypeException, com.drarovan.base.serial.InvalidClassIdentifierException, com.drarovan.base.serial.InvalidDocumentException, com.drarovan.base.serial.InvalidPropertyIdentifierException, com.drarovan.base.serial.InvalidUUIDException, com.drarovan.base.serial.binary.InvalidCharInStringException, com.drarovan.base.serial.binary.UnknownStringEncodingException, com.drarovan.base.serial.binary.UnknownTypeIdentifierException, com.drarovan.base.serial.file.DocumentConversionException, com.drarovan.base.serial.file.IncorrectMaginNumberException, com.drarovan.base.serial.file.InvalidDocumentVersionException, com.drarovan.base.serial.file.InvalidFileHeaderException, com.drarovan.base.serial.file.InvalidMetaDataClassNameException, com.drarovan.base.serial.file.InvalidMetaDataValueException, com.drarovan.base.serial.file.MissingMetaDataValueException, com.drarovan.base.serial.file.UnknownSerializationFormatException, com.drarovan.base.serial.file.UnnamedMetaValueException, com.drarovan.base.serial.file.UnsupportedFileFormatVersionException, com.drarovan.base.serial.json.InvalidItemFoundInObjectListException, com.drarovan.base.serial.json.ScannerException, com.drarovan.base.serial.json.UnexpectedIdentifierException, com.drarovan.base.serial.json.UnexpectedTokenException, com.drarovan.base.serial.json.UnknownTypeIdentifierException, com.drarovan.base.serial.json.ValueOutOfRangeException, com.drarovan.ramona.serial.CannotReadAbstractObjectException, com.drarovan.ramona.serial.CouldNotReadRelationshipItemException, com.drarovan.ramona.serial.ExpectedStringToObjectMapForPerDisplayRelationshipException, com.drarovan.ramona.serial.InvalidNumberOfObjectsInOneToManyRelationshipException, com.drarovan.ramona.serial.MissingPropertyException, com.drarovan.ramona.serial.NullValueNotAllowedException, com.drarovan.ramona.serial.StringTooLongException, com.drarovan.ramona.serial.StringTooShortException, com.drarovan.ramona.serial.UnexpectedObjectTypeException, com.drarovan.ramona.serial.UnknownClassIDException, com.drarovan.ramona.serial.UnknownClassNameException, com.drarovan.ramona.serial.UnknownEnumValueException, com.drarovan.ramona.serial.ValueOutOfRangeException, java.io.IOException {
        // The group is made first and then read, so construct only has to pick and create the
        // right class, not fill it.
        final Group group = construct(object);
        read(object, group);
        return group;
    }

    /** Makes the group of the object's class; a reader that knows no classes makes none. */
    protected Group construct(final DocumentRewriter object) throws CannotReadAbstractObjectException, UnknownClassIDException, UnknownClassNameException {
        // On the base reader this is reached for every object, so readObject and readObjects
        // always throw here; a subclass that maps class names or ids to groups overrides it and
        // may throw the unknown-class exceptions it declares.
        throw new CannotReadAbstractObjectException(object.getToken().toString());
    }

    private void read(final DocumentRewriter object, final Group group) throws com.drarovan.base.serial.CannotConvertTypeException, com.drarovan.base.serial.InvalidClassIdentifierException, com.drarovan.base.serial.InvalidDocumentException, com.drarovan.base.serial.InvalidPropertyIdentifierException, com.drarovan.base.serial.InvalidUUIDException, com.drarovan.base.serial.binary.InvalidCharInStringException, com.drarovan.base.serial.binary.UnknownStringEncodingException, com.drarovan.base.serial.binary.UnknownTypeIdentifierException, com.drarovan.base.serial.file.DocumentConversionException, com.drarovan.base.serial.file.IncorrectMaginNumberException, com.drarovan.base.serial.file.InvalidDocumentVersionException, com.drarovan.base.serial.file.InvalidFileHeaderException, com.drarovan.base.serial.file.InvalidMetaDataClassNameException, com.drarovan.base.serial.file.InvalidMetaDataValueException, com.drarovan.base.serial.file.MissingMetaDataValueException, com.drarovan.base.serial.file.UnknownSerializationFormatException, com.drarovan.base.serial.file.UnnamedMetaValueException, com.drarovan.base.serial.file.UnsupportedFileFormatVersionException, com.drarovan.base.serial.json.InvalidItemFoundInObjectListException, com.drarovan.base.serial.json.ScannerException, com.drarovan.base.serial.json.UnexpectedIdentifierException, com.drarovan.base.serial.json.UnexpectedTokenException, com.drarovan.base.serial.json.UnknownTypeIdentifierException, com.drarovan.base.serial.json.ValueOutOfRangeException, com.drarovan.ramona.serial.CannotReadAbstractObjectException, com.drarovan.ramona.serial.CouldNotReadRelationshipItemException, com.drarovan.ramona.serial.ExpectedStringToObjectMapForPerDisplayRelationshipException, com.drarovan.ramona.serial.InvalidNumberOfObjectsInOneToManyRelationshipException, com.drarovan.ramona.serial.MissingPropertyException, com.drarovan.ramona.serial.NullValueNotAllowedException, com.drarovan.ramona.serial.StringTooLongException, com.drarovan.ramona.serial.StringTooShortException, com.drarovan.ramona.serial.UnexpectedObjectTypeException, com.drarovan.ramona.serial.UnknownClassIDException, com.drarovan.ramona.serial.UnknownClassNameException, com.drarovan.ramona.serial.UnknownEnumValueException, com.drarovan.ramona.serial.ValueOutOfRangeException, java.io.IOException {
        // Keeps the object being read so far so it can be put back once the child is done.
        final DocumentRewriter outer = this.object;
        this.object = object;
        try {
            // Inside readFrom, every read, readInto or readObjects call on this reader looks in
            // the child, and may itself nest further.
            group.readFrom(this);
        }
        finally {
            // Restored even when reading throws, so a caller that catches the failure, and the
            // parent's later reads after a successful nested read, still see the parent's
            // properties; without this they would keep looking in the child.
            this.object = outer;
        }
    }
}
