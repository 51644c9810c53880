package unnamed;

import java.io.File;

/**
 * A project's title and path. A project whose file cannot be written is locked. The entries of a
 * window list that main windows are opened for are project infos too, and each is the state of the
 * window slot it is opened in: a locked project fixes its slot, one without a file leaves it empty.
 */
public class ProjectInfo implements SlotState {

    private final String title;
    private final String path;

    public ProjectInfo(String title, String path) {
        this.title = title;
        this.path = path;
    }

    public String getTitle() {
        return title;
    }

    public String getPath() {
        return path;
    }

    public boolean isLocked() {
        if (path == null) {
            return false;
        }
        final File file = new File(path);
        return file.exists() && !file.canWrite();
    }

    /** The slot's project is fixed in it while the project is locked. */
    @Override
    public boolean isFixed() {
        return isLocked();
    }

    /** The slot holds no project file. */
    @Override
    public boolean isEmpty() {
        return path == null;
    }

    /** The slot may take another source unless its project fixes it. */
    @Override
    public boolean isFree() {
        return !isFixed();
    }
}
