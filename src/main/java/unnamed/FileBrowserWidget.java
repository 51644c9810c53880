/*
 * File system browser panel whose list shows the subtree of one item chosen from outside.
 * setSelectedItem swaps in a fresh FileBrowserItemModel rooted at that item. The controller
 * supplies labels, icons, files, clipboard contents and context menus. The widget itself is a drop
 * target that highlights itself during a drag and refreshes after a drop. As a file insertion
 * target, it forwards each insertFile overload to BrowserItemActions. It can also paste clipboard
 * contents, or copy files from disk, into the folder of the shown item.
 */
package unnamed;

import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.LongRectangle;
import com.drarovan.flt.app.StudioApplication;
import com.drarovan.flt.document.core.iface.GroupTrack;
import com.drarovan.flt.document.core.iface.clipboard.ClipboardTarget;
import com.drarovan.flt.document.core.iface.clipboard.FileInsertionTarget;
import com.drarovan.flt.document.core.iface.clipboard.FileSystemInsertionPoint;
import com.drarovan.flt.widget.theme.StudioTheme;
import com.drarovan.graphics.GraphicsContext;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Set;

/**
 * File system browser widget.
 *
 * Shows the children of the selected item in a list. A controller maps each
 * item of the browser's tree to a labeled object and also provides the
 * context menu and the drag data.
 */
public class FileBrowserWidget extends FileBrowserWidgetBase implements DropTarget, FileInsertionTarget {

    private FileBrowserController controller;
    private BrowserTreeView listView;
    /**
     * The item whose subtree is shown, set through setSelectedItem. This is separate from the
     * list's own selection, which getCurrentFile reads.
     */
    private Object selectedItem;
    /**
     * True while a drag offers an insertion over this widget; paint then draws the drop highlight.
     */
    private boolean dropActive;
    /**
     * Created on the first getDropIndicator call and reused afterwards.
     */
    private ListDropIndicator dropIndicator;


    /**
     * Creates a file system browser.
     *
     * @param controller controller
     */
    public static FileBrowserWidget create(FileBrowserController controller) {
        final FileBrowserWidget widget = new FileBrowserWidget();
        widget.init(controller);
        widget.completeCreation();
        assert Assertions.check(widget.isInitialized());
        return widget;
    }

    protected FileBrowserWidget() {
    }

    protected final void init(final FileBrowserController controller) {
        // Stored before configureListView, which asks the controller for the column's providers.
        this.controller = controller;
        super.initWidget();
        initBrowserBase();

        registerAction(EditActions.OPEN, this::openItems);
        registerAction(EditActions.DUPLICATE, this::duplicateItems);
        registerAction(FileActions.OPEN_FILE, this::openSelectedFile);
        registerAction(FileActions.USE_SELECTION, this::handleSelectionAction);
        // Paste targets the shown item's folder, not the list selection.
        registerAction(EditActions.PASTE, this::insertIntoFileSystem);

        final BrowserListStyle theme = ((StudioTheme) getTheme()).getBrowserStyles().getListStyle();
        listView = BrowserTreeView.create();
        listView.setStyle((TreeViewStyle) theme);
        // No model or input is set here, so the list stays empty until setSelectedItem supplies
        // one.
        configureListView(listView);

        final PaddedBox paddedBox = PaddedBox.forNodeWithMargins(listView, 2, 9, 4, 4);
        paddedBox.setFillWidth(true);
        paddedBox.setFillHeight(true);
        paddedBox.setBackground((BackgroundStyle) theme.getBackground());

        final ScrollPanel panel = ScrollPanels.wrap(paddedBox);
        panel.getVerticalBar().setBackground((BackgroundStyle) theme.getBackground());
        panel.getVerticalBar().setMargin(0);
        // The horizontal bar is hidden as well as having horizontal scrolling turned off.
        panel.getHorizontalBar().setVisible(false);
        panel.setHorizontalScrolling(false);
        panel.setVerticalScrolling(true);

        setContent((LayoutNode) panel);
    }

    protected void openItems() {
        controller.openItems(this, listView.getSelectionModel().selectedPaths().getValue());
    }

    protected void handleSelectionAction() {
        final Set<Object> selection = controller.getItems(listView.getSelectionModel().selectedPaths().getValue());
        // Nothing is used when the selected paths map to no items.
        if (!selection.isEmpty()) {
            BrowserItemActions.useItems(this, selection);
        }
    }

