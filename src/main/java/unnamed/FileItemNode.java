package unnamed;

/**
 * An item of a project that uses a file, such as a sample.
 */
public class FileItemNode extends BaseObject {

    private FileRefNode fileRef;

    public FileRefNode getFileRef() {
        return fileRef;
    }

    public void setFileRef(FileRefNode fileRef) {
        this.fileRef = fileRef;
    }
}
