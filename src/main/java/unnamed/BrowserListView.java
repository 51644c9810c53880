package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;

/**
 * A browser view that lists the items of a source: it keeps the list of item keys, shows a row per
 * item (its name; a row can be dragged, carrying the item's file where it has one) and runs through
 * the view's life (activate, deactivate, close, dispose). It shows its rows again whenever its list
 * of keys is read again.
 */
public abstract class BrowserListView extends Component {
    /**
     * The keys of the listed items, as the adapter gives them and the filter keeps them.
     */
    public static class ItemList {
        private final ItemTree tree = new ItemTree();
        private ItemAdapter adapter;
        private Object filter;
        private List keys = Collections.emptyList();
        /** Told when the keys were read again. */
        private Runnable refreshListener;

        public void setAdapter(final ItemAdapter adapter) {
            this.adapter = adapter;
            adapter.setRoot(tree);
            refresh();
        }

        public ItemAdapter getAdapter() {
            return adapter;
        }

        /** Keeps the items that the filter (a predicate of items) accepts; null keeps all. */
        public void setFilter(final Object filter) {
            this.filter = filter;
            refresh();
        }

        /** Reads the keys from the adapter again. */
        public void refresh() {
            if (adapter == null) {
                keys = Collections.emptyList();
                return;
            }
            final List kept = new ArrayList();
            for (final Object key : adapter.getKeys()) {
                final Object item = adapter.getItem((ItemKey) key);
                if (!(filter instanceof Predicate) || ((Predicate) filter).test(item)) {
                    kept.add(key);
                }
            }
            keys = kept;
            if (refreshListener != null) {
                refreshListener.run();
            }
        }

        public List getKeys() {
            return Collections.unmodifiableList(keys);
        }
    }

    protected ItemList itemList;
    protected ItemSource source;
    private final List bindings = new ArrayList();
    private boolean editable;
    private boolean built;
    private boolean active;
    private Widget content;
    private ViewConfig config;
    private Object controller;
    /** The results the view shows, as a pager's source hands them on. */
    private final ValueCell results = new ValueCell(Collections.emptyList());
    /** The tree list the results are shown in, made when first asked for. */
    private TreeListView treeList;
    /** Where the list is scrolled to, kept as the content is built again. */
    private final ScrollState scrollState = new ScrollState();
    /** The item of each row shown. */
    private final java.util.Map<Component, Object> rowItems = new java.util.IdentityHashMap<>();

    protected BrowserListView() {
    }

    protected void initialize(final ItemSource source, final boolean editable) {
        this.source = source;
        this.editable = editable;
        this.itemList = new ItemList();
        itemList.refreshListener = () -> {
            if (built) {
                build();
            }
        };
    }

    /** Prepares the view before it is built; the base has nothing to prepare. */
    protected void setUp() {
        repaint();
    }

    /** Builds the view's content. */
    public void build() {
        content = buildContent(BoxWidget.create(0), supportsGrouping());
        setContent(content);
        built = true;
    }

    public boolean isBuilt() {
        return built;
    }

    /** The results the view shows; a pager binds its source's results to it. */
    public ValueCell getResultsProperty() {
        return results;
    }

    public TreeListView getTreeList() {
        if (treeList == null) {
            treeList = TreeListView.create();
        }
        return treeList;
    }

    public Widget getContent() {
        return content;
    }

    public boolean isEditable() {
        return editable;
    }

    /** Marks the view for repainting. */
    public void invalidate() {
        repaint();
    }

    /** Removes the bindings the view made. */
    public void dispose() {
        for (final Object o : bindings) {
            final Object[] b = (Object[]) o;
            ((Listenable) b[0]).removeListener((EventListener) b[1]);
        }
        bindings.clear();
    }

    /**
     * The root holding a column of a row per listed item, in a panel that scrolls it up and down
     * with its bar, where it was scrolled to before.
     */
    protected Widget buildContent(final Widget root, final boolean groupingEnabled) {
        final LayoutBuilder list = LayoutBuilder.createColumn(1);
        rowItems.clear();
        for (final Object key : itemList.getKeys()) {
            list.add(createItemWidget((ItemKey) key));
        }
        final ScrollPanel panel = ScrollPanels.wrap(list);
        panel.getHorizontalBar().setVisible(false);
        panel.setHorizontalScrolling(false);
        panel.setScrollState(scrollState);
        ((BoxWidget) root).add(panel);
        return root;
    }

