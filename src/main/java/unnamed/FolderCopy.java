package unnamed;

/**
 * A folder of the library browser, or an entry in one: named, placed under a parent folder, with
 * a position that moves forward as the entries before it are passed. What it does not set itself
 * (its listener, the source item it was built from) it takes from its parent.
 */
public abstract class FolderCopy extends AbstractValidator {

    private String name = "";
    private FolderView parentView;
    private int position;
    private boolean setUp;

    protected FolderCopy() {
    }

    public String getName() {
        return name;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public FolderView getParentView() {
        return parentView;
    }

    void setParentView(final FolderView parentView) {
        this.parentView = parentView;
    }

    /**
     * Moves the position forward by the number of entries passed.
     */
    public void advanceBy(final int steps) {
        position += steps;
    }

    public int getPosition() {
        return position;
    }

    /**
     * The source item the folder was built from: that of its parent, for a folder that was not
     * built from one itself.
     */
    public SourceItem getSourceItem() {
        return parentView != null ? parentView.getSourceItem() : null;
    }

    @Override
    public ProjectListener getListener() {
        return parentView != null ? parentView.getListener() : null;
    }

    /**
     * Null for a folder without an icon of its own.
     */
    public String getIconPath() {
        return null;
    }

    /**
     * Takes over what the source folder was set up with.
     */
    public void copyFrom(final FolderCopy source) {
        this.name = source.name;
        markDirty();
    }

    /**
     * Called once the folder is set up; it is valid from then on.
     */
    public void finishSetup() {
        setUp = true;
    }

    public boolean isValid() {
        return setUp && name != null;
    }

    /** The type of the browser's folders and their entries: what {@link #getType()} gives for each. */
    public static final Object TYPE = new Object() {
        @Override
        public String toString() {
            return "folder";
        }
    };

    @Override
    public Object getType() {
        return TYPE;
    }
}
