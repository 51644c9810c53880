package unnamed;

import com.drarovan.flt.document_view_settings.ViewSettings;

import com.drarovan.flt.document.core.iface.ProjectDocument;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * The files pane of a browser: it shows the files below a path (in a file browser widget, which
 * takes what is dropped on it into that folder), tells its file listener when one is opened and its
 * name listener when it is renamed. It opens at the library's files (the user's library), or at the
 * path kept with the view settings it is saved to, restored when a pane is made for them again.
 */
public class ContentPane extends LayoutBuilder {
    private static final Map<ViewSettings, String> savedPaths = new WeakHashMap<>();

    private final ProjectDocument project;
    private EventHandler nameListener;
    private EventListener fileListener;
    private String path = "";

    private final FileBrowserWidget files = FileBrowserWidget.create(new FileBrowserController());

    protected ContentPane(final ProjectDocument project) {
        super(COLUMN, 0);
        this.project = project;
        add(files, 1.0f);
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