    /**
     * A row for the item: its decorations and its name, in a box. A row can be dragged: the drag
     * carries the item, and an item of a file its file, as a file dropped on an insertion point.
     */
    protected Widget createItemWidget(final ItemKey key) {
        final BoxWidget row = BoxWidget.create(3);
        final Object item = key.getItem();
        if (item instanceof BrowserEntry) {
            decorateItem((BrowserEntry) item, row);
        }
        row.add(TextLabel.create(item instanceof BrowserItem ? ((BrowserItem) item).getName() : String.valueOf(item)));
        rowItems.put(row, item);
        row.registerInteraction(new AbstractDragItemGesture() {
            @Override
            protected void startDrag(final ClipboardBuilder dragSession) {
                dragSession.addObject(item);
                if (item instanceof LibraryContent.Item) {
                    addFile(dragSession, ((LibraryContent.Item) item).getFile());
                } else if (item instanceof LibraryItem && ((LibraryItem) item).getFile() != null) {
                    addFile(dragSession, ((LibraryItem) item).getFile());
                }
            }
        });
        return row;
    }

    /** Puts the file on the drag's content: the file itself, and a clip of it as a file dropped on an insertion point. */
    static void addFile(final ClipboardBuilder dragSession, final java.io.File file) {
        dragSession.addObject(file);
        try {
            dragSession.addObject(new com.drarovan.flt.document.core.iface.clipboard.clip.FileInsertionHandler(
                Collections.singletonList(new com.drarovan.flt.document.file.LocalFileLocation(file).toClip())));
        } catch (final java.io.IOException e) {
            Assertions3.LOGGER.reportError(e);
        }
    }

    /** Adds the item's decorations to the left of its row; the base adds none. */
    protected void decorateItem(final BrowserEntry item, final BoxWidget left) {
    }

    /** Whether the item may not be changed; the base locks items of a view that is not editable. */
    protected boolean isLocked(final BrowserEntry item) {
        return !editable;
    }

    /** Makes the slot follow the value, when both are values that can be watched. */
    protected void bind(final Object slot, final Object value) {
        if (slot instanceof Listenable && value instanceof Listenable) {
            final Listenable target = (Listenable) slot;
            final Listenable from = (Listenable) value;
            if (target.isSettable()) {
                target.setValue(from.getValue());
            }
            final EventListener listener = event -> {
                if (target.isSettable()) {
                    target.setValue(from.getValue());
                }
            };
            from.addListener(listener);
            bindings.add(new Object[] { from, listener });
        }
    }

    public Object getController() {
        return controller;
    }

    public void setController(final Object controller) {
        this.controller = controller;
    }

    /** Opens the view with the configuration. */
    protected void applyConfig(final ViewConfig config) {
        this.config = config;
    }

    public ViewConfig getConfig() {
        return config;
    }

    public void activate() {
        if (!active) {
            active = true;
            onActivate();
        }
    }

    public void deactivate() {
        if (active) {
            active = false;
            onDeactivate();
        }
    }

    public void close() {
        deactivate();
        onClose();
    }

    protected void onActivate() {
        itemList.refresh();
        invalidate();
    }

    protected void onDeactivate() {
    }

    protected void onClose() {
    }

    public boolean supportsGrouping() {
        return true;
    }

    /** Adds the actions for the selected items to the menu; the base adds none. */
    public void fillContextMenu(final ContextMenu menu, final List items) {
    }

    /** The view has a context menu: the actions it fills for the item of the row under the pointer. */
    @Override
    protected boolean hasContextMenu() {
        return true;
    }

    @Override
    protected void buildContextMenu(final ContentBuilder content, final double x, final double y,
            final InputModifiers modifiers) {
        for (final java.util.Map.Entry<Component, Object> row : rowItems.entrySet()) {
            if (row.getKey().isVisible() && contains(row.getKey(), x, y)) {
                final ContextMenu menu = new ContextMenu();
                fillContextMenu(menu, Collections.singletonList(row.getValue()));
                for (final ContextMenu.Item entry : menu.getItems()) {
                    if (entry.isSeparator()) {
                        content.addSeparator();
                    } else {
                        content.add(entry.getLabel(), entry.getAction());
                    }
                }
            }
        }
    }
}
