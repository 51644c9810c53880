/*
 * Turns a serialized document into a typed root object: every entry point ends in read(Document2,
 * ReadOptions), which wraps the document as a DocumentRewriter root, hands it to the base reader
 * with setObject, records it in sections and reads it through create and readObject. The
 * byte-array and cache-file overloads first parse their input and close it once that read returns
 * or throws, the byte-array one turning any IOException into InvalidDocumentException. The
 * construct override resolves an object's token in the module registry and makes the object only
 * from a concrete Group class. getSection gives back the root recorded by the latest read.
 */
package unnamed;

import com.drarovan.base.serial.CannotConvertTypeException;
import com.drarovan.base.serial.Document2;
import com.drarovan.base.serial.DocumentConverter;
import com.drarovan.base.serial.InvalidClassIdentifierException;
import com.drarovan.base.serial.InvalidDocumentException;
import com.drarovan.base.serial.InvalidPropertyIdentifierException;
import com.drarovan.base.serial.InvalidUUIDException;
import com.drarovan.base.serial.binary.BinarySerializer;
import com.drarovan.base.serial.binary.InvalidCharInStringException;
import com.drarovan.base.serial.binary.UnknownStringEncodingException;
import com.drarovan.base.serial.binary.UnknownTypeIdentifierException;
import com.drarovan.base.serial.json.ScannerException;
import com.drarovan.base.serial.json.UnexpectedIdentifierException;
import com.drarovan.base.serial.json.UnexpectedTokenException;
import com.drarovan.base.serial.json.ValueOutOfRangeException;
import com.drarovan.ramona.serial.CannotReadAbstractObjectException;
import com.drarovan.ramona.serial.ReadOptions;
import com.drarovan.ramona.serial.UnknownClassIDException;
import com.drarovan.ramona.serial.UnknownClassNameException;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Reads documents whose objects are classes of a module registry. The document is read into
 * memory, each class is looked up in the registry, and the root object is made from it.
 */
public class DocumentReader<T> extends com.drarovan.ramona.serial.DocumentReader
{
	/**
	 * Kept for the lifetime of the reader; construct is its only user, and the class it resolves
	 * comes only from here, not from the object's own Java type.
	 */
	private final ModuleRegistry registry;
	/**
	 * Raw map from a Class key to the part recorded under it; only read(Document2, ReadOptions)
	 * fills it, always under DocumentRewriter.class, and nothing removes entries, so it holds at
	 * most one entry and each read replaces the previous root.
	 */
	private final Map sections = new HashMap();

	/**
	 * One reader can serve several reads in turn, each replacing the recorded root.
	 */
	public DocumentReader(final ModuleRegistry registry)
	{
		// Passes null to the base constructor; each read supplies its root through setObject
		// before reading.
		super(null);
		this.registry = registry;
	}

