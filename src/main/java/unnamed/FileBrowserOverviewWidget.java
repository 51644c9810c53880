/*
 * Overview list of the file system. Its tree view hides the root and filters paths with
 * RootFilter, which matches the controller's locations and volumes nodes. Labels, icons, children
 * and files all come from the shared controller. Editing actions, drags, drops onto folders or
 * locations, and context menus are delegated to the controller or to helper classes that keep a
 * reference back to this widget. The selected path can be saved as a sequence of display names. It
 * is restored later by walking those names down from the root, waiting for each asynchronously
 * loaded child list before going deeper.
 */
package unnamed;

import com.drarovan.flt.document_view_settings.PathSegment;
import com.drarovan.flt.document_view_settings.PathSettings;
import com.drarovan.flt.widget.theme.StudioTheme;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Overview widget for the file system.
 *
 * Shows file system directories and files in a list.
 */
public class FileBrowserOverviewWidget extends FileBrowserOverviewWidgetBase {

    /**
     * Shared by all instances: the filter has no fields and reads the shown file kind from
     * settings on each call.
     */
    private static final LaneFilter fileFilter = new FileAcceptanceFilter();

    FileBrowserController controller;
    private BrowserTreeView listView;

    /**
     * Creates a file system browser.
     *
     * @param controller controller
     * @param settings settings if the browser should be restored, otherwise null
     */
    public static FileBrowserOverviewWidget create(FileBrowserController controller, PathSettings settings) {
        final FileBrowserOverviewWidget widget = new FileBrowserOverviewWidget();
        widget.init(controller, settings);
        widget.finishCreation();
        assert Assertions.check(widget.isInitialized());
        return widget;
    }


    protected FileBrowserOverviewWidget() {
    }

    protected final void init(final FileBrowserController controller, PathSettings settings) {
        // Stored first because configureListView and restoreFromSettings below both read it.
        this.controller = controller;
        super.initWidget();
        initBase();
        bindAction(EditActions.OPEN, this::openSelectedItems);
        bindAction(EditActions.DUPLICATE, this::duplicateSelection);
        bindAction(FileActions.OPEN_FILE, this::openFile);
        bindAction(FileActions.USE_SELECTION, this::handleSelectionChanged);

        // The list style also supplies the background used for the padding box and the vertical
        // scroll bar below.
        final BrowserListStyle theme = ((StudioTheme) getTheme()).getBrowserStyles().getListStyle();
        listView = BrowserTreeView.create();
        listView.setStyle((TreeViewStyle) theme);
        listView.setModel(controller);
        // Protected, so subclasses can change the filter, drag and drop handlers and column set up
        // there.
        configureListView(listView);


        final PaddedBox paddedBox = PaddedBox.forNodeWithMargins(listView, 2, 9, 4, 4);
        paddedBox.setFillWidth(true);
        paddedBox.setFillHeight(true);
        paddedBox.setBackground((BackgroundStyle) theme.getBackground());

        final ScrollPanel panel = ScrollPanels.wrap(paddedBox);
        panel.getVerticalBar().setBackground((BackgroundStyle) theme.getBackground());
        panel.getVerticalBar().setMargin(0);
        panel.setHorizontalScrolling(false);
        // Only vertical scrolling is enabled, and the padded box is set to fill the panel's width.
        panel.setVerticalScrolling(true);


        setContent((LayoutNode) panel);

        // Restoring runs last, after the view has its model, filters and column, because it
        // expands and selects paths in that view.
        if (settings != null) {
            restoreFromSettings(settings);
        }
    }

    protected void openSelectedItems() {
        // Every selected path, not just the lead one, goes to the controller together with this
        // widget.
        controller.openItems(this, listView.getSelectionModel().selectedPaths().getValue());
    }

    protected void handleSelectionChanged() {
        final Set<Object> selection = controller.getItems(listView.getSelectionModel().selectedPaths().getValue());
        // Nothing is used when the selected paths map to no items.
        if (!selection.isEmpty()) {
            BrowserItemActions.useItems(this, selection);
        }
    }
    protected void duplicateSelection() {
        controller.duplicateItems(this, new ArrayList<>(listView.getSelectionModel().selectedPaths().getValue()));
    }

    public BrowserTreeView getListView() {
        return listView;
    }

    protected void configureListView(final BrowserTreeView listView) {
        // RootFilter matches only paths whose last value is the controller's locations node or
        // volumes node.
        listView.setPathFilter(new RootFilter(this));
        listView.setInput(controller);

        listView.setRootVisible(false);
        listView.setItemFilter(fileFilter);
        // Drag and drop helpers reach the controller through this widget's package-visible
        // controller field.
        listView.setDragSource(new FileDropHandler(this));
        listView.setDropTargetProvider(new FileDropTargetFactory(this));

        // prepare main table
        TreeColumn nameColumn = TreeColumn.create("Name", true);
        // Label and icon lookups for the name column go straight to the controller's providers.
        nameColumn.setLabelProvider(controller.getLabelProvider());
        nameColumn.setIconProvider(controller.getIconProvider());
        // FileRowWidgetFactory adds a loading indicator to rows of scanned locations.
        nameColumn.setWidgetFactory(new FileRowWidgetFactory(this, nameColumn));
        listView.setContextMenuContributor(new OverviewContextMenuContributor(this));
        listView.addColumn(nameColumn);
        listView.setInput(controller);
        listView.refresh();
    }

