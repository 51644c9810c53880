/*
 * Runs the content library behind the browser. It provides factories for the device, modulator and
 * module databases and for the user, project and package libraries, keeps lock-guarded mirrors of
 * the folders, collections, sample folders and plugin libraries, and fans file, selection and
 * refresh calls out to the registered library sources. One manager is kept as a static instance;
 * create calls init and then markInitialized, a selection must be applied before start, and start
 * and stop must run on the UI thread, as most other calls assert. Indexing is batched:
 * registerDeferred queues sources, flushDeferred posts one indexer per target to the task thread,
 * and commitAll then commits the batch on the UI thread, reconciles plugin libraries with the
 * library registry and notifies the browsers.
 */
package unnamed;

import com.drarovan.flt.library.metadata.master.LibraryEntry;
import com.drarovan.flt.packaging.core.ContentType;
import com.drarovan.flt.prefs.Preferences;
import com.drarovan.ramona.core.InvariantFailedException;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Semaphore;
import java.util.stream.Collectors;

public class ProjectManager extends ProjectBase2 implements AudioFileFactory
{

    /**
     * Set once by init, which asserts it is still null; getCurrent returns it. With assertions
     * off, a second manager would silently replace it.
     */
    private static ProjectManager instance;

    /**
     * Mirror of the content folders in the base class's order, kept at the same index by
     * addFolderAt and removeFolderAt. It is guarded by synchronizing on itself, so getDevices can
     * copy it from any thread.
     */
    private final List devices = new ArrayList<>();
    /**
     * Mirror of the collections, kept at the same index as the base class's list and guarded by
     * synchronizing on itself.
     */
    private final List modulators = new ArrayList<>();
    /**
     * Mirror of the sample folders, kept at the same index as the base class's list and guarded by
     * synchronizing on itself. getModuleList and collectDeviceIds read it.
     */
    private final List modules = new ArrayList<>();
    /**
     * Plugin libraries. Unlike the other mirrors, this one is appended to in call order rather
     * than at the model index, and it is guarded by librariesLock rather than by itself.
     */
    private final List libraries = new ArrayList<>();
    /**
     * Thread behind postToAudioThread and isAudioThread. stop asks it to end and then joins it.
     */
    private final IoThread ioThread;
    /**
     * Task thread that runs postToMainThread work, including every indexer task. start starts it;
     * stop shuts it down and joins it.
     */
    private final TaskThread mainThread;
    /**
     * Library sources registered through addListener. start activates each of them and stop
     * deactivates each of them; file, selection and refresh calls reach each one. It is read and
     * changed without a lock, and start, stop, the file calls and refreshIfNeeded assert that they
     * run on the UI thread.
     */
    private final List listeners = new ArrayList<>();

    int revision = 0;

    private File rootDir;
    private Preferences settings;
    private File dataDir;

    /**
     * Set once by markInitialized; a second call trips its assertion.
     */
    private boolean initialized;
    /**
     * True between start and stop. applySelection pushes a changed selection to the sources only
     * while this is set.
     */
    private boolean running;

    private final ManagerListener listener = new ManagerListener(this);

    /**
     * Last selection applied. start asserts that it is non-null, so applySelection has to be
     * called before start.
     */
    private Selection selection;

    /**
     * Sources queued for the next indexing batch, or null when no batch is open. The null-to-list
     * switch is what lets registerDeferred schedule one flush per batch.
     */
    private List pendingIndex;
    /**
     * The part of the batch that must be reindexed rather than indexed; it stays null when no
     * source asked for that.
     */
    private List pendingReindex;

    /**
     * True when the JVM runs this class without assertions. Every check below is then skipped, so
     * the checks state preconditions without enforcing them.
     */
    static final boolean assertionsDisabled = !ProjectManager.class.desiredAssertionStatus();


    /**
     * The steps run in the order the assertions require: init sets the singleton and adds the
     * plugin sources, then markInitialized sets the flag. The validity check runs only with
     * assertions on.
     */
    public static ProjectManager create(File rootDir, Preferences settings, String databaseUrl, String userName, String password, File dataDir)
    {
        ProjectManager project2 = new ProjectManager();
        project2.init(rootDir, settings, databaseUrl, userName, password, dataDir);
        project2.markInitialized();
        if(!assertionsDisabled && !Invariant.holds(project2.isValid()))
        {
            throw new AssertionError();
        } else
        {
            return project2;
        }
    }

    protected ProjectManager()
    {
        // Both threads are created here but not started; start starts mainThread.
        ioThread = new IoThread();
        mainThread = new TaskThread();
        revision = 0;
        pendingIndex = null;
        pendingReindex = null;
    }

    protected final void init(File rootDir, Preferences settings, String databaseUrl, String userName, String password, File dataDir)
    {
        // Guards the singleton, so init may run only once per process.
        if(!assertionsDisabled && !Invariant.holds(instance == null))
        {
            throw new AssertionError();
        } else
        {
            instance = this;
            this.rootDir = rootDir;
            this.settings = settings;
            this.dataDir = dataDir;
            configure(databaseUrl, userName, password);
            // The plug-in folders of each format, the shared ones and the user's, are sources of
            // the library.
            for(PluginFormat format : PluginFormat.values())
            {
                addPluginSource(PluginFolder.create(format.getLocation(true).getDirectory(), this));
                addPluginSource(PluginFolder.create(format.getLocation(false).getDirectory(), this));
            }
            // Schedules RefreshTask on the UI timer with a 5000 ms first delay and a 5000 ms
            // period. The task is built with this manager, and the static refresh method below
            // gives package code access to refreshIfNeeded.
            Ui.getTimer().schedule(new RefreshTask(this), 5000L, 5000L);
            return;
        }
    }

