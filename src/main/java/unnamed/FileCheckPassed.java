package unnamed;

import com.drarovan.base.io.BinaryReader;

import java.io.File;
import java.io.IOException;

/**
 * A file or folder that a check found where it expected one.
 */
public class FileCheckPassed extends FileExistsCondition {

    public FileCheckPassed(File file, FileCheckType checkType) {
        super(file, checkType, Thread.currentThread().getStackTrace());
    }

    protected FileCheckPassed(BinaryReader reader, FileMapper mapper, int version) throws IOException {
        super(reader, mapper, version);
    }

    @Override
    public boolean isPassed() {
        return true;
    }
}
