package unnamed;

import com.drarovan.base.io.CouldNotCopyDirectoryException;
import com.drarovan.base.io.CouldNotDeleteDirectoryException;
import com.drarovan.base.io.FileUtils2;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * File browser controller, as its callers use it. As the overview's tree it holds the locations
 * node, whose items are the user's library and the folders of the preferences' locations, and the
 * volumes node, whose items are the file system's roots; below them the folders and files.
 */
public class FileBrowserController extends TreeModelBase {
    private Object iconProvider;
    /** Labels the items by getLabel. */
    private final LabelProvider labelProvider = this::getLabel;
    private final Object locationsNode = new Node("Locations");
    private final Object volumesNode = new Node("Volumes");

    /** A node of the overview's tree, shown by its name. */
    private static final class Node {
        private final String name;

        Node(final String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    public FileBrowserController() {
        super(new Node(""));
    }

    /** Nodes and folders can be collapsed, the root cannot. */
    @Override
    public boolean canCollapse(final Object item) {
        return item != getRoot() && !isLeaf(item);
    }

    @Override
    public ListValue getChildrenValue(final Object item) {
        return getChildren(item);
    }


    /** The overview's menu of a row: see addContextMenuItems of the files tab. */
    public void addContextMenuItems(FileBrowserOverviewWidget fileBrowserOverviewWidget, ContentBuilder contentBuilder, TreePath treePath, List<TreePath> list, InputModifiers inputModifiers) {
        if (selectRow(fileBrowserOverviewWidget.getListView(), treePath, list)) {
            addActions(fileBrowserOverviewWidget, contentBuilder, EditActions.OPEN, EditActions.DUPLICATE, FileActions.OPEN_FILE,
                FileActions.USE_SELECTION);
        }
    }

    /**
     * The menu of a row of a file or folder: the row is selected unless the selection holds it, and
     * the widget's actions on the selection are its entries. Other rows get none.
     */
    public void addContextMenuItems(FileBrowserWidget fileBrowserWidget, ContentBuilder contentBuilder, TreePath treePath, List<TreePath> list, InputModifiers inputModifiers) {
        if (selectRow(fileBrowserWidget.getTreeView(), treePath, list)) {
            addActions(fileBrowserWidget, contentBuilder, EditActions.OPEN, EditActions.DUPLICATE, FileActions.OPEN_FILE,
                FileActions.USE_SELECTION, EditActions.PASTE);
        }
    }

    private boolean selectRow(final BrowserTreeView view, final TreePath path, final List<TreePath> selection) {
        if (getFile(path.getLastValue()) == null) {
            return false;
        }
        if (!selection.contains(path)) {
            view.getSelectionModel().select(path);
        }
        return true;
    }

    private static void addActions(final Component widget, final ContentBuilder builder, final ActionDef... actions) {
        for (final ActionDef action : actions) {
            builder.addAction(widget, action);
        }
    }

    /** Duplicates the files and folders of the paths (see duplicate); the overview shows the copies. */
    public void duplicateItems(FileBrowserOverviewWidget fileBrowserOverviewWidget, ArrayList<TreePath> arrayList) {
        duplicate(arrayList);
        fileBrowserOverviewWidget.getListView().refresh();
    }

    /** Duplicates the files and folders of the paths (see duplicate); the list shows the copies. */
    public void duplicateItems(FileBrowserWidget fileBrowserWidget, ArrayList<TreePath> arrayList) {
        duplicate(arrayList);
        fileBrowserWidget.getTreeView().refresh();
    }

    /**
     * Copies each file or folder (with everything in it) beside itself, under its name with the
     * first free number from 2 after the base name ("Kick.wav" gives "Kick2.wav"). A root has no
     * place beside it and is skipped; a copy that fails is reported.
     */
    private void duplicate(final List<TreePath> paths) {
        for (final TreePath path : paths) {
            final File file = getFile(path.getLastValue());
            if (file == null || file.getParentFile() == null) {
                continue;
            }
            final String extension = FileUtils2.getExtension(file.getName());
            File copy = file;
            for (int counter = 2; copy.exists(); counter++) {
                copy = new File(file.getParentFile(), FileUtils2.getBaseName(file.getName()) + counter
                    + (extension.isEmpty() ? "" : "." + extension));
            }
            try {
                FileUtils2.copyDirectory(file, copy);
            } catch (CouldNotCopyDirectoryException | CouldNotDeleteDirectoryException e) {
                Assertions3.LOGGER.reportError(e);
            }
        }
    }

    /** Puts the files of the paths on the clipboard (a drag): each file, and a clip of it as a file dropped on an insertion point. */
    public void fillClipboard(List<TreePath> list, ClipboardBuilder clipboardBuilder) {
        for (final TreePath path : list) {
            final java.io.File file = getFile(path.getLastValue());
            if (file != null) {
                BrowserListView.addFile(clipboardBuilder, file);
            }
        }
    }

    /**
     * The items of a node (the root's: the locations and volumes nodes), the entries of a folder,
     * folders first, each group by name; none for anything else.
     */
    @Override
    public MessageList getChildren(Object object) {
        if (object == getRoot()) {
            return new ArrayValueList<Object>(new Object[] {locationsNode, volumesNode});
        }
        if (object == locationsNode) {
            final java.util.List<Object> locations = new ArrayList<Object>();
            locations.add(new java.io.File(com.drarovan.flt.app.StudioApplication.getInstance().getFileFactory().getDocument()
                .getContent(ContentKind.FILES.getName()).getPath()));
            final com.drarovan.flt.prefs.LocationList list = getPreferences().getLocations();
            for (int i = 0; i < list.size(); i++) {
                if (!locations.contains(list.get(i).getFile())) {
                    locations.add(list.get(i).getFile());
                }
            }
            return new ArrayValueList<Object>(locations.toArray());
        }
        if (object == volumesNode) {
            return new ArrayValueList<Object>((Object[]) java.io.File.listRoots());
        }
        final java.io.File[] files = object instanceof java.io.File ? ((java.io.File) object).listFiles() : null;
        if (files == null) {
            return new ArrayValueList<Object>();
        }
        java.util.Arrays.sort(files, (a, b) -> a.isDirectory() != b.isDirectory() ? (a.isDirectory() ? -1 : 1)
                : a.getName().compareToIgnoreCase(b.getName()));
        return new ArrayValueList<Object>((Object[]) files);
    }

    /** The file an item stands for; null for an item that is no file. */
    public java.io.File getFile(Object object) {
        return object instanceof java.io.File ? (java.io.File) object : null;
    }

    public Object getIconProvider() {
        return iconProvider;
    }

    /** The items the paths lead to. */
    public java.util.Set<Object> getItems(Collection<TreePath> collection) {
        final java.util.Set<Object> items = new java.util.LinkedHashSet<Object>();
        for (final TreePath path : collection) {
            items.add(path.getLastValue());
        }
        return items;
    }

    /** The label of an item: a file by its name, anything else by its text. */
    public LabelValue getLabel(Object object) {
        if (object instanceof java.io.File) {
            final java.io.File file = (java.io.File) object;
            return new StringLabel(file.getName().isEmpty() ? file.getPath() : file.getName());
        }
        return new StringLabel(String.valueOf(object));
    }

    public LabelProvider getLabelProvider() {
        return labelProvider;
    }

    public Object getLocationsNode() {
        return locationsNode;
    }

    /** The application's preferences, which hold the locations the browser links. */
    public com.drarovan.flt.prefs.Preferences getPreferences() {
        return com.drarovan.flt.app.StudioApplication.getInstance().getPreferences();
    }

    public Object getVolumesNode() {
        return volumesNode;
    }

    /** Only folders (and the nodes that list them) have children. */
    public boolean isLeaf(Object object) {
        return object instanceof java.io.File && !((java.io.File) object).isDirectory();
    }

    /** Opens the items of the paths in the files pane (see open). */
    public void openItems(FileBrowserOverviewWidget fileBrowserOverviewWidget, Collection<TreePath> collection) {
        open(fileBrowserOverviewWidget, collection);
    }

    /** Opens the items of the paths in the files pane (see open). */
    public void openItems(FileBrowserWidget fileBrowserWidget, Collection<TreePath> collection) {
        open(fileBrowserWidget, collection);
    }

    /**
     * Opens each item in the files pane the widget is part of: a folder is the one its list shows,
     * a file goes to the pane's file listener (the browser, which opens it).
     */
    private void open(final Component widget, final Collection<TreePath> paths) {
        final ContentPane pane = widget.findAncestor(ContentPane.class);
        for (final TreePath path : paths) {
            final File file = getFile(path.getLastValue());
            if (file != null && file.isDirectory()) {
                pane.setPath(file.getPath());
            } else if (file != null) {
                pane.openFile(file.getPath());
            }
        }
    }
}
