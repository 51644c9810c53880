package unnamed;

import com.drarovan.base.serial.InvalidDocumentException;

/**
 * A folder of the browser whose entries mirror those of another folder.
 */
public abstract class DeviceFolder extends FolderView {

    /**
     * The folder the entries are taken from.
     */
    protected FolderView folder;

    protected DeviceFolder() {
    }

    protected void initFolder(final String name, final FolderView folder) {
        setName(name);
        this.folder = folder;
    }

    /**
     * Lists the entries of the source folder again.
     */
    public void refresh() {
        clearEntries();
        if (folder != null) {
            for (final Object item : folder.getItems())
                addChild(FolderFactory.create(((FolderCopy) item).getName()));
        }
    }

    /**
     * Reads the folder inside its parent; the entries are listed again afterwards.
     */
    protected void readFolder(final FolderLike parent) throws InvalidDocumentException {
        refresh();
    }

    @Override
    public void copyFrom(final FolderCopy source) {
        super.copyFrom(source);
        this.folder = ((DeviceFolder) source).folder;
    }
}