    @Override
    public void markInitialized()
    {
        // The base class is marked first, then the local flag is set. The assertion rejects a
        // second call.
        super.markInitialized();
        if(!assertionsDisabled && !Invariant.holds(!initialized))
        {
            throw new AssertionError();
        } else
        {
            initialized = true;
            return;
        }
    }

    public boolean isInitialized()
    {
        return initialized;
    }

    public boolean isRunning()
    {
        return running;
    }

    public Selection getSelection()
    {
        return selection;
    }

    public void setSelectionSource(SelectionSource source1, boolean grantCapability)
    {
        // The source is wrapped into a Selection and passed through applySelection, so an
        // unchanged selection is filtered there as well.
        Selection selection = Selection.of(source1, grantCapability);
        applySelection(selection);
    }

    public void applySelection(Selection selection)
    {
        if(!assertionsDisabled && !Invariant.holds(selection != null))
        {
            throw new AssertionError();
        }
        // Nothing happens when the new selection isSameAs the current one; the first call always
        // stores it. Before start, the selection is only stored, because start itself never calls
        // updateSelection.
        if(this.selection == null || !this.selection.isSameAs(selection))
        {
            this.selection = selection;
            if(running)
            {
                updateSelection(selection);
            }
        }
    }

    private FormatSettingsUpdate formatSettings;

    /**
     * Takes the format settings the application hands on when its activation report changes (the
     * report and whether it runs in safe mode); the latest one is kept, and is the manager's
     * selection that its sources are told of.
     */
    public void applySelection(FormatSettingsUpdate update)
    {
        if(!assertionsDisabled && !Invariant.holds(update != null))
        {
            throw new AssertionError();
        }
        formatSettings = update;
        // The update itself serves as the selection source, and its safe-mode flag is passed as
        // grantCapability.
        setSelectionSource(update, update.isSafeMode());
    }

    public void start()
    {
        if(!assertionsDisabled && !Invariant.holds(!isRunning()))
        {
            throw new AssertionError();
        }
        if(!assertionsDisabled && !Invariant.holds(Ui.isUiThread()))
        {
            throw new AssertionError();
        }
        if(!assertionsDisabled && !Invariant.holds(selection != null))
        {
            throw new AssertionError();
        } else
        {
            // Plugin libraries are matched to the registry before running is set and before any
            // source is activated.
            syncLibraries();
            running = true;
            mainThread.start();
            LibrarySource listener1;
            // The update clause activates each source after the body fetches it, so each
            // registered source gets one activate, in registration order.
            for(Iterator iterator = ((Iterable) listeners).iterator(); iterator.hasNext(); listener1.activate())
            {
                listener1 = (LibrarySource) iterator.next();
            }

            if(!assertionsDisabled && !Invariant.holds(isRunning()))
            {
                throw new AssertionError();
            } else
            {
                return;
            }
        }
    }

    public void stop()
    {
        if(!assertionsDisabled && !Invariant.holds(running))
        {
            throw new AssertionError();
        }
        if(!assertionsDisabled && !Invariant.holds(Ui.isUiThread()))
        {
            throw new AssertionError();
        }
        // This repeats the assertion as a real check, so with assertions off a stop while not
        // running returns without doing anything.
        if(!running)
        {
            return;
        }
        // running is cleared first, so a selection applied during shutdown is stored but not
        // pushed to the sources.
        running = false;
        // Both threads are asked to end before the sources are deactivated, and they are joined
        // only after that.
        ioThread.requestStop();
        mainThread.shutdown();
        LibrarySource listener1;
        for(Iterator iterator = ((Iterable) listeners).iterator(); iterator.hasNext(); listener1.deactivate())
        {
            listener1 = (LibrarySource) iterator.next();
        }

        // An interrupt while waiting is swallowed and the second join still runs. The exception
        // clears the thread's interrupt flag, so the flag stays cleared.
        try
        {
            ioThread.join();
        }
        catch(InterruptedException e) { }
        try
        {
            mainThread.join();
        }
        catch(InterruptedException e)
        {
        }
    }

    public void postToAudioThread(IoTask event)
    {
        // Queues the task for the I/O thread; isAudioThread is true only on that thread.
        ioThread.enqueue(event);
    }

    public boolean isAudioThread()
    {
        return Thread.currentThread() == ioThread;
    }

    public void postToMainThread(Runnable event)
    {
        // Queues the task for the task thread; isMainThread is true only on that thread.
        mainThread.post(event);
    }

    public boolean isMainThread()
    {
        return Thread.currentThread() == mainThread;
    }

    public File getDataDir()
    {
        return dataDir;
    }

    /**
     * The database folder is rootDir/devices and the settings come from the "devices" preference
     * section. The modulator and module factories below follow the same pattern with their own
     * names.
     */
    @Override
    protected DeviceDatabase createDevices()
    {
        File databaseDir = new File(rootDir, "devices");
        PreferenceNode section = new PreferenceNode(settings, "devices");
        return DeviceDatabase.create(databaseDir, section.read(), this);
    }

    @Override
    protected ModulatorDatabase createModulators()
    {
        File databaseDir = new File(rootDir, "modulators");
        PreferenceNode section = new PreferenceNode(settings, "modulators");
        return ModulatorDatabase.create(databaseDir, section.read(), this);
    }

    @Override
    protected ModuleDatabase createModules()
    {
        File databaseDir = new File(rootDir, "modules");
        PreferenceNode section = new PreferenceNode(settings, "modules");
        return ModuleDatabase.create(databaseDir, section.read(), this);
    }

