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
	private final ModuleRegistry registry;
	private final Map sections = new HashMap();

	public DocumentReader(final ModuleRegistry registry)
	{
		super(null);
		this.registry = registry;
	}

	public T read(final Document2 document)
		throws CannotReadAbstractObjectException, InvalidClassIdentifierException, InvalidDocumentException,
		InvalidPropertyIdentifierException, InvalidUUIDException, InvalidCharInStringException,
		UnknownStringEncodingException, UnknownTypeIdentifierException, ScannerException,
		UnexpectedIdentifierException, UnexpectedTokenException,
		com.drarovan.base.serial.json.UnknownTypeIdentifierException, ValueOutOfRangeException,
		UnknownClassIDException, UnknownClassNameException, IOException
	{
		return this.read(document, (ReadOptions) null);
	}

	public T read(final Document2 document, final ReadOptions options)
		throws CannotReadAbstractObjectException, InvalidClassIdentifierException, InvalidDocumentException,
		InvalidPropertyIdentifierException, InvalidUUIDException, InvalidCharInStringException,
		UnknownStringEncodingException, UnknownTypeIdentifierException, ScannerException,
		UnexpectedIdentifierException, UnexpectedTokenException,
		com.drarovan.base.serial.json.UnknownTypeIdentifierException, ValueOutOfRangeException,
		UnknownClassIDException, UnknownClassNameException, IOException
	{
		final DocumentRewriter root = DocumentRewriter.fromDocument(document);
		this.setObject(root);
		this.sections.put(DocumentRewriter.class, root);
		return this.create(root);
	}

	public T read(final CacheFile file, final DocumentConverter converter)
		throws CannotReadAbstractObjectException, InvalidClassIdentifierException, InvalidDocumentException,
		InvalidPropertyIdentifierException, InvalidUUIDException, InvalidCharInStringException,
		UnknownStringEncodingException, UnknownTypeIdentifierException, ScannerException,
		UnexpectedIdentifierException, UnexpectedTokenException,
		com.drarovan.base.serial.json.UnknownTypeIdentifierException, ValueOutOfRangeException,
		UnknownClassIDException, UnknownClassNameException, IOException
	{
		try (InputStream stream = file.openStream(); Document2 document = converter.read(stream)) {
			return this.read(document, (ReadOptions) null);
		}
	}

	/**
	 * Reads a document stored in the compact binary format.
	 */
	public T read(final byte[] data, final ReadOptions options)
		throws CannotReadAbstractObjectException, InvalidClassIdentifierException, InvalidDocumentException,
		InvalidPropertyIdentifierException, InvalidUUIDException, InvalidCharInStringException,
		UnknownStringEncodingException, UnknownTypeIdentifierException, ScannerException,
		UnexpectedIdentifierException, UnexpectedTokenException,
		com.drarovan.base.serial.json.UnknownTypeIdentifierException, ValueOutOfRangeException,
		UnknownClassIDException, UnknownClassNameException
	{
		try {
			return this.read(BinarySerializer.getInstance().read(new ByteArrayInputStream(data)), options);
		}
		catch (final IOException exc) {
			throw new InvalidDocumentException("Truncated document: " + exc.getMessage());
		}
	}

	/**
	 * The part of the document read last that is of the type, or null.
	 */
	public Object getSection(final Class type)
	{
		return this.sections.get(type);
	}

	/**
	 * Looks up the class of the object in the registry and makes the object of it: a type whose
	 * instances are groups of a concrete Java class makes one; of any other class no object can be
	 * made here.
	 */
	protected T create(final DocumentRewriter object)
		throws CannotReadAbstractObjectException, UnknownClassIDException, UnknownClassNameException
	{
		final ModuleClass type = this.registry.resolveClass(object.getToken());
		if (type instanceof Device2) {
			final Class kind = ((Device2) type).instanceClass();
			if (com.drarovan.ramona.core.Group.class.isAssignableFrom(kind) && !java.lang.reflect.Modifier.isAbstract(kind.getModifiers()))
				return (T) ((Device2) type).create();
		}
		throw new CannotReadAbstractObjectException(type.getName());
	}
}
