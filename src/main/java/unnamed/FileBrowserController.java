package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * File browser controller, as its callers use it. As the overview's tree it holds the locations
 * node, whose items are the user's library and the folders of the preferences' locations, and the
 * volumes node, whose items are the file system's roots; below them the folders and files.
 */
public class FileBrowserController extends TreeModelBase {
    private FileBrowserOverviewWidget fileBrowserOverviewWidget;
    private ContentBuilder contentBuilder;
    private TreePath treePath;
    private List<TreePath> list;
    private InputModifiers inputModifiers;
    private FileBrowserWidget fileBrowserWidget;
    private ArrayList<TreePath> arrayList;
    private ClipboardBuilder clipboardBuilder;
    private Object object;
    private Object iconProvider;
    private Collection<TreePath> collection;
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


    public void addContextMenuItems(FileBrowserOverviewWidget fileBrowserOverviewWidget, ContentBuilder contentBuilder, TreePath treePath, List<TreePath> list, InputModifiers inputModifiers) {
        this.fileBrowserOverviewWidget = fileBrowserOverviewWidget;
        this.contentBuilder = contentBuilder;
        this.treePath = treePath;
        this.list = list;
        this.inputModifiers = inputModifiers;
    }

    public void addContextMenuItems(FileBrowserWidget fileBrowserWidget, ContentBuilder contentBuilder, TreePath treePath, List<TreePath> list, InputModifiers inputModifiers) {
        this.fileBrowserWidget = fileBrowserWidget;
        this.contentBuilder = contentBuilder;
        this.treePath = treePath;
        this.list = list;
        this.inputModifiers = inputModifiers;
    }

    public void duplicateItems(FileBrowserOverviewWidget fileBrowserOverviewWidget, ArrayList<TreePath> arrayList) {
        this.fileBrowserOverviewWidget = fileBrowserOverviewWidget;
        this.arrayList = arrayList;
    }

    public void duplicateItems(FileBrowserWidget fileBrowserWidget, ArrayList<TreePath> arrayList) {
        this.fileBrowserWidget = fileBrowserWidget;
        this.arrayList = arrayList;
    }

    /** Puts the files of the paths on the clipboard (a drag): each file, and a clip of it as a file dropped on an insertion point. */
    public void fillClipboard(List<TreePath> list, ClipboardBuilder clipboardBuilder) {
        this.list = list;
        this.clipboardBuilder = clipboardBuilder;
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

    public void openItems(FileBrowserOverviewWidget fileBrowserOverviewWidget, Collection<TreePath> collection) {
        this.fileBrowserOverviewWidget = fileBrowserOverviewWidget;
        this.collection = collection;
    }

    public void openItems(FileBrowserWidget fileBrowserWidget, Collection<TreePath> collection) {
        this.fileBrowserWidget = fileBrowserWidget;
        this.collection = collection;
    }
}
