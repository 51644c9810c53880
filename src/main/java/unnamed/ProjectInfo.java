package unnamed;

import java.io.File;

/**
 * A project's title and path. A project whose file cannot be written is locked. The entries of a
 * window list that main windows are opened for are project infos too.
 */
public class ProjectInfo {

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
}
