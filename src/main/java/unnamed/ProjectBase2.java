/*
 * Keeps the state shared by a project manager's subclasses: connection settings, the file index
 * registry, the databases, favorites, twelve browser kinds, and ordered lists of folders,
 * collections, sample folders, plug-ins and library sources. Until configure runs, the registry,
 * databases and favorites are null and kinds is empty. configure stores the credentials, tries to
 * open the file table cache, then calls the abstract factory methods in a fixed order.
 * checkInvariants passes only after both configure and markInitialized have run. rescan gathers
 * every list and hands each source that reports needsRefresh to the subclass's registerDeferred,
 * and Notifier fans changes out to BrowserListeners.
 */
package unnamed;

import com.drarovan.ramona.core.InvariantFailedException;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The base of the project manager: the databases and libraries it is configured with, the folders,
 * collections, sample folders and plug-in libraries the user added, the index of the library's
 * files, and the notifier that tells the browser's listeners of changes.
 */
public abstract class ProjectBase2 implements RefreshScheduler {
    /**
     * Set only through registerUserLibrary; setUserLibraryPath compares against it, and
     * getLibraryFolder passes it to new File, which throws NullPointerException while it is still
     * null.
     */
    protected String userLibraryPath;
    protected String projectsPath;
    /**
     * Written by registerPackages; setPackagesPath compares against it, so a subclass override
     * that skips super leaves the old value and each later call registers again.
     */
    protected String packagesPath;
    protected final Object librariesLock = new Object();
    /**
     * One notifier per manager, created with it; getNotifier hands out this same instance, so
     * listeners added through it see every event sent through it.
     */
    protected final Notifier notifier = new Notifier();
    protected DeviceDatabase deviceDatabase;
    protected ModulatorDatabase modulatorDatabase;
    protected ModuleDatabase moduleDatabase;

    /**
     * Ordered by insertion index; this list and the three below are changed without a lock in this
     * class, while sources is guarded.
     */
    private final List folders = new ArrayList();
    private final List collections = new ArrayList();
    private final List sampleFolders = new ArrayList();
    private final List plugins = new ArrayList();
    /**
     * Every library added through the add*Source methods, guarded by synchronizing on the list
     * itself; duplicates are kept.
     */
    private final List sources = new ArrayList();
    /**
     * Rebuilt by each configure call: cleared, then filled with the twelve kinds in factory order,
     * so index 0 holds createBrowserKind1's result and index 11 holds createBrowserKind12's.
     */
    private final List kinds = new ArrayList();
    /**
     * Non-null once configure has created it; isOpen and checkInvariants use it as the configured
     * flag.
     */
    private IndexRegistry registry;
    private BrowserCollection favorites;
    private String databaseUrl;
    private String userName;
    private String password;
    /**
     * Left null, or at its earlier value on a repeated configure, when opening the database throws
     * SQLException.
     */
    private FileTableCache fileTable;
    /**
     * Set only by markInitialized and never reset in this class.
     */
    private boolean initialized;

    /**
     * Tells the browser's listeners of the manager's changes.
     */
    public static class Notifier {
        /**
         * Copy-on-write, so each loop below iterates a snapshot: a listener that adds or removes
         * listeners during delivery does not disturb the loop or cause
         * ConcurrentModificationException.
         */
        private final List listeners = new CopyOnWriteArrayList();

        public void addListener(final BrowserListener listener) {
            // No duplicate check: a listener added twice receives each event twice.
            listeners.add(listener);
        }

        public void removeListener(final BrowserListener listener) {
            // Removes one occurrence only; a listener added twice still gets each event once after
            // a single removal.
            listeners.remove(listener);
        }

        /** A copy of the listeners. */
        public List getListeners() {
            return new ArrayList(listeners);
        }

        /**
         * Shared by the three *Added methods, since folders, collections and sample folders are
         * all passed on as LibrarySource.
         */
        private void sourceAdded(final LibrarySource source) {
            for (final Object l : listeners) {
                ((BrowserListener) l).sourceAdded(source);
            }
        }

