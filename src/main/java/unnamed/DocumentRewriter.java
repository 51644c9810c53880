package unnamed;

import com.drarovan.base.serial.Document2;
import com.drarovan.base.serial.DocumentWriter;
import com.drarovan.base.serial.InvalidClassIdentifierException;
import com.drarovan.base.serial.InvalidDocumentException;
import com.drarovan.base.serial.InvalidPropertyIdentifierException;
import com.drarovan.base.serial.InvalidUUIDException;
import com.drarovan.base.serial.KeyToken;
import com.drarovan.base.serial.NameToken;
import com.drarovan.base.serial.binary.InvalidCharInStringException;
import com.drarovan.base.serial.binary.UnknownStringEncodingException;
import com.drarovan.base.serial.binary.UnknownTypeIdentifierException;
import com.drarovan.base.serial.json.ScannerException;
import com.drarovan.base.serial.json.UnexpectedIdentifierException;
import com.drarovan.base.serial.json.UnexpectedTokenException;
import com.drarovan.base.serial.json.ValueOutOfRangeException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * One object of a document held in memory so that conversion steps can rewrite it: its class name
 * and its properties in order. Objects nested in properties are rewriters too; references to
 * objects elsewhere in the document are {@link ReferenceWrapper}s. The root of a document file
 * read into memory (a clip, preset or device file, as the package builder converts them) keeps
 * the file's metadata, and whether the file has files attached; a device file names its device
 * by the metadata's "device_uuid", as the program writes it (DeviceContentsDocument).
 */
