package unnamed;

import com.drarovan.base.platform.NativeMemoryBlock;
import com.drarovan.flt.library.metadata.master.LibraryEntry;
import com.drarovan.ramona.serial.ReadOptions;

/**
 * A record of a library index whose type is an index into a table of type names. Its fields are
 * read with read and passed over with skip, each level after those of its superclass.
 */
public abstract class IndexedRecord extends NativeMemoryRecord {

    protected IndexedRecord(LibraryLocationIndex index, NativeMemoryBlock block) {
        super(index, block);
    }

    public abstract int getTypeIndex();

    /** The table the type index refers to. */
    public abstract StringTable getTypeTable();

    @Override
    public int getTypeId() {
        return getTypeIndex();
    }

    @Override
    public int getFlags() {
        return 0;
    }

    protected void read() throws RecordFormatException {
        readFields();
    }

    protected void skip() throws RecordFormatException {
        skipFields();
    }

    /** The location of the library the record was found in. */
    public LibraryLocation getLocation() {
        return getIndex().getLocation();
    }

    protected abstract LibraryEntry createEntry(LibraryScanner scanner, String path, String name);

    public abstract RecordReader createReader(String name, ReadOptions options);

    public abstract Task createTask(String name, ReadOptions options);

    @Override
    protected ItemHandle createHandle(PhaseHost phaseHost, String status, String name) {
        return RecordHandle.create(phaseHost, status, name, getTypeTable().get(getTypeIndex()), null);
    }
}