        private void sourceRemoved(final LibrarySource source) {
            for (final Object l : listeners) {
                ((BrowserListener) l).sourceRemoved(source);
            }
        }

        public void folderAdded(final ContentFolder folder) {
            sourceAdded(folder);
        }

        public void folderRemoved(final ContentFolder folder) {
            sourceRemoved(folder);
        }

        public void collectionAdded(final CollectionFolder collection) {
            sourceAdded(collection);
        }

        public void collectionRemoved(final CollectionFolder collection) {
            sourceRemoved(collection);
        }

        public void sampleFolderAdded(final SampleFolder folder) {
            sourceAdded(folder);
        }

        public void sampleFolderRemoved(final SampleFolder folder) {
            sourceRemoved(folder);
        }

        /** Delivers the event now, or later on the UI thread when the current thread is left out. */
        public void dispatch(final BrowserEvent event, final boolean includeCurrentThread) {
            // The loop reads the listener list when it runs, so a deferred event reaches the
            // listeners registered at delivery time, not those registered at dispatch time.
            final Runnable deliver = () -> {
                for (final Object l : listeners) {
                    ((BrowserListener) l).onEvent(event);
                }
            };
            // Synchronous path: an exception from one listener's onEvent propagates to the caller
            // and the remaining listeners are skipped.
            if (includeCurrentThread) {
                deliver.run();
            } else {
                Ui.invokeLater(deliver);
            }
        }
    }

    protected ProjectBase2() {
    }

    public void markInitialized() {
        initialized = true;
    }

    /** Opens the databases, the file index, the favorites and the browser kinds. */
    protected void configure(final String databaseUrl, final String userName, final String password) {
        // Stored before the open attempt, so getDatabaseUrl and getUserName report them even if
        // opening fails.
        this.databaseUrl = databaseUrl;
        this.userName = userName;
        this.password = password;
        try {
            fileTable = FileTableCache.open(databaseUrl, userName, password);
        } catch (final java.sql.SQLException e) {
            // Failure is only logged; configuration goes on, and getFileTable then returns
            // whatever fileTable held before.
            Assert.log.error("Could not open the library database " + databaseUrl, e);
        }
        // Registers a fallback target only when none exists, so repeated configure calls do not
        // stack extra targets.
        if (IndexTargets.count() == 0) {
            IndexTargets.register(() -> "Library");
        }
        // Factories run in this fixed order; registry comes first, so isOpen already answers true
        // while the later factories run.
        registry = createRegistry();
        deviceDatabase = createDevices();
        modulatorDatabase = createModulators();
        moduleDatabase = createModules();
        favorites = createFavorites();
        // Cleared first so a second configure replaces the twelve kinds instead of appending
        // another twelve.
        kinds.clear();
        kinds.add(createBrowserKind1());
        kinds.add(createBrowserKind2());
        kinds.add(createBrowserKind3());
        kinds.add(createBrowserKind4());
        kinds.add(createBrowserKind5());
        kinds.add(createBrowserKind6());
        kinds.add(createBrowserKind7());
        kinds.add(createBrowserKind8());
        kinds.add(createBrowserKind9());
        kinds.add(createBrowserKind10());
        kinds.add(createBrowserKind11());
        kinds.add(createBrowserKind12());
    }

    /** The file table cache of the library database; null when the database could not be opened. */
    public FileTableCache getFileTable() {
        return fileTable;
    }

    public String getDatabaseUrl() {
        return databaseUrl;
    }

    public String getUserName() {
        return userName;
    }

    /** True once the manager is configured. */
    public boolean isOpen() {
        // Unlike checkInvariants, does not require markInitialized.
        return registry != null;
    }

    /**
     * Turns the exception from checkInvariants into a boolean.
     */
    public boolean isValid() {
        try {
            checkInvariants();
            return true;
        } catch (final InvariantFailedException e) {
            return false;
        }
    }

    public void checkInvariants() throws InvariantFailedException {
        // Checked first, so a manager that is neither initialized nor configured reports not
        // initialized.
        if (!initialized) {
            throw new InvariantFailedException("Project manager not initialized");
        }
        if (registry == null) {
            throw new InvariantFailedException("Project manager not configured");
        }
    }

