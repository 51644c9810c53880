package unnamed;

/**
 * Names the files of a file system by their paths.
 */
public interface FileSystemAccess {

    /**
     * The file named name in the folder at path.
     */
    default FileRef resolve(String folderPath, String name) {
        return new FileRef(folderPath.isEmpty() ? name : folderPath + "/" + name);
    }
}
