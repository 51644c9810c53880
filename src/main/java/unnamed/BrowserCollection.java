package unnamed;

import java.io.File;

/**
 * A named collection of browser items kept in a file, such as the favorites. A collection opened
 * without a content kind is global: every browser sees it.
 */
public class BrowserCollection {
    private final String name;
    private final File file;
    private final BrowserKind kind;
    private String iconPath;
    private boolean fixed;

    protected BrowserCollection(final String name, final File file, final BrowserKind kind) {
        this.name = name;
        this.file = file;
        this.kind = kind;
    }

    /** The global collection of the given name, kept in file. */
    public static BrowserCollection open(final String name, final File file) {
        return new BrowserCollection(name, file, null);
    }

    public String getName() {
        return name;
    }

    public File getFile() {
        return file;
    }

    public void setIconPath(final String iconPath) {
        this.iconPath = iconPath;
    }

    public String getIconPath() {
        return iconPath;
    }

    /** A fixed collection cannot be renamed or deleted by the user. */
    public void setFixed(final boolean fixed) {
        this.fixed = fixed;
    }

    public boolean isFixed() {
        return fixed;
    }

    public BrowserKind getKind() {
        return kind;
    }

    public boolean isGlobal() {
        return kind == null;
    }

    /** True when this is the manager's favorites collection. */
    public boolean belongsTo(final ProjectManager manager) {
        return manager.getFavorites() == this;
    }
}
