package unnamed;

import com.drarovan.base.io.Directory;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Hands out one directory object per folder, so that all readers of a folder share it.
 */
public final class DirectoryService {

    private static final DirectoryService INSTANCE = new DirectoryService();

    private final Map<File, Directory> directories = new HashMap<>();

    private DirectoryService() {
    }

    public static DirectoryService getInstance() {
        return INSTANCE;
    }

    public synchronized Directory getDirectory(File folder) {
        return directories.computeIfAbsent(folder.getAbsoluteFile(), Directory::new);
    }
}