	/**
	 * Entry with no options; its throws list matches the two-argument read, which does the work.
	 */
	public T read(final Document2 document)
		throws com.drarovan.base.serial.CannotConvertTypeException, com.drarovan.base.serial.InvalidClassIdentifierException, com.drarovan.base.serial.InvalidDocumentException, com.drarovan.base.serial.InvalidPropertyIdentifierException, com.drarovan.base.serial.InvalidUUIDException, com.drarovan.base.serial.binary.InvalidCharInStringException, com.drarovan.base.serial.binary.UnknownStringEncodingException, com.drarovan.base.serial.binary.UnknownTypeIdentifierException, com.drarovan.base.serial.file.DocumentConversionException, com.drarovan.base.serial.file.IncorrectMaginNumberException, com.drarovan.base.serial.file.InvalidDocumentVersionException, com.drarovan.base.serial.file.InvalidFileHeaderException, com.drarovan.base.serial.file.InvalidMetaDataClassNameException, com.drarovan.base.serial.file.InvalidMetaDataValueException, com.drarovan.base.serial.file.MissingMetaDataValueException, com.drarovan.base.serial.file.UnknownSerializationFormatException, com.drarovan.base.serial.file.UnnamedMetaValueException, com.drarovan.base.serial.file.UnsupportedFileFormatVersionException, com.drarovan.base.serial.json.InvalidItemFoundInObjectListException, com.drarovan.base.serial.json.ScannerException, com.drarovan.base.serial.json.UnexpectedIdentifierException, com.drarovan.base.serial.json.UnexpectedTokenException, com.drarovan.base.serial.json.UnknownTypeIdentifierException, com.drarovan.base.serial.json.ValueOutOfRangeException, com.drarovan.ramona.serial.CannotReadAbstractObjectException, com.drarovan.ramona.serial.CouldNotReadRelationshipItemException, com.drarovan.ramona.serial.ExpectedStringToObjectMapForPerDisplayRelationshipException, com.drarovan.ramona.serial.InvalidNumberOfObjectsInOneToManyRelationshipException, com.drarovan.ramona.serial.MissingPropertyException, com.drarovan.ramona.serial.NullValueNotAllowedException, com.drarovan.ramona.serial.StringTooLongException, com.drarovan.ramona.serial.StringTooShortException, com.drarovan.ramona.serial.UnexpectedObjectTypeException, com.drarovan.ramona.serial.UnknownClassIDException, com.drarovan.ramona.serial.UnknownClassNameException, com.drarovan.ramona.serial.UnknownEnumValueException, com.drarovan.ramona.serial.ValueOutOfRangeException, java.io.IOException
	{
		// The cast makes the null argument's type explicit, naming the overload that takes
		// ReadOptions.
		return this.read(document, (ReadOptions) null);
	}

	/**
	 * Every other read overload ends here; the root is set on the base reader and recorded in
	 * sections before create reads it, so getSection already returns it while the read runs and
	 * still returns it if the read throws.
	 */
	public T read(final Document2 document, final ReadOptions options)
		throws com.drarovan.base.serial.CannotConvertTypeException, com.drarovan.base.serial.InvalidClassIdentifierException, com.drarovan.base.serial.InvalidDocumentException, com.drarovan.base.serial.InvalidPropertyIdentifierException, com.drarovan.base.serial.InvalidUUIDException, com.drarovan.base.serial.binary.InvalidCharInStringException, com.drarovan.base.serial.binary.UnknownStringEncodingException, com.drarovan.base.serial.binary.UnknownTypeIdentifierException, com.drarovan.base.serial.file.DocumentConversionException, com.drarovan.base.serial.file.IncorrectMaginNumberException, com.drarovan.base.serial.file.InvalidDocumentVersionException, com.drarovan.base.serial.file.InvalidFileHeaderException, com.drarovan.base.serial.file.InvalidMetaDataClassNameException, com.drarovan.base.serial.file.InvalidMetaDataValueException, com.drarovan.base.serial.file.MissingMetaDataValueException, com.drarovan.base.serial.file.UnknownSerializationFormatException, com.drarovan.base.serial.file.UnnamedMetaValueException, com.drarovan.base.serial.file.UnsupportedFileFormatVersionException, com.drarovan.base.serial.json.InvalidItemFoundInObjectListException, com.drarovan.base.serial.json.ScannerException, com.drarovan.base.serial.json.UnexpectedIdentifierException, com.drarovan.base.serial.json.UnexpectedTokenException, com.drarovan.base.serial.json.UnknownTypeIdentifierException, com.drarovan.base.serial.json.ValueOutOfRangeException, com.drarovan.ramona.serial.CannotReadAbstractObjectException, com.drarovan.ramona.serial.CouldNotReadRelationshipItemException, com.drarovan.ramona.serial.ExpectedStringToObjectMapForPerDisplayRelationshipException, com.drarovan.ramona.serial.InvalidNumberOfObjectsInOneToManyRelationshipException, com.drarovan.ramona.serial.MissingPropertyException, com.drarovan.ramona.serial.NullValueNotAllowedException, com.drarovan.ramona.serial.StringTooLongException, com.drarovan.ramona.serial.StringTooShortException, com.drarovan.ramona.serial.UnexpectedObjectTypeException, com.drarovan.ramona.serial.UnknownClassIDException, com.drarovan.ramona.serial.UnknownClassNameException, com.drarovan.ramona.serial.UnknownEnumValueException, com.drarovan.ramona.serial.ValueOutOfRangeException, java.io.IOException
	{
		// Wraps the parsed document in the DocumentRewriter form that setObject, the sections map
		// and create all take.
		final DocumentRewriter root = DocumentRewriter.fromDocument(document);
		// Hands the root to the base reader before any object is read from it.
		this.setObject(root);
		// Recorded under its class so getSection(DocumentRewriter.class) returns it; a later read
		// overwrites it with that read's root.
		this.sections.put(DocumentRewriter.class, root);
		// The result is the object read from the root, cast to T by create.
		return this.create(root);
	}