    @Override
    protected UserLibrary createUserLibrary()
    {
        // The path comes from the inherited userLibraryPath field; both flags are passed as true.
        File libraryRoot = new File(userLibraryPath);
        return UserLibrary.create(libraryRoot, true, true, this);
    }

    @Override
    protected ProjectLibrary createProjectLibrary()
    {
        File libraryRoot = new File(projectsPath);
        return ProjectLibrary.create("Projects", libraryRoot, true, true, this);
    }

    @Override
    protected PresetLibrary createPresetLibrary()
    {
        // The path is packagesPath, then the separator, then the presets folder name; with
        // packagesPath /p and folder name Presets that gives /p/Presets. The sample, multi-sample,
        // clip and template factories below use the same rule with their own ContentType, and all
        // of them share the name "Packages".
        File libraryRoot = new File((new StringBuilder()).append(packagesPath).append(File.separator).append(ContentType.PRESETS.getFolderName()).toString());
        return PresetLibrary.create("Packages", libraryRoot, this);
    }

    @Override
    protected SampleLibrary createSampleLibrary()
    {
        File libraryRoot = new File((new StringBuilder()).append(packagesPath).append(File.separator).append(ContentType.SAMPLES.getFolderName()).toString());
        return SampleLibrary.create("Packages", libraryRoot, this);
    }

    @Override
    protected MultiSampleLibrary createMultiSampleLibrary()
    {
        File libraryRoot = new File((new StringBuilder()).append(packagesPath).append(File.separator).append(ContentType.MULTI_SAMPLES.getFolderName()).toString());
        return MultiSampleLibrary.create("Packages", libraryRoot, this);
    }

    @Override
    protected ClipLibrary createClipLibrary()
    {
        File libraryRoot = new File((new StringBuilder()).append(packagesPath).append(File.separator).append(ContentType.CLIPS.getFolderName()).toString());
        return ClipLibrary.create("Packages", libraryRoot, this);
    }

    @Override
    protected TemplateLibrary createTemplateLibrary()
    {
        File libraryRoot = new File((new StringBuilder()).append(packagesPath).append(File.separator).append(ContentType.TEMPLATES.getFolderName()).toString());
        return TemplateLibrary.create("Packages", libraryRoot, this);
    }

    @Override
    protected BrowserCollection createFavorites()
    {
        // Favorites are kept in dataDir/favorites.collection and are marked fixed.
        File dest = new File(dataDir, "favorites.collection");
        BrowserCollection favorites = BrowserCollection.open("Favorites", dest);
        favorites.setIconPath("browser/favorites_collection.svg");
        favorites.setFixed(true);
        return favorites;
    }

    @Override
    protected BrowserKind createBrowserKind1()
    {
        // Each of the twelve browser-kind factories passes its own BrowserCategory constant,
        // KIND_1 to KIND_12, together with this manager.
        return BrowserKind.create(this, BrowserCategory.KIND_1);
    }

    @Override
    protected BrowserKind createBrowserKind2()
    {
        return BrowserKind.create(this, BrowserCategory.KIND_2);
    }

    @Override
    protected BrowserKind createBrowserKind3()
    {
        return BrowserKind.create(this, BrowserCategory.KIND_3);
    }

    @Override
    protected BrowserKind createBrowserKind4()
    {
        return BrowserKind.create(this, BrowserCategory.KIND_4);
    }

    @Override
    protected BrowserKind createBrowserKind5()
    {
        return BrowserKind.create(this, BrowserCategory.KIND_5);
    }

    @Override
    protected BrowserKind createBrowserKind6()
    {
        return BrowserKind.create(this, BrowserCategory.KIND_6);
    }

    @Override
    protected BrowserKind createBrowserKind7()
    {
        return BrowserKind.create(this, BrowserCategory.KIND_7);
    }

    @Override
    protected BrowserKind createBrowserKind8()
    {
        return BrowserKind.create(this, BrowserCategory.KIND_8);
    }

    @Override
    protected BrowserKind createBrowserKind9()
    {
        return BrowserKind.create(this, BrowserCategory.KIND_9);
    }

    @Override
    protected BrowserKind createBrowserKind10()
    {
        return BrowserKind.create(this, BrowserCategory.KIND_10);
    }

    @Override
    protected BrowserKind createBrowserKind11()
    {
        return BrowserKind.create(this, BrowserCategory.KIND_11);
    }

    @Override
    protected BrowserKind createBrowserKind12()
    {
        return BrowserKind.create(this, BrowserCategory.KIND_12);
    }

    @Override
    protected void registerPackages(String folderName)
    {
        // The base class registers first. Then a new library of each package content kind is made
        // through the factories above and added as a source, which getRootFolder later finds among
        // the sources.
        super.registerPackages(folderName);
        addPresetSource((PresetLibrary)createPresetLibrary());
        addSampleSource((SampleLibrarySource)createSampleLibrary());
        addMultiSampleSource((MultiSampleSource)createMultiSampleLibrary());
        addClipSource((ClipLibrary)createClipLibrary());
        addTemplateSource((TemplateSource)createTemplateLibrary());
    }

    @Override
    protected void registerProjects(String folderName)
    {
        // folderName only reaches the base class; the project library's path comes from
        // projectsPath.
        super.registerProjects(folderName);
        addProjectSource((ProjectSource)createProjectLibrary());
    }

    @Override
    protected void registerUserLibrary(String folderName)
    {
        super.registerUserLibrary(folderName);
        addUserLibrarySource((UserLibrarySource)createUserLibrary());
    }

