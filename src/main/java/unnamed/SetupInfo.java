package unnamed;

/**
 * What a tree build starts from: the folder that is selected when it begins.
 */
public class SetupInfo {

    private final FolderCopy selectedFolder;

    public SetupInfo(final FolderCopy selectedFolder) {
        this.selectedFolder = selectedFolder;
    }

    public FolderCopy getSelectedFolder() {
        return selectedFolder;
    }
}