	/**
	 * Parses a cache file with the given converter and reads the result with no options; unlike
	 * the byte-array overload, an IOException from opening or parsing reaches the caller
	 * unchanged.
	 */
	public T read(final CacheFile file, final DocumentConverter converter)
		throws com.drarovan.base.serial.CannotConvertTypeException, com.drarovan.base.serial.InvalidClassIdentifierException, com.drarovan.base.serial.InvalidDocumentException, com.drarovan.base.serial.InvalidPropertyIdentifierException, com.drarovan.base.serial.InvalidUUIDException, com.drarovan.base.serial.binary.InvalidCharInStringException, com.drarovan.base.serial.binary.UnknownStringEncodingException, com.drarovan.base.serial.binary.UnknownTypeIdentifierException, com.drarovan.base.serial.file.DocumentConversionException, com.drarovan.base.serial.file.IncorrectMaginNumberException, com.drarovan.base.serial.file.InvalidDocumentVersionException, com.drarovan.base.serial.file.InvalidFileHeaderException, com.drarovan.base.serial.file.InvalidMetaDataClassNameException, com.drarovan.base.serial.file.InvalidMetaDataValueException, com.drarovan.base.serial.file.MissingMetaDataValueException, com.drarovan.base.serial.file.UnknownSerializationFormatException, com.drarovan.base.serial.file.UnnamedMetaValueException, com.drarovan.base.serial.file.UnsupportedFileFormatVersionException, com.drarovan.base.serial.json.InvalidItemFoundInObjectListException, com.drarovan.base.serial.json.ScannerException, com.drarovan.base.serial.json.UnexpectedIdentifierException, com.drarovan.base.serial.json.UnexpectedTokenException, com.drarovan.base.serial.json.UnknownTypeIdentifierException, com.drarovan.base.serial.json.ValueOutOfRangeException, com.drarovan.ramona.serial.CannotReadAbstractObjectException, com.drarovan.ramona.serial.CouldNotReadRelationshipItemException, com.drarovan.ramona.serial.ExpectedStringToObjectMapForPerDisplayRelationshipException, com.drarovan.ramona.serial.InvalidNumberOfObjectsInOneToManyRelationshipException, com.drarovan.ramona.serial.MissingPropertyException, com.drarovan.ramona.serial.NullValueNotAllowedException, com.drarovan.ramona.serial.StringTooLongException, com.drarovan.ramona.serial.StringTooShortException, com.drarovan.ramona.serial.UnexpectedObjectTypeException, com.drarovan.ramona.serial.UnknownClassIDException, com.drarovan.ramona.serial.UnknownClassNameException, com.drarovan.ramona.serial.UnknownEnumValueException, com.drarovan.ramona.serial.ValueOutOfRangeException, java.io.IOException
	{
		// Both resources close when the read returns or throws, the document before the stream,
		// since try-with-resources closes in reverse order; the object is fully read before either
		// closes.
		try (InputStream stream = file.openStream(); Document2 document = converter.read(stream)) {
			return this.read(document, (ReadOptions) null);
		}
	}