    protected void contributeContextMenu(ContentBuilder builder, TreePath path,
                                         List<TreePath> selection, InputModifiers modifiers) {
        controller.addContextMenuItems(this, builder, path, selection, modifiers);
    }

    private void openFile() {
        // Launches the list selection's file; nothing happens without a selection or when the
        // controller maps the item to no file.
        final File file = getCurrentFile();
        if (file != null) {
            FileLauncher.getInstance().open(this, file);
        }
    }

    /**
     * Returns the file of the selected item of this browser.
     * @return the selected file, otherwise null
     */
    public File getSelectedFile() {
        final TreePath selection = getListView().getSelectionModel().selectedPath().getValue();
        if (selection != null) {
            final Object item = selection.getLastValue();
            if (item != null) {
                return controller.getFile(item);
            }
        }
        return null;
    }

    public File getCurrentFile() {
        // Gives the same result as getSelectedFile, null included.
        return getSelectedFile();
    }

    /**
     * Clears the given settings object and saves the path of the current
     * selection to it, if there is a selection.
     *
     * @param settings a mutable settings object
     */
    public void restorePath(PathSettings settings) {
        // Clearing happens even without a selection, so an empty selection is saved as an empty
        // path.
        settings.clear();
        final TreePath selection = getListView().getSelectionModel().selectedPath().getValue();
        if (selection != null) {
            savePathTo(selection, settings);
        }
    }


    private void restoreFromSettings(PathSettings settings) {
        final int nameCount = settings.size();
        if (nameCount == 0)
            return;
        // Only names are kept; each one is matched later against the display names of a node's
        // children.
        String[] names = new String[nameCount];
        for (int i = 0; i < nameCount; ++i) {
            names[i] = settings.get(i).getName();
        }
        // Matching starts at the view's root path with the first name, the mirror of savePathTo,
        // which never writes the root.
        restorePathSegments(names, 0, listView.getRootPath());
    }

    private void restorePathSegments(final String[] names, final int index, final TreePath path) {
        // Both callers keep these preconditions: restoreFromSettings returns early on zero names,
        // and the recursion only goes deeper while index + 1 < names.length.
        assert Assertions.check(names.length > 0);
        assert Assertions.check(index >= 0 && index < names.length);
        assert Assertions.check(path != null);

        // This method is also reached from a deferred callback, by which time the widget may have
        // been disposed.
        if (isDisposed()) {
            // widget was destroyed
            return;
        }

        final Object value = path.getLastValue();
        // A leaf has no children to match, so the walk stops and nothing is selected.
        if (controller.isLeaf(value)) {
            return;
        }

        listView.expand(path);
        final String name = names[index];
        // The child list may still be loading; the lookup is deferred until it is ready.
        final MessageList list = controller.getChildren(value);

        // Example: names {"Samples", "Drums"} first look for "Samples" under the root, then
        // recurse with index 1 under that child and select "Drums" if found; if "Drums" is
        // missing, "Samples" is selected instead.
        final Runnable selectCallback = () -> {
            if (isDisposed()) {
                // widget was destroyed
                return;
            }
            final Object child = findChildByName(list, name);
            final TreeSelectionModel selectionModel = listView.getSelectionModel();
            if (child == null) {
                // Item was not found in the file system, probably deleted or renamed.
                // Highlight old location instead.
                selectionModel.select(path);
                selectionModel.scrollToSelection();
            } else {
                final TreePath childPath = new TreePath(path, child);
                if (index + 1 < names.length) {
                    restorePathSegments(names, index + 1, childPath);
                } else {
                    selectionModel.select(childPath);
                    selectionModel.scrollToSelection();
                }
            }
        };
        // Lists that can report readiness run the callback once ready; any other list is searched
        // right away, within this call.
        if (list instanceof RunnableConsumer) {
            ((RunnableConsumer)list).whenReady(selectCallback);
        } else {
            selectCallback.run();
        }
    }

    private Object findChildByName(MessageList list, String name) {
        // The first child whose display name matches wins, so among duplicate names the earlier
        // one is chosen.
        for (Object child : (List<Object>) list.getValue()) {
            if (getDisplayName(child).equals(name)) {
                return child;
            }
        }
        return null;
    }

    private void savePathTo(TreePath path, PathSettings settings) {
        // Ancestors are written first, so segments run from the top level down. Example:
        // root/Locations/Samples yields "Locations", then "Samples"; the root itself is never
        // written.
        TreePath parent = path.getParent();
        if (parent != null && !parent.isRoot()) {
            savePathTo(parent, settings);
        }
        settings.add(PathSegment.of(getDisplayName(path.getLastValue())));
    }

    private String getDisplayName(Object value) {
        final LabelValue labelValue = controller.getLabel(value);
        // An item without a label gets an empty name, which can only match a saved empty segment.
        return labelValue != null ? (String) labelValue.getValue() : "";
    }
}