public class DocumentRewriter implements ReferenceTarget, DocumentContent, SerialDocument, ClipDocument,
	PresetDocument, com.drarovan.flt.document.core.master.device.DeviceDocument,
	com.drarovan.flt.device.DeviceDescription
{
	private NameToken type;
	private final List properties = new ArrayList();
	private Map metaData = new java.util.HashMap();
	private boolean attachFiles;
	private boolean embedFiles;

	public DocumentRewriter(final NameToken type)
	{
		assert SerialDomAssertions.checkSerialDom(type != null);
		this.type = type;
	}

	/**
	 * Reads the whole document into memory.
	 */
	public static DocumentRewriter fromDocument(final Document2 document)
		throws InvalidClassIdentifierException, InvalidDocumentException, InvalidPropertyIdentifierException,
		InvalidUUIDException, InvalidCharInStringException, UnknownStringEncodingException,
		UnknownTypeIdentifierException, ScannerException, UnexpectedIdentifierException, UnexpectedTokenException,
		com.drarovan.base.serial.json.UnknownTypeIdentifierException, ValueOutOfRangeException, IOException
	{
		final DocumentRewriter root = readBody(document, document.readName());
		root.metaData = document.getMetaData();
		return root;
	}

	/**
	 * Reads the properties and the end of an object whose class name was just read.
	 */
	public static DocumentRewriter readBody(final Document2 document, final NameToken type)
		throws InvalidClassIdentifierException, InvalidDocumentException, InvalidPropertyIdentifierException,
		InvalidUUIDException, InvalidCharInStringException, UnknownStringEncodingException,
		UnknownTypeIdentifierException, ScannerException, UnexpectedIdentifierException, UnexpectedTokenException,
		com.drarovan.base.serial.json.UnknownTypeIdentifierException, ValueOutOfRangeException, IOException
	{
		final DocumentRewriter result = new DocumentRewriter(type);
		document.register(result);
		while (!document.atEnd()) {
			final KeyToken key = document.readKey();
			final Object value = document.readValue().read(document);
			final SerialValue property = createProperty(key, value);
			if (property == null) {
				throw new InvalidDocumentException("Invalid value for " + key);
			}
			result.add(property);
			document.endProperty();
		}
		document.endObject();
		return result;
	}

	/**
	 * The property type for a value as documents hold it, or null for a value of no such type.
	 */
	private static SerialValue createProperty(final KeyToken key, final Object value)
	{
		if (value instanceof Boolean) {
			return new SerialBoolean(key, ((Boolean) value).booleanValue());
		} else if (value instanceof Byte) {
			return new ByteValueSerializer(key, ((Byte) value).byteValue());
		} else if (value instanceof Integer) {
			return new IntegerSerialValue(key, ((Integer) value).intValue());
		} else if (value instanceof Long) {
			return new LongValueWriter(key, ((Long) value).longValue());
		} else if (value instanceof Double) {
			return new DoubleElement(key, ((Double) value).doubleValue());
		} else if (value instanceof UUID) {
			return new UuidValueSerializer(key, (UUID) value);
		} else if (value instanceof byte[]) {
			return new ByteArrayStateSerializer(key, (byte[]) value);
		} else if (value instanceof int[]) {
			return new IntArrayWriter(key, (int[]) value);
		} else if (value instanceof ReferenceTarget) {
			return new ObjectReference(key, (ReferenceTarget) value);
		} else if (value instanceof List) {
			final TimeSelection list = new TimeSelection(key);
			for (final Iterator i = ((List) value).iterator(); i.hasNext();) {
				final Object item = i.next();
				if (!(item instanceof ReferenceTarget)) {
					return null;
				}
				list.add(item);
			}
			return list;
		} else if (value instanceof Map) {
			final SettingsMap map = new SettingsMap(key);
			for (final Iterator i = ((Map) value).entrySet().iterator(); i.hasNext();) {
				final Map.Entry entry = (Map.Entry) i.next();
				if (!(entry.getValue() instanceof DocumentRewriter)) {
					return null;
				}
				map.put((String) entry.getKey(), (DocumentRewriter) entry.getValue());
			}
			return map;
		}
		return new ValueElement(key, value);
	}

	/**
	 * Writes the document with this object as its root.
	 */
	public void write(final DocumentWriter writer)
		throws IOException
	{
		this.write(writer, new SerialContext());
		writer.finish();
	}

	/**
	 * Writes the object in full the first time, and as a reference to that after.
	 */
	@Override
	public void write(final DocumentWriter writer, final SerialContext context)
		throws IOException
	{
		final int id = context.getId(this);
		if (id != 0) {
			writer.writeReference(id);
			return;
		}
		context.register(this);
		writer.begin(this.type);
		for (final Iterator i = this.properties.iterator(); i.hasNext();) {
			final SerialValue property = (SerialValue) i.next();
			writer.key(property.getKey());
			property.write(writer, context);
			writer.endProperty();
		}
		writer.end();
	}

	@Override
	public boolean equalsTarget(final ReferenceTarget other)
	{
		return other == this;
	}

	/**
	 * The class name.
	 */
	public NameToken getToken()
	{
		return this.type;
	}

	/**
	 * The class name.
	 */
	public NameToken getClassInfo()
	{
		return this.type;
	}

	/**
	 * Gives the object another class.
	 */
	public void rewriteName(final NameToken type)
	{
		assert SerialDomAssertions.checkSerialDom(type != null);
		this.type = type;
	}

	public void setType(final NameToken type)
	{
		this.rewriteName(type);
	}

	public void renameTo(final NameToken type)
	{
		this.rewriteName(type);
	}

	public void writeKey(final NameToken type)
	{
		this.rewriteName(type);
	}

	public void add(final NameToken type)
	{
		this.rewriteName(type);
	}

	/**
	 * Keeps the id of the class and changes its name.
	 */
	public void setSectionName(final String name)
	{
		this.rewriteName(new NameToken(this.type.getId(), name));
	}

	public void setRootName(final String name)
	{
		this.setSectionName(name);
	}

	/**
	 * The property under the key, or null.
	 */
	public SerialValue getProperty(final KeyToken key)
	{
		for (final Iterator i = this.properties.iterator(); i.hasNext();) {
			final SerialValue property = (SerialValue) i.next();
			if (property.getKey().equals(key)) {
				return property;
			}
		}
		return null;
	}

	/**
	 * The property with the key id, or null.
	 */
	public SerialValue get(final int id)
	{
		return this.getProperty(new KeyToken(id));
	}

	/**
	 * Adds the property, in place of one with the same key.
	 */
	public void add(final SerialValue property)
	{
		for (int i = 0; i < this.properties.size(); i++) {
			if (((SerialValue) this.properties.get(i)).getKey().equals(property.getKey())) {
				this.properties.set(i, property);
				return;
			}
		}
		this.properties.add(property);
	}

	public void addProperty(final SerialValue property)
	{
		this.add(property);
	}

	public void addRule(final SerialValue property)
	{
		this.add(property);
	}

	public void writeElement(final SerialValue property)
	{
		this.add(property);
	}

	public void remove(final SerialValue property)
	{
		this.properties.remove(property);
	}

	/**
	 * Removes the property under the key, if there is one.
	 */
	public void remove(final KeyToken key)
	{
		final SerialValue property = this.getProperty(key);
		if (property != null) {
			this.properties.remove(property);
		}
	}

	public void declareKey(final KeyToken key)
	{
		this.remove(key);
	}

	public void apply(final KeyToken key)
	{
		this.remove(key);
	}

	public void writeTag(final KeyToken key)
	{
		this.remove(key);
	}

	public void writeKey(final KeyToken key)
	{
		this.remove(key);
	}

	/**
	 * Adds an empty list under the key unless the object has the property.
	 */
	public void addKey(final KeyToken key)
	{
		if (this.getProperty(key) == null) {
			this.add(new TimeSelection(key));
		}
	}

	/**
	 * Sets the property to the value, in the property type for the value's type.
	 */
	public void put(final KeyToken key, final Object value)
	{
		final SerialValue property = createProperty(key, value);
		assert SerialDomAssertions.checkSerialDom(property != null);
		this.add(property);
	}

	public void set(final KeyToken key, final double value)
	{
		this.add(new DoubleElement(key, value));
	}

	public void set(final KeyToken key, final boolean value)
	{
		this.add(new SerialBoolean(key, value));
	}

	public void writeFlag(final KeyToken key, final boolean value)
	{
		this.set(key, value);
	}

	public void writeBoolean(final KeyToken key, final boolean value)
	{
		this.set(key, value);
	}

	public void setValue(final KeyToken key, final int value)
	{
		this.add(new IntegerSerialValue(key, value));
	}

	public void setString(final KeyToken key, final String value)
	{
		this.add(new ValueElement(key, value));
	}

	public void writeString(final KeyToken key, final String value)
	{
		this.setString(key, value);
	}

	public void setChild(final KeyToken key, final DocumentRewriter child)
	{
		this.add(new ObjectReference(key, child));
	}

	/**
	 * The properties in order; the list is live.
	 */
	public List getProperties()
	{
		return this.properties;
	}

	/**
	 * The metadata of the file the document was read from (empty for a document made in memory);
	 * the map is live.
	 */
	public Map getMetaData()
	{
		return this.metaData;
	}

	/**
	 * The id of the device's type, as a device file's metadata names it ("device_uuid").
	 */
	@Override
	public Object getTypeId()
	{
		return this.metaData.get("device_uuid");
	}

	/**
	 * The device's id: a device file holds one device type, and presets and the program find it
	 * by that type's id ("device_uuid").
	 */
	@Override
	public Object getId()
	{
		final Object id = this.metaData.get("device_uuid");
		return id instanceof String ? com.drarovan.flt.device.DeviceId.parse((String) id) : null;
	}

	/**
	 * Whether the document carries attached files: those of its file, until attaching is switched
	 * off.
	 */
	@Override
	public boolean hasAttachedFiles()
	{
		return this.attachFiles;
	}

	@Override
	public boolean hasEmbeddedFiles()
	{
		return this.embedFiles;
	}

	@Override
	public void setAttachFiles(final boolean attach)
	{
		this.attachFiles = attach;
	}

	@Override
	public void setEmbedFiles(final boolean embed)
	{
		this.embedFiles = embed;
	}

	@Override
	public Object as(final Class type)
	{
		return type.isInstance(this) ? this : null;
	}

	/**
	 * A document file read on its own belongs to no node of a project.
	 */
	@Override
	public Object getOwnerNode()
	{
		return null;
	}

	/**
	 * The devices mapped by the document: a document held as written maps none of the program's
	 * devices.
	 */
	@Override
	public List getMappings()
	{
		return java.util.Collections.EMPTY_LIST;
	}

	/**
	 * Lets go of the content.
	 */
	@Override
	public void dispose()
	{
		this.properties.clear();
	}
}