	/**
	 * Reads a document stored in the compact binary format.
	 */
	public T read(final byte[] data, final ReadOptions options)
		throws com.drarovan.base.serial.CannotConvertTypeException, com.drarovan.base.serial.InvalidClassIdentifierException, com.drarovan.base.serial.InvalidDocumentException, com.drarovan.base.serial.InvalidPropertyIdentifierException, com.drarovan.base.serial.InvalidUUIDException, com.drarovan.base.serial.binary.InvalidCharInStringException, com.drarovan.base.serial.binary.UnknownStringEncodingException, com.drarovan.base.serial.binary.UnknownTypeIdentifierException, com.drarovan.base.serial.file.DocumentConversionException, com.drarovan.base.serial.file.IncorrectMaginNumberException, com.drarovan.base.serial.file.InvalidDocumentVersionException, com.drarovan.base.serial.file.InvalidFileHeaderException, com.drarovan.base.serial.file.InvalidMetaDataClassNameException, com.drarovan.base.serial.file.InvalidMetaDataValueException, com.drarovan.base.serial.file.MissingMetaDataValueException, com.drarovan.base.serial.file.UnknownSerializationFormatException, com.drarovan.base.serial.file.UnnamedMetaValueException, com.drarovan.base.serial.file.UnsupportedFileFormatVersionException, com.drarovan.base.serial.json.InvalidItemFoundInObjectListException, com.drarovan.base.serial.json.ScannerException, com.drarovan.base.serial.json.UnexpectedIdentifierException, com.drarovan.base.serial.json.UnexpectedTokenException, com.drarovan.base.serial.json.UnknownTypeIdentifierException, com.drarovan.base.serial.json.ValueOutOfRangeException, com.drarovan.ramona.serial.CannotReadAbstractObjectException, com.drarovan.ramona.serial.CouldNotReadRelationshipItemException, com.drarovan.ramona.serial.ExpectedStringToObjectMapForPerDisplayRelationshipException, com.drarovan.ramona.serial.InvalidNumberOfObjectsInOneToManyRelationshipException, com.drarovan.ramona.serial.MissingPropertyException, com.drarovan.ramona.serial.NullValueNotAllowedException, com.drarovan.ramona.serial.StringTooLongException, com.drarovan.ramona.serial.StringTooShortException, com.drarovan.ramona.serial.UnexpectedObjectTypeException, com.drarovan.ramona.serial.UnknownClassIDException, com.drarovan.ramona.serial.UnknownClassNameException, com.drarovan.ramona.serial.UnknownEnumValueException, com.drarovan.ramona.serial.ValueOutOfRangeException
	{
		// This outer try also catches an IOException thrown while closing the document, not only
		// while parsing it.
		try {
			// The bytes are parsed by the instance BinarySerializer.getInstance returns, from an
			// in-memory stream, so no file is involved; the document is closed once the read
			// returns or throws.
			try (Document2 document = BinarySerializer.getInstance().read(new ByteArrayInputStream(data))) {
				// Options are passed through here, whereas the cache-file overload always reads
				// with null options.
				return this.read(document, options);
			}
		}
		catch (final IOException exc) {
			// Reports the IOException as an invalid document, keeping its message after the
			// prefix; a message of "EOF" becomes "Truncated document: EOF". Only the message is
			// kept: the IOException is not attached as a cause.
			throw new InvalidDocumentException("Truncated document: " + exc.getMessage());
		}
	}

	/**
	 * The part of the document read last that is of the type, or null.
	 */
	public Object getSection(final Class type)
	{
		// Returns null for any key other than DocumentRewriter.class, and for that key until the
		// first read has started.
		return this.sections.get(type);
	}

