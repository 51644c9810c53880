package unnamed;

import com.drarovan.base.io.BinaryReader;

import java.io.File;
import java.io.IOException;

/**
 * A file or folder that a check did not find; it stops the test.
 */
public class FileCheckFailed extends FileExistsCondition {

    public FileCheckFailed(File file, FileCheckType checkType, boolean fatal, boolean warning,
            StackTraceElement[] stack) {
        super(file, checkType, stack);
    }

    protected FileCheckFailed(BinaryReader reader, FileMapper mapper, int version) throws IOException {
        super(reader, mapper, version);
    }
}
