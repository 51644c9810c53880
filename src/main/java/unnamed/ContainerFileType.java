package unnamed;

/**
 * A file type whose files hold other files, reached by a path inside the file.
 */
public interface ContainerFileType {

    /** The type of the file at subPath inside a file of this type. */
    FileType2 getContainedType(String subPath);
}