	/**
	 * Looks up the class of the object in the registry and makes the object of it: a type whose
	 * instances are groups of a concrete Java class makes one; of any other class no object can be
	 * made here.
	 */
	@Override
	protected com.drarovan.ramona.core.Group construct(final DocumentRewriter object)
		throws CannotReadAbstractObjectException, UnknownClassIDException, UnknownClassNameException
	{
		// The object's token is the only input to the lookup; which class it names depends wholly
		// on the registry given to the constructor.
		final ModuleClass type = this.registry.resolveClass(object.getToken());
		// Only a class that is a Device2 can make instances here; any other ModuleClass goes
		// straight to the exception below.
		if (type instanceof Device2) {
			// The Java class of the instances this type makes, tested before anything is made.
			final Class kind = ((Device2) type).instanceClass();
			// Both tests must pass: the class must be Group or a subclass of it, and not abstract,
			// which also rules out interfaces because Java marks them abstract. A concrete Group
			// subclass is made; an abstract Group subclass, or a class outside Group, is refused.
			if (com.drarovan.ramona.core.Group.class.isAssignableFrom(kind) && !java.lang.reflect.Modifier.isAbstract(kind.getModifiers()))
				return ((Device2) type).create();
		}
		// Reached for a class that is not a Device2 or whose instance class fails either test; the
		// exception carries the class name.
		throw new CannotReadAbstractObjectException(type.getName());
	}

	/**
	 * The root object made of its class and read from the document.
	 */
	protected T create(final DocumentRewriter object) throws com.drarovan.base.serial.CannotConvertTypeException, com.drarovan.base.serial.InvalidClassIdentifierException, com.drarovan.base.serial.InvalidDocumentException, com.drarovan.base.serial.InvalidPropertyIdentifierException, com.drarovan.base.serial.InvalidUUIDException, com.drarovan.base.serial.binary.InvalidCharInStringException, com.drarovan.base.serial.binary.UnknownStringEncodingException, com.drarovan.base.serial.binary.UnknownTypeIdentifierException, com.drarovan.base.serial.file.DocumentConversionException, com.drarovan.base.serial.file.IncorrectMaginNumberException, com.drarovan.base.serial.file.InvalidDocumentVersionException, com.drarovan.base.serial.file.InvalidFileHeaderException, com.drarovan.base.serial.file.InvalidMetaDataClassNameException, com.drarovan.base.serial.file.InvalidMetaDataValueException, com.drarovan.base.serial.file.MissingMetaDataValueException, com.drarovan.base.serial.file.UnknownSerializationFormatException, com.drarovan.base.serial.file.UnnamedMetaValueException, com.drarovan.base.serial.file.UnsupportedFileFormatVersionException, com.drarovan.base.serial.json.InvalidItemFoundInObjectListException, com.drarovan.base.serial.json.ScannerException, com.drarovan.base.serial.json.UnexpectedIdentifierException, com.drarovan.base.serial.json.UnexpectedTokenException, com.drarovan.base.serial.json.UnknownTypeIdentifierException, com.drarovan.base.serial.json.ValueOutOfRangeException, com.drarovan.ramona.serial.CannotReadAbstractObjectException, com.drarovan.ramona.serial.CouldNotReadRelationshipItemException, com.drarovan.ramona.serial.ExpectedStringToObjectMapForPerDisplayRelationshipException, com.drarovan.ramona.serial.InvalidNumberOfObjectsInOneToManyRelationshipException, com.drarovan.ramona.serial.MissingPropertyException, com.drarovan.ramona.serial.NullValueNotAllowedException, com.drarovan.ramona.serial.StringTooLongException, com.drarovan.ramona.serial.StringTooShortException, com.drarovan.ramona.serial.UnexpectedObjectTypeException, com.drarovan.ramona.serial.UnknownClassIDException, com.drarovan.ramona.serial.UnknownClassNameException, com.drarovan.ramona.serial.UnknownEnumValueException, com.drarovan.ramona.serial.ValueOutOfRangeException, java.io.IOException
	{
		// The cast to T is unchecked and erased at run time, so a root of another type fails only
		// where the caller uses the result as T.
		return (T) this.readObject(object);
	}
}