    @Override
    protected IndexRegistry createRegistry()
    {
        return IndexRegistry.getInstance();
    }

    public ContentFolder addFolder(String name, String path, boolean editable)
    {
        // editable is passed for both of ContentFolder.create's boolean flags. The collection and
        // sample-folder adders below do the same.
        ContentFolder folder = ContentFolder.create(name, new File(path), editable, editable, this);
        insertFolder(folder);
        return folder;
    }

    @Override
    public void addFolderAt(ContentFolder folder, int index)
    {
        // The base model is updated first, then the mirror at the same index, then the notifier.
        // As a result, getDevices already contains the folder when folderAdded fires.
        super.addFolderAt(folder, index);
        synchronized(devices)
        {
            devices.add(index, folder);
        }
        notifier.folderAdded(folder);
    }

    @Override
    protected void removeFolderAt(ContentFolder folder, int index, boolean removeFromModel)
    {
        // The mirror is changed by index, so index must also be the folder's position there. The
        // folder itself is used only for the base call and the notification.
        super.removeFolderAt(folder, index, removeFromModel);
        synchronized(devices)
        {
            devices.remove(index);
        }
        notifier.folderRemoved(folder);
    }

    public CollectionFolder addCollection(String name, String path, boolean editable)
    {
        CollectionFolder collection = CollectionFolder.create(name, new File(path), editable, editable, this);
        insertCollection(collection);
        return collection;
    }

    @Override
    public void addCollectionAt(CollectionFolder collection, int index)
    {
        // Same order as for folders: base model, then the mirror at the same index, then the
        // notifier.
        super.addCollectionAt(collection, index);
        synchronized(modulators)
        {
            modulators.add(index, collection);
        }
        notifier.collectionAdded(collection);
    }

    @Override
    protected void removeCollectionAt(CollectionFolder collection, int index, boolean removeFromModel)
    {
        // Removes by index from the mirror, so index must match the collection's position there.
        super.removeCollectionAt(collection, index, removeFromModel);
        synchronized(modulators)
        {
            modulators.remove(index);
        }
        notifier.collectionRemoved(collection);
    }

    public SampleFolder addSampleFolder(String name, String path, boolean editable)
    {
        SampleFolder folder = SampleFolder.create(name, new File(path), editable, editable, this);
        insertSampleFolder(folder);
        return folder;
    }

    @Override
    public void addSampleFolderAt(SampleFolder folder, int index)
    {
        // Same order as for folders: base model, then the mirror at the same index, then the
        // notifier.
        super.addSampleFolderAt(folder, index);
        synchronized(modules)
        {
            modules.add(index, folder);
        }
        notifier.sampleFolderAdded(folder);
    }

    @Override
    protected void removeSampleFolderAt(SampleFolder folder, int index, boolean removeFromModel)
    {
        // Removes by index from the mirror, so index must match the sample folder's position
        // there.
        super.removeSampleFolderAt(folder, index, removeFromModel);
        synchronized(modules)
        {
            modules.remove(index);
        }
        notifier.sampleFolderRemoved(folder);
    }

    @Override
    public void addPluginAt(PluginLibrary lib, int index)
    {
        super.addPluginAt(lib, index);
        // Writes and getLibraries both lock librariesLock.
        synchronized(librariesLock)
        {
            // index is ignored here: the library is appended, so getLibraries lists plugins in the
            // order they were added.
            libraries.add(lib);
        }
        // Only browser listeners that are also PluginListeners get pluginAdded; the others are
        // skipped.
        List l1 = notifier.getListeners();
        for(Iterator iterator = l1.iterator(); iterator.hasNext();)
        {
            BrowserListener listener1 = (BrowserListener)iterator.next();
            if(listener1 instanceof PluginListener)
            {
                listener1.pluginAdded(lib);
            }
        }

    }

    @Override
    protected void removePluginAt(PluginLibrary lib, int index, boolean removeFromModel)
    {
        super.removePluginAt(lib, index, removeFromModel);
        synchronized(librariesLock)
        {
            // Removal is by object, not index; a library that is not in the list leaves it
            // unchanged.
            libraries.remove(lib);
        }
        List l1 = notifier.getListeners();
        for(Iterator iterator = l1.iterator(); iterator.hasNext();)
        {
            BrowserListener listener1 = (BrowserListener)iterator.next();
            if(listener1 instanceof PluginListener)
            {
                listener1.pluginRemoved(lib);
            }
        }

    }

    @Override
    public void refreshLists()
    {
        if(!assertionsDisabled && !Invariant.holds(Ui.isUiThread()))
        {
            throw new AssertionError();
        }
        // Sets the changed flag on every content folder, collection and sample folder, in that
        // order. Plugin libraries are not flagged, and nothing is rescanned here.
        Iterator iterator = getFolders().iterator();
        while(iterator.hasNext()) 
        {
            LibrarySource listener1 = (LibrarySource)iterator.next();
            listener1.setChanged(true);
        }
        iterator = getCollections().iterator();
        while(iterator.hasNext()) 
        {
            LibrarySource listener1 = (LibrarySource)iterator.next();
            listener1.setChanged(true);
        }
        iterator = getSampleFolders().iterator();
        while(iterator.hasNext()) 
        {
            LibrarySource listener1 = (LibrarySource)iterator.next();
            listener1.setChanged(true);
        }
        return;
    }

    private void updateSelection(Selection selection)
    {
        if(!assertionsDisabled && !Invariant.holds(selection != null))
        {
            throw new AssertionError();
        }
        // Each registered source receives the same Selection object. Only applySelection calls
        // this, and only while running.
        for(Iterator iterator = ((Iterable) listeners).iterator(); iterator.hasNext();)
        {
            LibrarySource listener1 = (LibrarySource)iterator.next();
            listener1.setSelection(selection);
        }

    }

