package unnamed;

/**
 * The application's cache of plain files; a file that changes on disk is read again.
 */
public class FileWatcher extends IoHelper {

    public FileWatcher(Owner2 owner) {
        super(owner, 1);
    }
}
