package unnamed;

import com.drarovan.ramona.serial.ReadOptions;

/**
 * A task that reads the content a record of a library index refers to.
 */
public abstract class RecordReader extends Task {

    private final ReadOptions options;

    protected RecordReader(String name, ReadOptions options) {
        super(null, name);
        this.options = options;
    }

    public ReadOptions getOptions() {
        return options;
    }
}