    protected void dispatch(BrowserEvent event, boolean includeCurrentThread)
    {
        if(!assertionsDisabled && !Invariant.holds(Ui.isUiThread()))
        {
            throw new AssertionError();
        } else
        {
            // includeCurrentThread is passed to the notifier unchanged; commitAll passes true.
            notifier.dispatch(event, includeCurrentThread);
            return;
        }
    }

    public List getModuleList()
    {
        // A new list filled under the sample-folder lock, so the caller can iterate it without
        // holding the lock.
        List l2 = new ArrayList();
        addModulesTo((Collection)l2);
        return l2;
    }

    public void addModulesTo(Collection l)
    {
        synchronized(modules)
        {
            l.addAll(modules);
        }
    }

    public IdSet collectSources()
    {
        // Fills a new IdSet from the file index using the IdFilter.any() filter; the caller owns
        // the result.
        IdSet fileIds = new IdSet();
        getFileIndex().collectIds(fileIds, IdFilter.any());
        return fileIds;
    }

    public IdSet collectDeviceIds()
    {
        // The ids are read from a snapshot, so the lock is not held while reading them. The cast
        // holds because addSampleFolderAt is the only code shown that adds to this mirror.
        List l2 = getModuleList();
        IdSet docIds = new IdSet();
        SampleFolder folderDB;
        // The update clause adds each folder's id after the body has fetched that folder.
        for(Iterator iterator = l2.iterator(); iterator.hasNext(); docIds.add(folderDB.getId()))
        {
            folderDB = (SampleFolder)iterator.next();
        }

        return docIds;
    }

    public List getDevices()
    {
        List l2;
        synchronized(devices)
        {
            // Returns a copy made under the lock; later changes to the mirror do not show up in
            // it. getModulators and getLibraries work the same way.
            l2 = new ArrayList(devices);
        }
        return l2;
    }

    public List getModulators()
    {
        List l2;
        synchronized(modulators)
        {
            l2 = new ArrayList(modulators);
        }
        return l2;
    }

    public List getLibraries()
    {
        List l2;
        synchronized(librariesLock)
        {
            l2 = new ArrayList(libraries);
        }
        return l2;
    }

    protected void addListener(LibrarySource listener1)
    {
        if(!assertionsDisabled && !Invariant.holds(listener1 != null))
        {
            throw new AssertionError();
        }
        // A source must belong to this manager and be registered only once. These checks run only
        // with assertions on; otherwise a duplicate would be activated and notified twice.
        if(!assertionsDisabled && !Invariant.holds(listener1.getManager() == this))
        {
            throw new AssertionError();
        }
        if(!assertionsDisabled && !Invariant.holds(!listeners.contains(listener1)))
        {
            throw new AssertionError();
        } else
        {
            listeners.add(listener1);
            return;
        }
    }

    protected void removeListener(LibrarySource listener1)
    {
        if(!assertionsDisabled && !Invariant.holds(listener1 != null))
        {
            throw new AssertionError();
        }
        if(!assertionsDisabled && !Invariant.holds(listeners.contains(listener1)))
        {
            throw new AssertionError();
        } else
        {
            // Removes the first matching entry only.
            listeners.remove(listener1);
            return;
        }
    }

    private void refreshIfNeeded()
    {
        if(!assertionsDisabled && !Invariant.holds(Ui.isUiThread()))
        {
            throw new AssertionError();
        }
        boolean needsFileRefresh = false;
        // Every source is asked, with no early exit, so each needsRefresh runs. One rescan then
        // covers them all; for example, answers of false, true and false give one rescan.
        for(Iterator iterator = ((Iterable) listeners).iterator(); iterator.hasNext();)
        {
            LibrarySource listener1 = (LibrarySource)iterator.next();
            if(listener1.needsRefresh())
            {
                needsFileRefresh = true;
            }
        }

        if(needsFileRefresh)
        {
            rescan();
        }
    }

    @Override
    public void fileAdded(File file)
    {
        if(!assertionsDisabled && !Invariant.holds(Ui.isUiThread()))
        {
            throw new AssertionError();
        }
        if(!assertionsDisabled && !Invariant.holds(file != null))
        {
            throw new AssertionError();
        }
        LibrarySource listener1;
        // Each registered source receives the same non-null file, in registration order.
        for(Iterator iterator = ((Iterable) listeners).iterator(); iterator.hasNext(); listener1.onFileAdded(file))
        {
            listener1 = (LibrarySource)iterator.next();
        }

    }

    /**
     * Unlike fileAdded, this does not check the file, so update and deleteFile can pass a folder
     * straight through.
     */
    public void fileChanged(File file)
    {
        if(!assertionsDisabled && !Invariant.holds(Ui.isUiThread()))
        {
            throw new AssertionError();
        }
        LibrarySource listener1;
        for(Iterator iterator = ((Iterable) listeners).iterator(); iterator.hasNext(); listener1.onFileChanged(file))
        {
            listener1 = (LibrarySource)iterator.next();
        }

    }

