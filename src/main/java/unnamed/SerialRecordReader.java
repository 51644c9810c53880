package unnamed;

import com.drarovan.ramona.serial.ReadOptions;

/**
 * The task that reads a serial record of a library index: it reads the record's fields (uuid,
 * name, type, flags, offset and count) from the index's memory; a record it can't read is kept
 * as the task's failure.
 */
public class SerialRecordReader extends RecordReader {

    private final SerialRecord record;
    private RecordFormatException failure;

    public SerialRecordReader(final String name, final SerialRecord record, final ReadOptions options) {
        super(name, options);
        this.record = record;
    }

    public SerialRecord getRecord() {
        return record;
    }

    @Override
    public void run() {
        try {
            record.read();
            failure = null;
        } catch (final RecordFormatException e) {
            failure = e;
        }
    }

    /** Why the last read failed, or null. */
    public RecordFormatException getFailure() {
        return failure;
    }
}
