package unnamed;

import com.drarovan.flt.library.metadata.master.ContentMetadata;

import com.drarovan.flt.document.file.LocalFileLocation;

import java.io.File;

/**
 * A panel of a library browser: it shows the files below its root with the browser's filter,
 * loads while active, and follows the file and item the browser selects.
 */
public abstract class LibraryPanel extends BrowserPanel {
    private LibraryBrowser owner;
    private ProjectManager manager;
    private Filter filter;
    private String label;
    private File root;
    private LocalFileLocation file;
    private ContentMetadata metadata;
    private boolean loading;

    protected LibraryPanel() {
    }

    public abstract LibraryPanelType getPanelType();

    public abstract LibraryPanel asPanel();

    /** The type of the panel, as the device types name it. */
    public abstract Device2 getDeviceType();

    /** Sets the panel up before its content is built. */
    protected void initPanel() {
        setActive(false);
    }

    public void attach(final LibraryBrowser owner, final ProjectManager manager) {
        this.owner = owner;
        this.manager = manager;
    }

    public LibraryBrowser getOwner() {
        return owner;
    }

    public ProjectManager getProjectManager() {
        return manager;
    }

    /** The label the panel is found by in its browser; its class name unless set. */
    public String getLabel() {
        return label != null ? label : getClass().getSimpleName();
    }

    public void setLabel(final String label) {
        this.label = label;
    }

    public Filter getFilter() {
        return filter;
    }

    public void setFilter(final Filter filter) {
        this.filter = filter;
    }

    /** Starts loading. */
    public void activate() {
        loading = true;
        setActive(true);
    }

    public void deactivate() {
        loading = false;
        setActive(false);
    }

    public void finishLoad() {
        loading = false;
        repaint();
    }

    public boolean isLoading() {
        return loading;
    }

    public void setRoot(final File root) {
        this.root = root;
    }

    /** Whether the file lies below the panel's root. */
    public boolean matchesFile(final File candidate) {
        return root != null && candidate != null && candidate.toPath().startsWith(root.toPath());
    }

    /** The path of the folder relative to the panel's root, or "" when it lies elsewhere. */
    public String getRelativePath(final File folder) {
        return matchesFile(folder) ? root.toPath().relativize(folder.toPath()).toString() : "";
    }

    /** Whether the panel shows no file. */
    public boolean isEmpty() {
        return file == null;
    }

    public void setFile(final LocalFileLocation file, final ContentMetadata metadata) {
        this.file = file;
        this.metadata = metadata;
        repaint();
    }

    public void showFile(final LocalFileLocation file, final ContentMetadata metadata) {
        setFile(file, metadata);
    }

    public ContentMetadata getMetadata() {
        return metadata;
    }

    /** Shows the current file again. */
    public void loadCurrentFile() {
        repaint();
    }

    public void reloadPanel() {
        loadCurrentFile();
    }

    public void refresh() {
        repaint();
    }

    public void onItemSelected(final ItemRef item) {
        repaint();
    }

    /** Takes over the state of the panel of the same label in another browser. */
    public void copyStateFrom(final BrowserPanel other) {
        repaint();
    }

    /** Lets the target follow the source from now on. */
    protected void bind(final Object target, final Object source) {
        if (target instanceof AbstractSetting && source instanceof Listenable) {
            final AbstractSetting setting = (AbstractSetting) target;
            final Listenable value = (Listenable) source;
            setting.setValue(value.getValue());
            value.addListener(event -> setting.setValue(value.getValue()));
        }
    }
}
