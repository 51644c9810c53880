/*
 * A library index record decoded from a native memory block. After the base fields, it holds a
 * UUID and five ints: name, type and flags indexes into shared RecordStrings tables, then an
 * offset and a count. read and skip walk the same layout in the same order. createEntry turns the
 * decoded fields into a library entry, and createReader and createTask both return a
 * SerialRecordReader.
 */
package unnamed;

import com.drarovan.base.platform.NativeMemoryBlock;

import java.util.UUID;

import com.drarovan.flt.library.metadata.master.LibraryEntry;

import com.drarovan.ramona.serial.ReadOptions;
public class SerialRecord extends IndexedRecord implements TypedRecord {

	public SerialRecord(LibraryLocationIndex index,
			NativeMemoryBlock block) {
		super(index, block);
	}


	public UUID getUuid() {
		return uuid;
	}

	@Override
	public int getTypeIndex() {
		return typeIndex;
	}

	public String getName() {
		// Valid only after read(); the index selects an entry in the shared names table.
		return RecordStrings.NAMES.get(nameIndex);
	}

	public String getType() {
		return RecordStrings.TYPES.get(typeIndex);
	}

	public String getFlagsName() {
		return RecordStrings.FLAGS.get(flagsIndex);
	}

	@Override
	public StringTable getTypeTable() {
		return RecordStrings.TYPES;
	}

	@Override
	protected void skip() throws RecordFormatException {
		super.skip();
		skipUuid();
		skipInt();
		skipInt();
		skipInt();
		skipInt();
		skipInt();
	}

	@Override
	protected void read() throws RecordFormatException {
		// The base fields come first, then the fields of this record in stored order.
		super.read();
		uuid = readUuid();
		nameIndex = readInt();
		typeIndex = readInt();
		flagsIndex = readInt();
		offset = readInt();
		count = readInt();
	}

	@Override
	protected LibraryEntry createEntry(LibraryScanner scanner, String s, String s1) {
		return LibraryEntries.create(scanner,
				s,
				s1,
				getName(),
				getType(),
				getFlagsName(),
				getUuid(),
				getLocation(),
				count);
	}

	@Override
	public RecordReader createReader(String s, ReadOptions options) {
		return new SerialRecordReader(s, this, options);
	}

	@Override
	public Task createTask(String s, ReadOptions options) {
		// The task returned is the reader itself.
		return createReader(s, options);
	}

	private int typeIndex;
	private int flagsIndex;
	private int nameIndex;
	private UUID uuid;
	private int offset;
	private int count;
}
