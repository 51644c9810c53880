package unnamed;

import com.drarovan.flt.document.core.iface.ProjectDocument;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Properties;

/**
 * The content of one kind that the library manager lists ("devices", "samples", ...): the files
 * of the kind in the manager's file index, each an item of the browser under the name its entry
 * gives, sorted by name. The devices list the plug-ins of the plug-in folders too (the kinds a
 * device slot takes: devices, presets and plug-ins), each a plug-in entry of its file. It is its
 * own root container and lifecycle. It reads the index when it
 * starts, when it is refreshed or reloaded, and whenever the manager tells its browsers that the
 * library changed. A change of its items is told to the listeners of its item source, with the
 * items before and after, and is an application-wide change, which the views of the library (its
 * own listeners among them) refresh on. All its items fit on one page.
 */
public class LibraryContent implements WidgetContainer, ProjectContent, MultiSampleContent, FileTarget, Lifecycle2,
        BrowserListener {

    private final ProjectManager manager;
    private final String kind;
    private final List<BrowserItem> items = new ArrayList<>();
    private final ObservableList results = new ObservableList();
    private final ChangeSupport itemListeners = new ChangeSupport();
    private final List<ChangeListener> views = new ArrayList<>();
    private final ValueCell pagingVisible = new ValueCell(Boolean.FALSE);
    private final ValueCell pageCount = new ValueCell(1);
    private final ValueCell pageNumber = new ValueCell(1);
    private boolean started;

    public LibraryContent(final ProjectManager manager, final String kind) {
        this.manager = manager;
        this.kind = kind;
        manager.getNotifier().addListener(this);
        reload();
    }

    /** A file of the library as an item of the browser. */
    public static final class Item implements BrowserItem, BrowserEntry, FavoriteTarget {
        private final File file;
        private final String name;
        private final String kind;
        private final boolean editable;
        private boolean favorite;

        Item(final File file, final String name, final String kind, final boolean editable) {
            this.file = file;
            this.name = name;
            this.kind = kind;
            this.editable = editable;
        }

        public File getFile() {
            return file;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public String getContentType() {
            return kind;
        }

        /** A library file is no plug-in and has no scan status. */
        @Override
        public PluginStatus getStatus() {
            return null;
        }

        /** Files outside the user's library (the factory library's, the packages') are not changed. */
        @Override
        public boolean isProtected() {
            return !editable;
        }

        @Override
        public String getTypeName() {
            return kind;
        }

        @Override
        public String getUri() {
            return file.toURI().toString();
        }

        /** The library keeps no collection of favourites, so an item is not offered as one. */
        @Override
        public boolean canBeFavorite() {
            return false;
        }

        @Override
        public boolean isFavorite() {
            return favorite;
        }

        @Override
        public void setFavorite(final boolean favorite) {
            this.favorite = favorite;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    /** The kind of the content. */
    @Override
    public String getName() {
        return kind;
    }

    @Override
    public String getLabel() {
        return AppContext.getString("browser." + kind);
    }

    /** The folder of the user's library, where the content's files of the user lie. */
    @Override
    public String getPath() {
        return manager.getLibraryFolder().getDirectory().getPath();
    }

    /** The content has no file open, so it shows no file's metadata. */
    @Override
    public MetadataBase getMetadata() {
        return null;
    }

    /** The items, on the one page they fit. */
    @Override
    public MessageList getResults() {
        return results;
    }

    @Override
    public Listenable getPagingVisible() {
        return pagingVisible;
    }

    @Override
    public Listenable getPageCount() {
        return pageCount;
    }

    @Override
    public Listenable getPageNumber() {
        return pageNumber;
    }

    /** With one page there is no page before or after it. */
    @Override
    public Runnable getPreviousPageAction() {
        return () -> pageNumber.setValue(1);
    }

    @Override
    public Runnable getNextPageAction() {
        return () -> pageNumber.setValue(1);
    }

    @Override
    public ProjectManager getCollectionStore() {
        return manager;
    }

    @Override
    public Lifecycle2 getLifecycle() {
        return this;
    }

    @Override
    public Container getRoot() {
        return this;
    }

    /** A library content of files lists no presets of a search. */
    @Override
    public PresetList getPresets() {
        return null;
    }

    @Override
    public CategoryFilter getCategoryFilter() {
        return null;
    }

    @Override
    public CreatorFilter getCreatorFilter() {
        return null;
    }

    /** The items, as a value whose listeners are the content's. */
    @Override
    public ValueSource getItemSource() {
        return new ValueSource() {
            @Override
            public void addListener(final EventListener listener) {
                itemListeners.addListener(listener);
            }

            @Override
            public void removeListener(final EventListener listener) {
                itemListeners.removeListener(listener);
            }

            @Override
            public Object getValue() {
                return getItemList();
            }
        };
    }

    @Override
    public String getItemName() {
        return kind;
    }

    @Override
    public void start() {
        started = true;
        reload();
    }

    @Override
    public void stop() {
        started = false;
    }

    /** Reads the content's items from the manager's file index again. */
    @Override
    public void reload() {
        final List<BrowserItem> found = new ArrayList<>();
        final File userLibrary = manager.getLibraryFolder().getDirectory().getAbsoluteFile();
        for (final String listed : kind.equals("devices") ? List.of(kind, PluginFolder.KIND) : List.of(kind)) {
            for (final Object file : manager.getFileIndex().getFiles(listed)) {
                final File path = (File) file;
                final Properties entry = manager.getFileIndex().getEntry(path.getAbsolutePath());
                if (entry != null) {
                    found.add(listed.equals(PluginFolder.KIND) ? LibraryPlugin.create(path, entry.getProperty("name"), manager)
                        : new Item(path, entry.getProperty("name"), kind,
                        path.getAbsolutePath().startsWith(userLibrary.getPath() + File.separator)));
                }
            }
        }
        found.sort(getSortOrder());
        if (!found.stream().map(LibraryContent::fileOf).collect(java.util.stream.Collectors.toList())
                .equals(items.stream().map(LibraryContent::fileOf).collect(java.util.stream.Collectors.toList()))) {
            final List<BrowserItem> old = new ArrayList<>(items);
            items.clear();
            items.addAll(found);
            while (results.size() > 0) {
                results.remove(results.size() - 1);
            }
            for (final BrowserItem item : items) {
                results.add(item);
            }
            itemListeners.fireValueChanged(this, getItemList(), old);
            ChangeNotices.getInstance().post(this);
        }
    }

    @Override
    public void activate() {
        start();
    }

    @Override
    public void release() {
        stop();
    }

    /** A view of the content; it refreshes on the application-wide change a change of the items is. */
    @Override
    public void addListener(final ChangeListener listener) {
        views.add(listener);
    }

    @Override
    public void removeListener(final ChangeListener listener) {
        views.remove(listener);
    }

    @Override
    public Collection getItemList() {
        return Collections.unmodifiableList(items);
    }

    /** By name, then by file. */
    @Override
    public Comparator getSortOrder() {
        return Comparator.comparing((BrowserItem item) -> item.getName(), String.CASE_INSENSITIVE_ORDER)
                .thenComparing(LibraryContent::fileOf);
    }

    /** The file of an item: a library file's, or a plug-in entry's. */
    private static File fileOf(final BrowserItem item) {
        return item instanceof Item ? ((Item) item).getFile() : ((LibraryItem) item).getFile();
    }

    /** The content offers no options. */
    @Override
    public List getOptionEntries() {
        return Collections.emptyList();
    }

    /** A file added to the library is listed once the manager has indexed it. */
    @Override
    public void onItemAdded(final BrowserItem item) {
        if (item instanceof Item) {
            manager.fileAdded(((Item) item).getFile());
        }
    }

    @Override
    public void onItemRemoved(final BrowserItem item) {
        if (item instanceof Item) {
            manager.fileChanged(((Item) item).getFile().getParentFile());
        }
    }

    /** Deletes the item's file when it lies in the user's library. */
    @Override
    public boolean deleteItem(final BrowserItem item) {
        if (!(item instanceof Item) || item.isProtected()) {
            return false;
        }
        manager.deleteFile(((Item) item).getFile());
        return !((Item) item).getFile().exists();
    }

    // The content as its own root container and lifecycle.

    @Override
    public ContentRef getChildren() {
        return this;
    }

    @Override
    public void refresh() {
        reload();
    }

    /** The content holds its items, not containers of its own. */
    @Override
    public void attach(final Container child) {
        throw new UnsupportedOperationException("a library content holds no containers");
    }

    /** Whether the content is started (shown by a view). */
    @Override
    public Object getState() {
        return started;
    }

    @Override
    public void onPrepare() {
        start();
    }

    @Override
    public void onStop() {
        stop();
    }

    @Override
    public boolean isActive() {
        return started;
    }

    /** A library belongs to no project. */
    @Override
    public ProjectDocument getDocument() {
        return null;
    }

    // The content as a browser listener of its manager.

    @Override
    public BrowserKind getKind() {
        return null;
    }

    /** The library changed: its items are read again. */
    @Override
    public void onEvent(final BrowserEvent event) {
        reload();
    }
}