    protected abstract DeviceDatabase createDevices();

    protected abstract ModulatorDatabase createModulators();

    protected abstract ModuleDatabase createModules();

    protected abstract UserLibrary createUserLibrary();

    protected abstract ProjectLibrary createProjectLibrary();

    protected abstract PresetLibrary createPresetLibrary();

    protected abstract SampleLibrary createSampleLibrary();

    protected abstract MultiSampleLibrary createMultiSampleLibrary();

    protected abstract ClipLibrary createClipLibrary();

    protected abstract TemplateLibrary createTemplateLibrary();

    protected abstract BrowserCollection createFavorites();

    protected abstract BrowserKind createBrowserKind1();

    protected abstract BrowserKind createBrowserKind2();

    protected abstract BrowserKind createBrowserKind3();

    protected abstract BrowserKind createBrowserKind4();

    protected abstract BrowserKind createBrowserKind5();

    protected abstract BrowserKind createBrowserKind6();

    protected abstract BrowserKind createBrowserKind7();

    protected abstract BrowserKind createBrowserKind8();

    protected abstract BrowserKind createBrowserKind9();

    protected abstract BrowserKind createBrowserKind10();

    protected abstract BrowserKind createBrowserKind11();

    protected abstract BrowserKind createBrowserKind12();

    protected abstract IndexRegistry createRegistry();

    public BrowserCollection getFavorites() {
        return favorites;
    }

    /** The browser kinds, in the order of their categories. */
    public List getKinds() {
        // A copy: changes to the returned list do not reach the manager.
        return new ArrayList(kinds);
    }

    /** Takes the folder of the installed packages; subclasses add its libraries. */
    protected void registerPackages(final String folderName) {
        packagesPath = folderName;
    }

    /** Moves the installed packages to the folder; its libraries are registered (registerPackages). */
    public void setPackagesPath(final String folderName) {
        // A null folderName throws NullPointerException; while packagesPath is still null, any
        // non-null name differs and is registered.
        if (!folderName.equals(packagesPath)) {
            registerPackages(folderName);
        }
    }

    /** Takes the folder of the user's library; its library is registered (registerUserLibrary). */
    public void setUserLibraryPath(final String folderName) {
        // Same rule as setPackagesPath: null throws and an equal path is skipped; the update of
        // userLibraryPath in registerUserLibrary is what makes the next equal call a no-op.
        if (!folderName.equals(userLibraryPath)) {
            registerUserLibrary(folderName);
        }
    }

    protected void registerProjects(final String folderName) {
        projectsPath = folderName;
    }

    protected void registerUserLibrary(final String folderName) {
        userLibraryPath = folderName;
    }

    /**
     * All the add*Source methods funnel here, so sources mixes every library type in the order
     * added.
     */
    private void addSource(final Object source) {
        synchronized (sources) {
            sources.add(source);
        }
    }

    protected void addPresetSource(final PresetLibrary source) {
        addSource(source);
    }

    protected void addSampleSource(final SampleLibrarySource source) {
        addSource(source);
    }

    protected void addMultiSampleSource(final MultiSampleSource source) {
        addSource(source);
    }

    protected void addClipSource(final ClipLibrary source) {
        addSource(source);
    }

    protected void addTemplateSource(final TemplateSource source) {
        addSource(source);
    }

    protected void addProjectSource(final ProjectSource source) {
        addSource(source);
    }

    protected void addUserLibrarySource(final UserLibrarySource source) {
        addSource(source);
    }

    protected void addPluginSource(final PluginFolder source) {
        addSource(source);
    }

    /** The libraries added as sources. */
    public List getSources() {
        synchronized (sources) {
            // Copied inside the lock so callers can iterate without holding it while sources may
            // still grow.
            return new ArrayList(sources);
        }
    }

    /** The folder of the user's library. */
    public ProjectFolder getLibraryFolder() {
        return new ProjectFolder(new File(userLibraryPath));
    }

    public IndexRegistry getFileIndex() {
        return registry;
    }

