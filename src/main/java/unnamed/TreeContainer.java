package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A folder of a tree: its name and size, the file it stands for, and the entries it holds. A
 * subclass decides how entries are taken in and given up.
 */
public abstract class TreeContainer {

    private String name;
    private long size;
    private File file;
    private final List<TreeEntry> entries = new ArrayList<>();
    private boolean setUp;

    protected void initialize(String name, long size) {
        this.name = name;
        this.size = size;
    }

    /**
     * Runs once the folder's fields are set.
     */
    protected void onInitialized() {
    }

    protected void completeSetup() {
        setUp = true;
    }

    /**
     * Whether the folder is set up and every entry hangs under it.
     */
    protected boolean isConsistent() {
        if (!setUp || name == null)
            return false;
        for (TreeEntry e : entries) {
            if (e.getOwner() != this)
                return false;
        }
        return true;
    }

    public String getName() {
        return name;
    }

    public long getSize() {
        return size;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    protected void addEntry(TreeEntry entry) {
        entries.add(entry);
        entry.attach(this);
    }

    /**
     * Takes the entry out; with notify set the entry is told it no longer hangs here.
     */
    protected void detach(TreeEntry entry, boolean notify) {
        entries.remove(entry);
        if (notify)
            entry.detach();
    }

    public List getEntries() {
        return Collections.unmodifiableList(entries);
    }

    public int getEntryCount() {
        return entries.size();
    }

    protected abstract TreeEntry importEntry(TreeEntry entry);

    protected abstract boolean removeEntry(TreeEntry entry);

    public abstract List getContents();

    @Override
    public String toString() {
        return name;
    }
}
