/*
 * Models a record stored in a native memory block. After the base record's fields it reads five
 * fields in turn: a type id, an owner, a sequence number, flags and a count. It serves these
 * through its record interfaces. Building an item handle looks the type id up in TypeRegistry and
 * passes the owner along. Tasks it creates are TrackVisibilityCheck instances over this record.
 */
package unnamed;

import com.drarovan.base.platform.NativeMemoryBlock;

public class PackedNoteRecord extends NativeMemoryRecord implements TypedRecord, OwnedRecord, TaskSource, IndexRecord, RecordSpec {
    private int typeId;
    private RecordOwner owner;
    private int sequence;
    private int flags;
    private int count;

    public PackedNoteRecord(final LibraryLocationIndex driver, final NativeMemoryBlock block) {
        super(driver, block);
    }

    @Override
    public int getTypeId() {
        return this.typeId;
    }

    @Override
    public int getFlags() {
        return this.flags;
    }

    @Override
    public RecordOwner getItems() {
        return this.owner;
    }

    @Override
    public boolean containsItem(RecordOwner object) {
        // Compares by identity, so only the very owner object read from the block matches, not one
        // that is merely equal.
        return this.owner == object;
    }

    @Override
    public int count() {
        return 0;
    }

    public int getSequence() {
        return this.sequence;
    }

    public int getCount() {
        return this.count;
    }

    @Override
    protected void readFields() throws RecordFormatException {
        // The base fields come first in the block, so they must be consumed before this record's
        // own fields are read.
        super.readFields();
        // This read order defines the layout: moving or adding a read means changing skipFields
        // the same way, or every later record is read from the wrong offset.
        this.typeId = readInt();
        this.owner = readOwner();
        this.sequence = readInt();
        this.flags = readInt();
        this.count = readInt();
    }

    // Advances past the same fields that readFields() reads.
    @Override
    protected void skipFields() throws RecordFormatException {
        super.skipFields();
        this.skipInt();
        this.skipOwner();
        this.skipInt();
        this.skipInt();
        this.skipInt();
    }

    protected RecordHandle createRecordHandle(final PhaseHost phaseHost, final String status, final String name) {
        // typeId is only set by readFields, so before the record is read it still holds the int
        // default 0 and is looked up as such.
        return RecordHandle.create(phaseHost, status, name, TypeRegistry.INSTANCE.forId(this.typeId), this.getItems());
    }

    @Override
    public Task createTask(final String id, final TaskContext record) {
        return new TrackVisibilityCheck(id, this, record);
    }

    @Override
    protected ItemHandle createHandle(final PhaseHost phaseHost, final String status, final String name) {
        return this.createRecordHandle(phaseHost, status, name);
    }
}