    protected void duplicateItems() {
        controller.duplicateItems(this, new ArrayList<>(listView.getSelectionModel().selectedPaths().getValue()));
    }

    @Override
    public void collectFocusKinds(List<FocusKind> kinds) {
        // This widget's own focus kind is listed ahead of those the superclass adds.
        kinds.add(FocusKind.FILE_BROWSER);
        super.collectFocusKinds(kinds);
    }

    protected void configureListView(final BrowserTreeView listView) {
        // prepare main table
        final TreeColumn nameColumn = TreeColumn.create("Name", false);
        // Labels and icons come from the controller's providers.
        nameColumn.setLabelProvider(controller.getLabelProvider());
        nameColumn.setIconProvider(controller.getIconProvider());
        // Row widgets come from createRowWidget by way of FileBrowserRowWidgetFactory.
        nameColumn.setWidgetFactory(new FileBrowserRowWidgetFactory(this, nameColumn));
        listView.setDragSource(new FileBrowserDropHandler(this));
        listView.setContextMenuContributor(new FileBrowserContextMenuContributor(this));
        listView.addColumn(nameColumn);
    }

    protected void contributeContextMenu(ContentBuilder builder, TreePath path,
                                         List<TreePath> selection, InputModifiers modifiers) {
        controller.addContextMenuItems(this, builder, path, selection, modifiers);
    }

    @Override
    public BrowserTreeView getTreeView() {
        return listView;
    }

    public Object getSelectedItem() {
        return selectedItem;
    }

    public void setSelectedItem(Object object) {
        // Setting an equal item again, or null twice, changes nothing, so the list keeps its model
        // and selection.
        if (!Objects.equals(object, this.selectedItem)) {
            this.selectedItem = object;
            // clear the selection of the previous model
            getTreeView().getSelectionModel().clear();

            // A new model is built for each change, rooted at the item; null empties the list.
            if (object != null) {
                getTreeView().setInput(new FileBrowserItemModel(object, controller));
            } else {
                getTreeView().setInput((Object) null);
            }
        }
    }

    public void insertIntoFileSystem() {
        final Object item = getSelectedItem();
        // Only a File item gives a destination; any other item passes a null file to the insertion
        // point.
        final File file = item instanceof File ? (File)item : null;
        // The clipboard target is looked up application-wide; without one, paste does nothing.
        final ClipboardTarget target = (ClipboardTarget) StudioApplication.getInstance().findObjectOfClass(ClipboardTarget.class);
        if (target != null) {
            // Pasting always inserts as a copy.
            new FileSystemInsertionPoint(file, this).insert(target,
                InsertModifier.COPY.getBitMask(), null);
        }
    }

    protected void dropItems(List<TreePath> paths, ClipboardBuilder builder) {
        // Called from FileBrowserDropHandler.fillClipboard; the controller decides what the
        // dragged paths put on the clipboard.
        controller.fillClipboard(paths, builder);
    }

    private void openSelectedFile() {
        // Uses the list selection, not the shown item.
        final File file = getSelectedFile();
        if (file != null) {
            FileLauncher.getInstance().open(this, file);
        }
    }

    /**
     * Returns the file of the selected item of this browser.
     * @return the selected file, otherwise null
     */
    public File getCurrentFile() {
        // Reads the lead selected path; the controller maps its last item to a file, which may
        // itself be null.
        final TreePath selection = getTreeView().getSelectionModel().selectedPath().getValue();
        if (selection != null) {
            final Object item = selection.getLastValue();
            if (item != null) {
                return controller.getFile(item);
            }
        }
        return null;
    }

    /**
     * Returns the file of the selected item of this browser.
     * @return the selected file, otherwise null
     */
    public File getSelectedFile() {
        // Returns exactly what getCurrentFile returns, null included.
        final File file = getCurrentFile();
        if (file != null) {
            return file;
        }
        return null;
    }

    @Override
    public boolean acceptsDataSource(DataSource dataSource) {
        // Only data sources that are clipboard targets are accepted.
        return dataSource instanceof ClipboardTarget;
    }

    @Override
    public Element2 getInsertionPoint(DataSource dataSource, DragEventBase dragEvent) {
        final Object item = getSelectedItem();
        // The drop destination is the controller's file for the shown item.
        final File file = controller.getFile(item);
        return new FileSystemInsertionPoint(file, this);
    }

