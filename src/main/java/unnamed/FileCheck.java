package unnamed;

import com.drarovan.base.io.BinaryReader;
import com.drarovan.base.io.ByteOrderDataOutput;

import java.io.File;
import java.io.IOException;

/**
 * A check of a file against a reference file: its name, the two files and the file that shows
 * their difference, if one was written.
 */
public abstract class FileCheck extends TestMessage {

    private final String name;
    private final File reference;
    private final File actual;
    private final File difference;

    protected FileCheck(String name, File reference, File actual, File difference) {
        super(Thread.currentThread().getStackTrace());
        this.name = name;
        this.reference = reference;
        this.actual = actual;
        this.difference = difference;
    }

    protected FileCheck(BinaryReader reader, FileMapper mapper, int version) throws IOException {
        super(reader, version);
        this.name = reader.readString();
        this.reference = mapper.readFile(reader, version);
        this.actual = mapper.readFile(reader, version);
        this.difference = mapper.readFile(reader, version);
    }

    @Override
    public void write(ByteOrderDataOutput out, FileMapper mapper) throws IOException {
        super.write(out, mapper);
        out.writeString(name);
        mapper.writeFile(out, reference);
        mapper.writeFile(out, actual);
        mapper.writeFile(out, difference);
    }

    public String getName() {
        return name;
    }

    public File getReference() {
        return reference;
    }

    public File getActual() {
        return actual;
    }

    /** The reference file, which holds what the check expects. */
    public File getExpectedFile() {
        return reference;
    }

    /** The file that the test produced. */
    public File getActualFile() {
        return actual;
    }

    /**
     * The two files, as the description of the check shows them.
     */
    public String getDetail() {
        return actual.getPath() + " against " + reference.getPath();
    }

    /**
     * Whether the check may be run again to see whether it still fails.
     */
    public boolean isRepeatable() {
        return true;
    }

    /**
     * What the check found.
     */
    protected abstract CheckResult getResult();

    @Override
    public boolean isPassed() {
        return getResult() == CheckResult.FILE_COMPARISON_PASSED;
    }
}
