package unnamed;

import com.drarovan.flt.document.file.FileCallback;
import com.drarovan.flt.document.file.LocalFileLocation;
import com.drarovan.ramona.core.CopyMode;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.GroupRegistry;
import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public abstract class AbstractFileCache
{
    public AbstractFileCache(final unnamed.Owner2 source, final boolean wrapValues, final int maxEntries, final long expiryMillis)
    {
        this.source = source;
        this.wrapValues = wrapValues;
        this.maxEntries = maxEntries;
        this.expiryMillis = expiryMillis;
    }

    public AbstractFileCache(final unnamed.Owner2 source, final boolean wrapValues, final int maxEntries)
    {
        this(source, wrapValues, maxEntries, 0);
    }

    public unnamed.Owner2 getSource()
    {
        return source;
    }

    public static AbstractFileCache forType(final unnamed.FileType2 fileType)
    {
        if (fileType == unnamed.TextFileType.getInstance())
            return UndoRegistry.createTextCache();

        if (fileType == unnamed.PlainFileType.getInstance())
            return UndoRegistry.createPlainCache();

        if (fileType instanceof unnamed.Vst2Format)
            return UndoRegistry.createDirectoryCache();

        if (fileType instanceof unnamed.DocumentFileType)
            return UndoRegistry.createDocumentCache();

        if (fileType == unnamed.DevicePresetFileType.getInstance())
            return UndoRegistry.createPresetCache();

        if (fileType == unnamed.ToolFileType.getInstance())
            return UndoRegistry.createToolCache();

        if (fileType == unnamed.SampleFileType.getInstance())
            return UndoRegistry.createSampleCache();

        if (fileType == unnamed.ProjectFileType.getInstance())
            return UndoRegistry.createProjectCache();

        if (fileType instanceof unnamed.ImageFileType)
            return UndoRegistry.createImageCache();

        if (fileType == unnamed.UheFilePresetType.getInstance())
            return UndoRegistry.createUhePresetCache();

        if (fileType instanceof unnamed.WavFileType)
            return UndoRegistry.createWavCache();

        if (fileType instanceof unnamed.SettingsFileType)
            return UndoRegistry.createSettingsCache();

        if (fileType instanceof unnamed.ProjectSettingsFileType)
            return UndoRegistry.createSettingsCache();

        if (fileType instanceof unnamed.MidiFileType)
            return UndoRegistry.createMidiCache();

        if (fileType instanceof unnamed.ContentType || fileType == unnamed.MediaFileType.getInstance())
            return UndoRegistry.createMediaCache();

        if (fileType == unnamed.BinaryFileType.getInstance())
            return UndoRegistry.createBinaryCache();

        if (fileType instanceof unnamed.ModulatorFileType)
        {
            return UndoRegistry.createContainerCache();
        }

        // Only a modulator type with no earlier match reaches this branch; earlier checks use
        // identity on singletons or instanceof, so the order of the checks decides which cache a
        // type gets.
        if (fileType instanceof unnamed.DrarovanModuleFormat)
        {
            return UndoRegistry.createArchiveCache();
        }

        // A null result means the type has no cache; callers have to handle it.
        return null;
    }

    /**
     * Completely forget all remembered files.
     */
    public void clearAll()
    {
        synchronized (entries)
        {
            // Every cached value is disposed before the map is cleared, and the whole clear runs
            // under the entries lock.
            for (Map.Entry<LocalFileLocation, CacheEntry> entry : entries.entrySet())
            {
                LocalFileLocation location = entry.getKey();
                disposeValue(location, entry.getValue().value);
            }

            entries.clear();
        }
    }

    /**
     * Forgets all remembered files when the application stops.
     */
    public void shutdown()
    {
        clearAll();
    }

    public void requestLoad(final LocalFileLocation fileLocation, final FileCallback callback)
    {
        assert DebugChecks.check(fileLocation != null);

        CacheEntry entry = null;

        // Check whether its in the cache
        synchronized (entries)
        {
            entry = entries.get(fileLocation);

            if (entry != null)
            {
                // Update the last access time
                entry.lastAccess = System.currentTimeMillis();
            }
        }

        // A cached value is used only if the file's modification time and its length are both
        // unchanged. Otherwise the load falls through to an asynchronous task.
        if (entry != null && entry.lastModified == fileLocation.getFile().lastModified() && entry.length == fileLocation
                .getFile().length())
        {
            if (callback != null)
                notifyLoaded(callback, entry.value, fileLocation);
        }
        else
        {
            synchronized (loadTasks)
            {
                LoadTask3 task = loadTasks.get(fileLocation);
                // At most one task runs per location; later requests just add their callbacks to
                // the task already running.
                if (task == null)
                {
                    task = new LoadTask3(this, fileLocation);
                    loadTasks.put(fileLocation, task);
                    task.start();
                }

                if (callback != null)
                    task.addCallback(callback);
            }
        }
    }

    protected final void notifyLoaded(final FileCallback callback, final Object value, final LocalFileLocation source)
    {
        assert DebugChecks.check(callback != null);
        assert DebugChecks.check(value != null);
        assert DebugChecks.check(source != null);

        deliver(callback, postProcess(value), source);
    }

    protected Object postProcess(final Object value)
    {
        Object processed = value;

        if (wrapValues)
        {
            // With wrapValues set, every caller receives its own deep copy, registered as a new
            // group. The cached value has to be a Group, or the cast fails.
            Group group = ((Group) value).copy(CopyMode.DEEP);
            GroupRegistry.register(group);
            processed = group;
        }
        return processed;
    }

    protected final void notifyFailed(final FileCallback callback, final Exception e, final LocalFileLocation source)
    {
        callback.onFailure(source, e);
    }

    public final Object load(final File file) throws IOException
    {
        return get(new LocalFileLocation(file));
    }

    public Object get(final LocalFileLocation location) throws IOException
    {
        // get returns the post-processed value, while preload only fills the cache and returns
        // nothing.
        return postProcess(loadCached(location));
    }

    public void preload(final LocalFileLocation location) throws IOException
    {
        loadCached(location);
    }

    /**
     * Load the file at the given location, using the cache if possible.
     *
     * @param location the location
     * @return the loaded file value
     * @throws IOException if something went wrong during file loading
     */
    protected final Object loadCached(final LocalFileLocation location) throws IOException
    {
        assert DebugChecks.check(location != null);

        // The file's stats are read before the load and stored with the entry, so a write that
        // happens during the load makes the entry look stale the next time.
        final long lastModified = location.getFile().lastModified();
        final long length = location.getFile().length();

        // Check whether its in the cache
        synchronized (entries)
        {
            final CacheEntry entry = entries.get(location);

            if (entry != null)
            {
                if (entry.lastModified == lastModified && entry.length == length)
                {
                    // Update the last access time
                    entry.lastAccess = System.currentTimeMillis();

                    return entry.value;
                }

                // Decache stuff that has changed
                entries.remove(location);
                // Changed files are disposed while the entries lock is still held, so disposeValue
                // runs under that lock.
                disposeValue(location, entry.value);
            }
        }

        // Retrieve or construct a locking object. This will allow many threads to load different files
        Object lock;
        synchronized (loadingLocks)
        {
            lock = loadingLocks.get(location);
            if (lock == null)
            {
                lock = new Object();
                loadingLocks.put(location, lock);
            }
        }

        // One lock object per location lets different files load in parallel while concurrent
        // loads of the same file wait for one another.
        synchronized (lock)
        {
            // Another thread may have loaded it while we waited on the lock
            synchronized (entries)
            {
                // This second check happens under the per-location lock, so a thread that waited
                // does not load the file again. It does not compare lastModified or length, so a
                // value cached by the other thread is returned as is.
                final CacheEntry entry = entries.get(location);

                if (entry != null)
                    return entry.value;
            }

            final Object value = loadValue(location);
            assert DebugChecks.check(value != null);

            // With maxEntries of zero or less, nothing is cached, and every call loads the file
            // again.
            if (maxEntries > 0)
            {
                // Cache it
                synchronized (entries)
                {
                    // Check whether we are full; if so, evict the least recently used entry
                    while (entries.size() >= maxEntries)
                        evictOldest();

                    entries.put(location, new CacheEntry(value, lastModified, length));
                    // Despite its name, this hook runs right after an entry is added, with the
                    // lock on entries still held, so an override must not block or take other
                    // cache locks.
                    onEntryRemoved(location, value);
                }

                // Expiry is scheduled only for values that were cached, and only when expiryMillis
                // is positive. The two-argument constructor passes 0, which turns expiry off.
                if (expiryMillis > 0)
                {
                    final ExpiryTask expiry = new ExpiryTask(this, location);
                    Scheduler2.getInstance().schedule(expiry, expiryMillis);
                }
            }

            // Remove the lock again from the map
            synchronized (loadingLocks)
            {
                // The lock is removed only on success; if loadValue throws, the lock object stays
                // in the map and is reused by the next load of that location.
                loadingLocks.remove(location);
            }

            return value;
        }
    }

    private void evictOldest()
    {
        Map.Entry<LocalFileLocation, CacheEntry> oldest = null;

        for (Map.Entry<LocalFileLocation, CacheEntry> entry : entries.entrySet())
            if (oldest == null || entry.getValue().lastAccess < oldest.getValue().lastAccess)
                oldest = entry;

        assert DebugChecks.check(oldest != null);
        // Eviction goes through remove, which disposes the evicted value. This is re-entrant on
        // the entries lock, which the caller already holds.
        remove(oldest.getKey());
    }

    /**
     * Subclasses can override this to react to a newly cached entry. This method is called right after the entry was put into the cache, while
     * the lock on {@link #entries} is held.
     *
     * @param location The location of the entry
     * @param value    the value of the entry
     */
    protected void onEntryRemoved(final LocalFileLocation location, final Object value)
    {

    }

    /**
     * Subclasses can override this to customize the entry removal process. This method is invoked whenever an entry is dropped from the cache; by
     * default it calls {@link Disposable#dispose()} on disposable values.
     *
     * @param location The location of the entry
     * @param value    the value of the entry
     */
    protected void disposeValue(final LocalFileLocation location, final Object value)
    {
        if (value instanceof Disposable)
        {
            ((Disposable) value).dispose();
        }
    }

    /**
     * Remove the entry for a certain file.
     *
     * @param location The file location to remove.
     */
    public void remove(final LocalFileLocation location)
    {
        assert DebugChecks.check(location != null);

        CacheEntry entry = null;

        synchronized (entries)
        {
            // The caller must pass a location that is currently cached; when assertions are off, a
            // missing key is silently ignored.
            assert DebugChecks.check(entries.containsKey(location));
            entry = entries.remove(location);

            assert DebugChecks.check(entry != null);
        }

        if (entry != null)
            disposeValue(location, entry.value);
    }

    /**
     * Actually load the value of a file.
     *
     * @param location the location
     * @return The loaded value
     */
    protected abstract Object loadValue(final LocalFileLocation location) throws IOException;

    /**
     * Remove the finished load task for a location.
     *
     * @param location the location of the item
     */
    void onTaskDone(final LocalFileLocation location)
    {
        assert DebugChecks.check(location != null);

        synchronized (loadTasks)
        {
            assert DebugChecks.check(loadTasks.containsKey(location));
            loadTasks.remove(location);
        }
    }

    protected void deliver(final FileCallback callback, final Object value, final LocalFileLocation location)
    {
        assert DebugChecks.check(callback != null);
        assert DebugChecks.check(value != null);
        assert DebugChecks.check(location != null);

        callback.onSuccess(value, location);
    }

    private final unnamed.Owner2 source;
    private final boolean wrapValues;
    private final Map<LocalFileLocation, CacheEntry> entries = new HashMap<>();
    private final Map<LocalFileLocation, Object> loadingLocks = new HashMap<>();
    private final Map<LocalFileLocation, unnamed.LoadTask3> loadTasks = new HashMap<>();

    private final int maxEntries;
    private final long expiryMillis;
}