    @Override
    public void onInteractionChanged(ClipboardResult result) {
        // A non-null result means the drag currently offers an insertion here; null clears the
        // highlight.
        setDropActive(result != null);
    }

    /** A drop that put files into the folder shows them: the list reads the folder again. */
    @Override
    public void finishDrop(final Target3 item, final DropEvent dropEvent) {
        getTreeView().refresh();
        repaint();
    }

    private void setDropActive(final boolean dropActive) {
        // Repaints only when the flag flips, not on every drag update.
        if (dropActive != this.dropActive) {
            this.dropActive = dropActive;
            repaint();
        }
    }

    @Override
    protected boolean hasOwnPaint() {
        return true;
    }

    @Override
    protected void paint(GraphicsContext context) {
        super.paint(context);
        if (dropActive) {
            // The highlight covers the whole widget, from the origin to its width and height.
            getTheme().paintDropHighlight(this, context, new LongRectangle(0L, 0L, getWidth(), getHeight()), null);
        }
    }

    @Override
    public void insertFile(PaintTarget dropTarget, File file, Completion completion) {
        // Each insertFile overload passes the target, any position values and the file to the
        // matching BrowserItemActions.insertFile, with this widget first.
        BrowserItemActions.insertFile(this, dropTarget, file);
    }

    @Override
    public void insertFile(MidiNoteTarget dropTarget, double value, double velocity, File file, Completion completion) {
        BrowserItemActions.insertFile(this, dropTarget, value, velocity, file);
    }

    @Override
    public void insertFile(ClipSlotTarget dropTarget, File file, Completion completion) {
        BrowserItemActions.insertFile(this, dropTarget, file);
    }

    @Override
    public void insertFile(DeviceChainTarget dropTarget, File file, Completion completion) {
        BrowserItemActions.insertFile(this, dropTarget, file);
    }

    @Override
    public void insertFile(GroupTrack dropTarget, double part, double locationInPart, File file, Completion completion) {
        BrowserItemActions.insertFile(this, dropTarget, part, locationInPart, file);
    }

    @Override
    public void insertFile(TrackContainer dropTarget, File file, Completion completion) {
        BrowserItemActions.insertFile(this, dropTarget, file);
    }

    protected Component createRowWidget(final Object rowObject,
                                        final LabelValue label, final String headerName) {
        // The icon name goes first and the label last, with no change event attached.
        return BrowserTreeView.createLabelWidget(headerName, (ChangeEvent2) null, label);
    }

    @Override
    public DropIndicator getDropIndicator(double x, double y, InputModifiers modifiers, DoubleRectangle rect, int selectionOffset) {
        // Created lazily; the pointer position, modifiers and rectangle do not affect which
        // indicator is returned.
        if (dropIndicator == null) {
            dropIndicator = new ListDropIndicator(getTreeView());
        }

        return dropIndicator;
    }

    /**
     * Copies the files into the folder of the selected item (the item itself when it is a
     * folder); without a folder selected the files are refused.
     */
    public void insertFiles(String[] paths, Completion completion) {
        final Object item = getSelectedItem();
        // A folder item is used as is, and a file item gives its parent folder. Any non-File item,
        // or a file without a parent, gives no folder. Example: an item /music/a.wav copies into
        // /music.
        final File folder = item instanceof File ? (((File) item).isDirectory() ? (File) item : ((File) item).getParentFile()) : null;
        if (folder == null) {
            if (completion != null) {
                // Failure is reported only when a completion was given; without one the call just
                // returns.
                completion.onFailure(new java.io.IOException("No folder to insert the files into"));
            }
            return;
        }
        try {
            // Each file keeps its own name in the folder. Files.copy with no options fails when
            // that name already exists, and a directory source becomes an empty directory. The
            // first failure stops the loop and leaves earlier copies in place.
            for (final String path : paths) {
                final File source = new File(path);
                java.nio.file.Files.copy(source.toPath(), new File(folder, source.getName()).toPath());
            }
        } catch (java.io.IOException e) {
            if (completion != null) {
                completion.onFailure(e);
            }
            return;
        }
        if (completion != null) {
            // Success is reported only after every path has been copied.
            completion.onSuccess();
        }
    }
}
