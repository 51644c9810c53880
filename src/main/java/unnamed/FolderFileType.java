package unnamed;

import java.util.List;

/**
 * The file type of folders: a location of this type is a folder, which has no extension.
 */
public class FolderFileType extends FileType2 {
    private static final String[] EXTENSIONS = new String[0];
    private static final String[] MIME_TYPES = new String[]{"inode/directory"};
    private static final FolderFileType INSTANCE = new FolderFileType();

    public static FolderFileType getInstance() {
        return INSTANCE;
    }

    @Override
    protected void addResourceKeys(List result) {
        result.add("folder");
        super.addResourceKeys(result);
    }

    @Override
    public String[] getExtensions() {
        return EXTENSIONS;
    }

    @Override
    public String[] getNames() {
        return MIME_TYPES;
    }

    @Override
    public String getDescription() {
        return "Folder";
    }
}