    public Notifier getNotifier() {
        return notifier;
    }

    protected void insertFolder(final ContentFolder folder) {
        // Appends: passing size as the index puts the folder at the end.
        addFolderAt(folder, folders.size());
    }

    public void addFolderAt(final ContentFolder folder, final int index) {
        // Index must be within 0..size or IndexOutOfBoundsException is thrown; listeners are not
        // notified here.
        folders.add(index, folder);
    }

    protected void removeFolderAt(final ContentFolder folder, final int index, final boolean removeFromModel) {
        // Removes by position only; index must be within 0..size-1.
        folders.remove(index);
    }

    public List getFolders() {
        return new ArrayList(folders);
    }

    protected void insertCollection(final CollectionFolder collection) {
        addCollectionAt(collection, collections.size());
    }

    public void addCollectionAt(final CollectionFolder collection, final int index) {
        collections.add(index, collection);
    }

    protected void removeCollectionAt(final CollectionFolder collection, final int index, final boolean removeFromModel) {
        collections.remove(index);
    }

    public List getCollections() {
        return new ArrayList(collections);
    }

    protected void insertSampleFolder(final SampleFolder folder) {
        addSampleFolderAt(folder, sampleFolders.size());
    }

    public void addSampleFolderAt(final SampleFolder folder, final int index) {
        sampleFolders.add(index, folder);
    }

    protected void removeSampleFolderAt(final SampleFolder folder, final int index, final boolean removeFromModel) {
        sampleFolders.remove(index);
    }

    public List getSampleFolders() {
        return new ArrayList(sampleFolders);
    }

    protected void insertPlugin(final PluginLibrary library) {
        addPluginAt(library, plugins.size());
    }

    public void addPluginAt(final PluginLibrary library, final int index) {
        plugins.add(index, library);
    }

    protected void removePluginAt(final PluginLibrary library, final int index, final boolean removeFromModel) {
        plugins.remove(index);
    }

    public int getPluginCount() {
        return plugins.size();
    }

    public PluginLibrary getPlugin(final int index) {
        // Casts the stored entry; an index outside 0..count-1 throws IndexOutOfBoundsException.
        return (PluginLibrary) plugins.get(index);
    }

    public List getPlugins() {
        return new ArrayList(plugins);
    }

    /** Marks the folders, collections and sample folders as changed. */
    public abstract void refreshLists();

    /** Queues the source for indexing; with reindex, it is indexed anew. */
    abstract void registerDeferred(LibrarySource source, boolean reindex);

    /** Whether the source is queued in the batch that is still open. */
    abstract boolean isDeferred(LibrarySource source);

    /** Queues every source that needs it for indexing, but for one the open batch holds already. */
    protected void rescan() {
        // Checked in this order: folders, collections, sample folders, then a copy of sources
        // taken under its lock.
        final List all = new ArrayList();
        all.addAll(folders);
        all.addAll(collections);
        all.addAll(sampleFolders);
        all.addAll(getSources());
        for (final Object o : all) {
            // Entries that are not LibrarySource are skipped, and reindex is false, so rescan
            // never asks for a fresh index.
            if (o instanceof LibrarySource && ((LibrarySource) o).needsRefresh() && !isDeferred((LibrarySource) o)) {
                registerDeferred((LibrarySource) o, false);
            }
        }
    }

    public abstract void fileAdded(File file);

    /** Runs the job later on the UI thread. */
    protected void postDeferred(final Runnable job) {
        Ui.invokeLater(job);
    }

    public abstract SampleLocation newSampleFolder(String folderName, String folderPath, boolean indexable);

    public abstract FolderCollection newCollection(String collectionName, String collectionPath, boolean indexable);

    public abstract Folder newFolder(String folderName, String folderPath, boolean indexable);

    /**
     * Created with the manager and never replaced; getContextHolder returns this one instance.
     */
    private final OpenBrowsers openBrowsers = new OpenBrowsers();

    /** The library browsers open on this manager's libraries. */
    public OpenBrowsers getContextHolder() {
        return openBrowsers;
    }
}
