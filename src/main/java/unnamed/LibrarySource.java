package unnamed;

import java.io.File;

/**
 * A folder of the library that the project manager watches and indexes: it is told of changed
 * files below its root, asks for a rescan while it is active and changed, and indexes its files
 * into the manager's file index.
 */
public abstract class LibrarySource {
    private String name;
    private File root;
    private boolean editable;
    private boolean indexable;
    private ProjectManager manager;
    private Selection selection;
    private volatile boolean changed;
    private boolean active;

    protected LibrarySource() {
    }

    /** Sets the source up and registers it with its manager. */
    protected void setUp(final String name, final File root, final boolean editable, final boolean indexable,
        final ProjectManager manager)
    {
        this.name = name;
        this.root = root;
        this.editable = editable;
        this.indexable = indexable;
        this.manager = manager;
        this.changed = true;
        manager.addListener(this);
    }

    public String getName() {
        return name;
    }

    public File getRoot() {
        return root;
    }

    public boolean isEditable() {
        return editable;
    }

    public boolean isIndexable() {
        return indexable;
    }

    public ProjectManager getManager() {
        return manager;
    }

    /** Starts watching: a changed source is rescanned from now on. */
    public void activate() {
        active = true;
    }

    public void deactivate() {
        active = false;
    }

    public boolean isActive() {
        return active;
    }

    public boolean hasChanged() {
        return changed;
    }

    public void setChanged(final boolean changed) {
        this.changed = changed;
    }

    public Selection getSelection() {
        return selection;
    }

    public void setSelection(final Selection selection) {
        this.selection = selection;
    }

    /** True when the source is active, indexable and changed since it was last indexed. */
    public boolean needsRefresh() {
        return active && indexable && changed;
    }

    public void onFileAdded(final File file) {
        if (contains(file)) {
            setChanged(true);
        }
    }

    public void onFileChanged(final File file) {
        if (contains(file)) {
            setChanged(true);
        }
    }

    /** True when the file lies below the source's root. */
    public boolean contains(final File file) {
        for (File f = file.getAbsoluteFile(); f != null; f = f.getParentFile()) {
            if (f.equals(root.getAbsoluteFile())) {
                return true;
            }
        }
        return false;
    }

    /** The target at the position when the source is indexed into it, or null. */
    public IndexTarget getTarget(final int index) {
        return indexable ? IndexTargets.get(index) : null;
    }

    /**
     * Indexes the files below the root, in its folders too, into the manager's file index, each
     * with its library entry from the manager's file table cache (read from the file only when it
     * changed); a full reindex first drops the files of the root that are indexed.
     */
    public void index(final int target, final boolean full, final ProjectManager pm, final ProgressTask monitor) {
        final IndexRegistry registry = pm.getFileIndex();
        final java.util.List files = new java.util.ArrayList();
        collectFiles(root, files);
        for (int i = 0; i < files.size(); i++) {
            final File file = (File) files.get(i);
            if (full) {
                registry.remove(file.getAbsolutePath());
            }
            final java.util.Properties entry = pm.getFileTable() != null ? pm.getFileTable().getEntry(file) : null;
            if (entry != null) {
                registry.add(file.getAbsolutePath(), file, entry);
            }
            monitor.setProgress((i + 1) / (double) files.size());
        }
    }

    private static void collectFiles(final File folder, final java.util.List files) {
        final File[] children = folder.listFiles();
        if (children != null) {
            java.util.Arrays.sort(children);
            for (final File child : children) {
                if (child.isDirectory()) {
                    collectFiles(child, files);
                } else {
                    files.add(child);
                }
            }
        }
    }

    /** Takes the indexed state as the current one. */
    public void commit() {
        setChanged(false);
    }
}