    protected void dispatchEvent(BrowserItem event1, BrowserKind kind)
    {
        if(!assertionsDisabled && !Invariant.holds(Ui.isUiThread()))
        {
            throw new AssertionError();
        }
        if(!assertionsDisabled && !Invariant.holds(kind.belongsTo(this)))
        {
            throw new AssertionError();
        }
        Iterator iterator = getNotifier().getListeners().iterator();
        while(iterator.hasNext()) 
        {
            BrowserListener listener1 = (BrowserListener)iterator.next();
            // Kinds are compared by identity, so only listeners of exactly this kind get
            // itemAdded. dispatchRemoval and dispatchUpdate below filter the same way for
            // itemRemoved and itemChanged.
            if(listener1.getKind() == kind)
            {
                listener1.itemAdded(event1);
            }
        }
    }

    protected void dispatchRemoval(BrowserItem event1, BrowserKind kind)
    {
        if(!assertionsDisabled && !Invariant.holds(Ui.isUiThread()))
        {
            throw new AssertionError();
        }
        if(!assertionsDisabled && !Invariant.holds(kind.belongsTo(this)))
        {
            throw new AssertionError();
        }
        Iterator iterator = getNotifier().getListeners().iterator();
        while(iterator.hasNext()) 
        {
            BrowserListener listener1 = (BrowserListener)iterator.next();
            if(listener1.getKind() == kind)
            {
                listener1.itemRemoved(event1);
            }
        }
    }

    protected void dispatchUpdate(BrowserItem event1, BrowserKind kind)
    {
        if(!assertionsDisabled && !Invariant.holds(Ui.isUiThread()))
        {
            throw new AssertionError();
        }
        if(!assertionsDisabled && !Invariant.holds(kind.belongsTo(this)))
        {
            throw new AssertionError();
        }
        Iterator iterator = getNotifier().getListeners().iterator();
        while(iterator.hasNext()) 
        {
            BrowserListener listener1 = (BrowserListener)iterator.next();
            if(listener1.getKind() == kind)
            {
                listener1.itemChanged(event1);
            }
        }
    }

    protected void dispatchFavorites(BrowserCollection favorites)
    {
        if(!assertionsDisabled && !Invariant.holds(Ui.isUiThread()))
        {
            throw new AssertionError();
        }
        if(!assertionsDisabled && !Invariant.holds(favorites != null))
        {
            throw new AssertionError();
        }
        if(!assertionsDisabled && !Invariant.holds(favorites.belongsTo(this)))
        {
            throw new AssertionError();
        }
        Iterator iterator = getNotifier().getListeners().iterator();
        while(iterator.hasNext()) 
        {
            BrowserListener listener1 = (BrowserListener)iterator.next();
            // A global collection reaches every browser listener; otherwise only listeners of its
            // own kind get it. For example, a non-global KIND_2 collection reaches only KIND_2
            // listeners.
            if(favorites.isGlobal() || favorites.getKind() == listener1.getKind())
            {
                listener1.collectionChanged(favorites);
            }
        }
    }

    public void dispatchSelection(BrowserSelection selection)
    {
        if(!assertionsDisabled && !Invariant.holds(Ui.isUiThread()))
        {
            throw new AssertionError();
        }
        if(!assertionsDisabled && !Invariant.holds(selection != null))
        {
            throw new AssertionError();
        }
        if(!assertionsDisabled && !Invariant.holds(selection.belongsTo(this)))
        {
            throw new AssertionError();
        }
        Iterator iterator = getNotifier().getListeners().iterator();
        while(iterator.hasNext()) 
        {
            BrowserListener listener1 = (BrowserListener)iterator.next();
            // Only listeners whose kind matches the selection's kind get selectionChanged.
            if(selection.getKind() == listener1.getKind())
            {
                listener1.selectionChanged(selection);
            }
        }
    }

    protected void clearChanges()
    {
        if(!assertionsDisabled && !Invariant.holds(Ui.isUiThread()))
        {
            throw new AssertionError();
        }
        for(Iterator iterator = ((Iterable) listeners).iterator(); iterator.hasNext();)
        {
            LibrarySource listener1 = (LibrarySource)iterator.next();
            // Only flagged sources are reset. runIndexer calls this on the UI thread after an
            // aborted run.
            if(listener1.hasChanged())
            {
                listener1.setChanged(false);
            }
        }

    }

    public ManagerListener getListener()
    {
        return listener;
    }

    boolean isDeferred(LibrarySource listener1)
    {
        // True only while the source waits in the open batch. Once flushDeferred has cleared the
        // batch it returns false, even if indexing is still running.
        return pendingIndex != null && pendingIndex.contains(listener1);
    }

    // Queues a source for indexing; the first queued source schedules one flush for the whole batch.
    void registerDeferred(LibrarySource listener1, boolean reindex)
    {
        if(!assertionsDisabled && !Invariant.holds(Ui.isUiThread()))
        {
            throw new AssertionError();
        }
        // pending is read before the list is created, so only the call that opens a batch
        // schedules a flush. For example, with three calls before the flush, the first posts
        // flushDeferred and the other two only add.
        boolean pending = pendingIndex != null;
        if(pendingIndex == null)
        {
            pendingIndex = new ArrayList();
        }
        if(!assertionsDisabled && !Invariant.holds(!pendingIndex.contains(listener1)))
        {
            throw new AssertionError();
        }
        // A source may be queued only once per batch, and pendingReindex stays a subset of
        // pendingIndex.
        pendingIndex.add(listener1);
        if(reindex)
        {
            if(pendingReindex == null)
            {
                pendingReindex = new ArrayList();
            }
            if(!assertionsDisabled && !Invariant.holds(!pendingReindex.contains(listener1)))
            {
                throw new AssertionError();
            }
            pendingReindex.add(listener1);
        }
        if(!pending)
        {
            postDeferred(this::flushDeferred);
        }
    }

