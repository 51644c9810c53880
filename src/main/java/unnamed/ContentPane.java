package unnamed;

import com.drarovan.flt.document_view_settings.ViewSettings;

import com.drarovan.flt.document.core.iface.ProjectDocument;

import com.drarovan.flt.library.metadata.master.FileMetadata;
import com.drarovan.flt.library.metadata.reader.exception.CouldNotReadMetadataException;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * The files pane of a browser: the overview of the file system (its locations and volumes, a tree
 * of their folders), the files below a path (in a file browser widget, which takes what is dropped
 * on it into that folder) and the file info area. A folder clicked in the overview is the path
 * shown, and expands there; a file clicked in the list is shown in the file info area. It tells its
 * file listener when a file is opened and its name listener when it is renamed. It opens at the
 * library's files (the user's library), or at the path kept with the view settings it is saved to,
 * restored when a pane is made for them again.
 */
public class ContentPane extends LayoutBuilder {
    private static final Map<ViewSettings, String> savedPaths = new WeakHashMap<>();

    private final ProjectDocument project;
    private EventHandler nameListener;
    private EventListener fileListener;
    private String path = "";

    private final FileBrowserController controller = new FileBrowserController();
    private final FileBrowserWidget files = FileBrowserWidget.create(controller);
    private final FileBrowserOverviewWidget overview = FileBrowserOverviewWidget.create(controller, null);
    private final FileInfoArea info = FileInfoAreaWidget.instance.createState();

    protected ContentPane(final ProjectDocument project) {
        super(COLUMN, 0);
        this.project = project;
        add(overview);
        add(files, 1.0f);
        add(info);
        overview.getListView().getSelectionModel().addListener(this::overviewSelected);
        files.getTreeView().getSelectionModel().addListener(() -> showInfo(files.getSelectedFile()));
    }

    /** The folder clicked in the overview is the path shown; the item clicked expands after the click. */
    private void overviewSelected() {
        final TreePath path = overview.getListView().getSelectionModel().selectedPath().getValue();
        final java.io.File folder = controller.getFile(path.getLastValue());
        if (folder != null && folder.isDirectory()) {
            setPath(folder.getPath());
        }
        if (!controller.isLeaf(path.getLastValue())) {
            AppContext.getInstance().runLater(() -> overview.getListView().expand(path));
        }
    }

    /** Shows the file's metadata in the file info area; a file that can't be read shows nothing. */
    private void showInfo(final java.io.File file) {
        FileMetadata metadata = null;
        if (file != null && file.isFile()) {
            try {
                final Object read = PluginMetadataRegistry.getFullResolver().readMetadata(file);
                metadata = read instanceof FileMetadata ? (FileMetadata) read : null;
            } catch (final CouldNotReadMetadataException e) {
                Assertions3.LOG.warn("Cannot read the metadata of " + file, e);
            }
        }
        info.setFileMetadata(metadata);
    }

    /** The file info area, which shows the file clicked in the list. */
    public FileInfoArea getFileInfo() {
        return info;
    }

    public static ContentPane create(final ProjectDocument project, final ViewSettings settings) {
        final ContentPane pane = new ContentPane(project);
        if (settings != null && savedPaths.containsKey(settings)) {
            pane.path = savedPaths.get(settings);
        } else {
            pane.path = com.drarovan.flt.app.StudioApplication.getInstance().getFileFactory().getDocument()
                .getContent(ContentKind.FILES.getName()).getPath();
        }
        pane.files.setSelectedItem(new java.io.File(pane.path));
        return pane;
    }

    public void setNameListener(final EventHandler listener) {
        nameListener = listener;
    }

    public void setFileListener(final EventListener listener) {
        fileListener = listener;
    }

    public String getCurrentPath() {
        return path;
    }

    /** Shows the files below the path and tells the name listener the new name. */
    public void setPath(final String newPath) {
        final String old = path;
        path = newPath != null ? newPath : "";
        files.setSelectedItem(new java.io.File(path));
        if (nameListener != null && !path.equals(old)) {
            nameListener.eventOccurred(new ValuePair3(this, path, old));
        }
        repaint();
    }

    /** Asks the file listener to open the file. */
    public void openFile(final String file) {
        if (fileListener != null) {
            fileListener.eventOccurred(new FileEvent(file));
        }
    }

    public void saveState(final ViewSettings settings) {
        savedPaths.put(settings, path);
    }
}
