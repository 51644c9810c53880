package unnamed;

import com.drarovan.base.platform.NativeMemoryBlock;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.UUID;

/**
 * A record of a library index, stored in a native memory block: its fields are read in a fixed
 * order from the start of the block (readFields), or passed over (skipFields). Subclasses read their
 * own fields after those of their superclass.
 */
public abstract class NativeMemoryRecord {

    private final LibraryLocationIndex index;
    private final NativeMemoryBlock block;
    private ByteBuffer cursor;

    protected NativeMemoryRecord(final LibraryLocationIndex index, final NativeMemoryBlock block) {
        this.index = index;
        this.block = block;
    }

    public LibraryLocationIndex getIndex() {
        return index;
    }

    public NativeMemoryBlock getBlock() {
        return block;
    }

    /** The type of the record, by its id. */
    public abstract int getTypeId();

    public abstract int getFlags();

    /** Reads all fields from the start of the block. */
    public final void load() throws RecordFormatException {
        cursor = block.asByteBuffer().order(ByteOrder.LITTLE_ENDIAN);
        readFields();
    }

    /** Reads the fields of this level; the base record has none. */
    protected void readFields() throws RecordFormatException {
        if (cursor == null) {
            cursor = block.asByteBuffer().order(ByteOrder.LITTLE_ENDIAN);
        }
    }

    /** Passes over the fields of this level. */
    protected void skipFields() throws RecordFormatException {
        if (cursor == null) {
            cursor = block.asByteBuffer().order(ByteOrder.LITTLE_ENDIAN);
        }
    }

    protected abstract ItemHandle createHandle(PhaseHost phaseHost, String status, String name);

    protected int readInt() throws RecordFormatException {
        need(4);
        return cursor.getInt();
    }

    protected void skipInt() throws RecordFormatException {
        need(4);
        cursor.position(cursor.position() + 4);
    }

    /** The owner stored as its id in the index. */
    protected RecordOwner readOwner() throws RecordFormatException {
        return RecordOwner.of(readInt());
    }

    protected void skipOwner() throws RecordFormatException {
        skipInt();
    }

    protected UUID readUuid() throws RecordFormatException {
        need(16);
        final long most = cursor.getLong();
        final long least = cursor.getLong();
        return new UUID(most, least);
    }

    protected void skipUuid() throws RecordFormatException {
        need(16);
        cursor.position(cursor.position() + 16);
    }

    private void need(final int bytes) throws RecordFormatException {
        if (cursor.remaining() < bytes) {
            throw new RecordFormatException("Record ends after " + cursor.position() + " bytes");
        }
    }
}