    private void flushDeferred()
    {
        if(!assertionsDisabled && !Invariant.holds(Ui.isUiThread()))
        {
            throw new AssertionError();
        }
        if(!assertionsDisabled && !Invariant.holds(pendingIndex != null))
        {
            throw new AssertionError();
        }
        // Both lists are captured before the fields are cleared, so the lambdas keep this batch
        // while a later registerDeferred opens a new one.
        final List index = pendingIndex;
        final List reindex = pendingReindex;
        // Posts one indexer task for each target that has at least one source. For example, with
        // three targets where only targets 0 and 2 have sources, two tasks are posted. tgtIndex
        // copies i because the lambdas need an effectively final value.
        for(int i = 0; i < IndexTargets.count(); i++)
        {
            final int tgtIndex = i;
            final List tgt = (List)((List<LibrarySource>) index).stream().filter(item -> item.getTarget(tgtIndex) != null).collect(Collectors.toList());
            if(!tgt.isEmpty())
            {
                postToMainThread(() -> runIndexer(tgtIndex, tgt, reindex));
            }
        }

        // The commit is posted after every indexer task of the batch and then handed to the UI
        // thread, because commitAll asserts that thread. It receives the whole batch, including
        // sources that had no target.
        postToMainThread(() -> Ui.invokeLater(() -> commitAll(index)));
        pendingIndex = null;
        pendingReindex = null;
    }

    /**
     * Commits each source of a finished batch, then reconciles the plugin libraries with the
     * registry. Commits therefore happen before plugins are added or removed. The browsers are then
     * told that the library changed.
     */
    private void commitAll(List listeners)
    {
        if(!assertionsDisabled && !Invariant.holds(Ui.isUiThread()))
        {
            throw new AssertionError();
        }
        LibrarySource listener1;
        // One commit per source, in batch order.
        for(Iterator iterator = listeners.iterator(); iterator.hasNext(); listener1.commit())
        {
            listener1 = (LibrarySource)iterator.next();
        }

        syncLibraries();
        dispatch(new BrowserEvent(this), true);
    }

    private void syncLibraries()
    {
        if(!assertionsDisabled && !Invariant.holds(Ui.isUiThread()))
        {
            throw new AssertionError();
        }
        // Runs in two passes. First, a plugin library is made for each registry entry whose file
        // is not present yet; then each plugin whose file no entry has is removed. Matches are
        // decided by File.equals.
        List available = LibraryRegistry.getInstance().getEntries();
        for(Iterator iterator = available.iterator(); iterator.hasNext();)
        {
            LibraryEntry library = (LibraryEntry)iterator.next();
            File path = library.getFile();
            if(findLibrary(path) == null)
            {
                insertPlugin(PluginLibrary.create(library.getName(), library.getKind(), path, library.getId(), true, true, this));
            }
        }

        // i advances only when nothing was removed, because a removal shifts the next plugin into
        // slot i. For example, with plugins A, B and C where B is gone: i=0 keeps A, i=1 removes
        // B, and C, now at index 1, is checked next.
        for(int i = 0; i < getPluginCount();)
        {
            PluginLibrary library1 = getPlugin(i);
            final File pathModel = library1.getFile();
            if(!((List<LibraryEntry>) available).stream().anyMatch(item -> item.getFile().equals(pathModel)))
            {
                removePluginAt(library1, i, true);
            } else
            {
                i++;
            }
        }

    }

    /**
     * Linear search by file equality; returns null when no plugin has that file.
     */
    private PluginLibrary findLibrary(File path)
    {
        Iterator iterator = getPlugins().iterator();
        while(iterator.hasNext()) 
        {
            PluginLibrary library1 = (PluginLibrary)iterator.next();
            if(library1.getFile().equals(path))
            {
                return library1;
            }
        }
        return null;
    }

    private void runIndexer(int targetIndex, List index, List reindex)
    {
        if(!assertionsDisabled && !Invariant.holds(isMainThread()))
        {
            throw new AssertionError();
        }
        // Runs one target's sources one after another under a single progress monitor. Each source
        // learns whether it is in the reindex list; a null list means none of them is.
        IndexTarget lt = IndexTargets.get(targetIndex);
        // Starts with zero permits and gets one release after indexing. The monitor is given this
        // semaphore and the thread, and any acquire on it waits until this run ends.
        final Semaphore indexerLock = new Semaphore(0);
        final Thread mainThread = Thread.currentThread();
        ProgressTask monitor = new IndexingProgress(this, Ui.getContext(), (new StringBuilder()).append("Indexing ").append(lt.getName()).toString(), mainThread, indexerLock);
        monitor.begin();
        // A one-element array, so the abort listener lambda can set a flag that this method then
        // reads.
        final boolean abort[] = new boolean[1];
        AbortListener abortListener = event -> abort[0] = true;
        AbortService.getInstance().addListener(abortListener);
        for(Iterator iterator = index.iterator(); iterator.hasNext();)
        {
            LibrarySource listener1 = (LibrarySource)iterator.next();
            listener1.index(targetIndex, reindex != null && reindex.contains(listener1), this, monitor);
        }

        AbortService.getInstance().removeListener(abortListener);
        // Change flags are cleared only when an abort arrived during the run. This is done through
        // invokeLater because clearChanges asserts the UI thread.
        Ui.invokeLater(() -> {
            if(abort[0])
            {
                clearChanges();
            }
        });
        indexerLock.release();
    }

    @Override
    public void checkInvariants()
        throws InvariantFailedException
    {
        super.checkInvariants();
        // Adds the rule that the device database is loaded. It is checked as an assertion, not by
        // throwing InvariantFailedException.
        if(!assertionsDisabled && !Invariant.holds(deviceDatabase.isLoaded()))
        {
            throw new AssertionError();
        } else
        {
            return;
        }
    }

    @Override
    public SampleLocation newSampleFolder(String folderName, String folderPath, boolean indexable)
    {
        // The factory's indexable argument becomes both editable flags of the new folder. The
        // collection and folder factories below do the same.
        return addSampleFolder(folderName, folderPath, indexable);
    }

    @Override
    public FolderCollection newCollection(String collectionName, String collectionPath, boolean indexable)
    {
        return addCollection(collectionName, collectionPath, indexable);
    }

    @Override
    public Folder newFolder(String folderName, String folderPath, boolean indexable)
    {
        return addFolder(folderName, folderPath, indexable);
    }

    static void refresh(ProjectManager project)
    {
        // Package-level entry point to the private refreshIfNeeded.
        project.refreshIfNeeded();
    }

    /**
     * The template library of the installed packages, as registered among the sources; null
     * until registerPackages has run.
     */
    public TemplateSource getRootFolder()
    {
        for(Object source : getSources())
        {
            if(source instanceof TemplateSource)
            {
                return (TemplateSource)source;
            }
        }
        return null;
    }

    /**
     * The user's library, as registered among the sources; null until registerUserLibrary has
     * run.
     */
    public UserLibrarySource getUserFolder()
    {
        for(Object source : getSources())
        {
            if(source instanceof UserLibrarySource)
            {
                return (UserLibrarySource)source;
            }
        }
        return null;
    }

    /** The project manager the application created; null before it is created. */
    public static ProjectManager getCurrent()
    {
        return instance;
    }

    /**
     * Tells the library sources about an entry again: its directory changed (a rescan) or, when
     * changed is false, was added.
     */
    public void update(final LibraryEntryBase entry, final boolean changed)
    {
        // Sources receive the entry's directory, not the entry.
        final File directory = entry.getDirectory();
        if(changed)
        {
            fileChanged(directory);
        }
        else
        {
            fileAdded(directory);
        }
    }

    private PresetFile presetFile;

    /**
     * The document of this library's packaged presets folder, opened under the "Packages" prefix on
     * first use and kept.
     */
    public PresetFile getPresetFile()
    {
        if(presetFile == null)
        {
            File presetsDir = new File((new StringBuilder()).append(packagesPath).append(File.separator).append(ContentType.PRESETS.getFolderName()).toString());
            presetFile = PresetFile.open("Packages", presetsDir, this);
        }
        return presetFile;
    }

    private final DocumentFileCodec codec = new DocumentFileCodec();

    /** The codec that writes the manager's documents and device states as bytes. */
    public DocumentFileCodec getSerializer()
    {
        return codec;
    }

    /** The codec that reads documents back from their bytes (the same one that writes them). */
    public DocumentFileCodec getFileFactory()
    {
        return codec;
    }

    /**
     * The document whose content the manager's files hold, as the browser's content kinds read it:
     * the content of each kind the manager lists; made when first asked for.
     */
    private ContentDocument contentDocument;

    @Override
    public ContentDocument getDocument()
    {
        if(contentDocument == null)
        {
            contentDocument = new LibraryDocument(this);
        }
        return contentDocument;
    }

    /** The manager itself: the application's invariant check (oSo.BoG) covers it. */
    @Override
    public ProjectBase2 DNg()
    {
        return this;
    }

    /** Deletes the file and tells the library sources that its folder changed. */
    @Override
    public void deleteFile(File file)
    {
        // Only a successful delete of a file with a parent folder notifies. fileChanged asserts
        // the UI thread, so a delete through this method must run there.
        if(file.delete() && file.getParentFile() != null)
        {
            fileChanged(file.getParentFile());
        }
    }

    @Override
    public AudioFileHandle createAudioFileHandle(final String backingFileName, final String name, final boolean option)
    {
        // The backing name goes through resolveBackingFile; name and option are kept only in the
        // ManagedFile.
        return new ManagedFile(resolveBackingFile(backingFileName), name, option);
    }

    @Override
    public SampleFile createSampleFile(final String backingFileName, final String name, final boolean option)
    {
        // name and option are not used here; only the resolved file reaches the sample file.
        return SampleFile.fromLocation(new com.drarovan.flt.document.file.LocalFileLocation(resolveBackingFile(backingFileName)));
    }

    @Override
    public ProjectFile createProjectFile(final String backingFileName, final String name, final boolean option)
    {
        return new ManagedFile(resolveBackingFile(backingFileName), name, option);
    }

    /** A backing file name as a file: an absolute one as it is, any other under the data folder. */
    private File resolveBackingFile(final String backingFileName)
    {
        final File file = new File(backingFileName);
        // Relative names go under dataDir, but stay relative when dataDir is null. For example,
        // a.wav with dataDir /d gives /d/a.wav, while /x/a.wav stays as it is.
        return file.isAbsolute() || dataDir == null ? file : new File(dataDir, backingFileName);
    }

    /** A file the manager made: its backing file, the name it is shown under and its option flag. */
    static final class ManagedFile implements AudioFileHandle, ProjectFile
    {
        private final File file;
        private final String name;
        private final boolean option;

        ManagedFile(final File file, final String name, final boolean option)
        {
            this.file = file;
            this.name = name;
            this.option = option;
        }

        @Override
        public String toString()
        {
            // For example, name Kick, path /d/k.wav and option true give "Kick (/d/k.wav,
            // option)"; with option false the result is "Kick (/d/k.wav)".
            return name + " (" + file.getPath() + (option ? ", option)" : ")");
        }
    }
}
