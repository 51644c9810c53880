/*
 * Caches audio analyses for input files under one directory, keyed by the encoded hash of the file
 * plus an optional sub-path. The constructor wipes the directory unless its "version" file holds
 * at least 2, then recreates it. getOrAnalyze first checks a map of weak references, then
 * serialises creation per key through a lock kept in a shared map, so callers racing on one key
 * wait and recheck before creating. tryAcquireLock and releaseLock let cleanup claim a key while
 * no analysis for it is live. Pending analyses are held strongly by directory until updateEntryKey
 * moves them into the weak map, and an insert by getOrAnalyze that leaves the map size a multiple
 * of 10 schedules a cleanup.
 */
package com.drarovan.flt.sample_analysis;

import com.drarovan.base.io.CouldNotDeleteDirectoryException;
import com.drarovan.base.io.FileLengthWriter;
import com.drarovan.base.io.FileUtils2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import com.drarovan.flt.document.file.LocalFileLocation;
import unnamed.ByteEncoder;
import unnamed.Owner2;
import unnamed.PositionBase;
import unnamed.SampleAnalysisFlags;
import unnamed.Store;

public class AnalysisCache
{
    public AnalysisCache(Owner2 host, File dir, PositionBase hasher, Store sampleStore, Store dataStore, File inputFile)
    {
        assert  SampleAnalysisFlags.verify(host != null);
        assert  SampleAnalysisFlags.verify(dir != null);
        assert  SampleAnalysisFlags.verify(hasher != null);
        assert  SampleAnalysisFlags.verify(sampleStore != null);
        assert  SampleAnalysisFlags.verify(dataStore != null);
        assert  SampleAnalysisFlags.verify(inputFile.isFile());
        this.host = host;
        this.directory = dir;
        this.inputFile = inputFile;
        this.sampleStore = sampleStore;
        this.dataStore = dataStore;
        // Stays 0 when the version file is missing, unreadable or too short, so any of these
        // counts as an outdated layout.
        int cacheVersion = 0;
        final File versionFile = new File(this.directory, "version");
        try
        {
            InputStream in = new FileInputStream(versionFile);
            try
            {
                cacheVersion = FileLengthWriter.readInt(in);
            }
            catch (IOException ignored)
            {
            }
            finally
            {
                try
                {
                    in.close();
                }
                catch (IOException ignored)
                {
                }
            }
        }
        catch (FileNotFoundException ignored)
        {
        }
        // Any version below 2, such as 0 from a missing file, deletes the whole directory tree; a
        // failed delete is ignored and the old contents remain, while versions above 2 keep the
        // directory as it is.
        if (cacheVersion < 2)
        {
            try
            {
                FileUtils2.deleteDirectory(this.directory);
            }
            catch (CouldNotDeleteDirectoryException ignored)
            {
            }
        }
        // Recreated here because the delete above may have removed it; mkdirs also creates missing
        // parent directories.
        this.directory.mkdirs();
        // Writes 2 only when no version file exists, which is the case after a successful delete;
        // a version file that survived a failed delete is left unchanged.
        if (!versionFile.exists() && cacheVersion != 2)
        {
            try
            {
                FileOutputStream out = new FileOutputStream(versionFile);
                try
                {
                    FileLengthWriter.writeInt(out, 2);
                }
                catch (IOException ignored)
                {
                }
                finally
                {
                    try
                    {
                        out.close();
                    }
                    catch (IOException ignored)
                    {
                    }
                }
            }
            catch (FileNotFoundException ignored)
            {
            }
        }
        this.hasher = hasher;
    }

    public Owner2 getHost()
    {
        return host;
    }

    public File getDirectory()
    {
        return directory;
    }

    /**
     * The three cleanup settings are copied into each CacheCleaner when scheduleCleanup starts
     * one, so a change affects only cleaners started later.
     */
    public void setCleanupDelay(long cleanupDelay)
    {
        this.cleanupDelay = cleanupDelay;
    }

    public void setCleaningEnabled(boolean cleaningEnabled)
    {
        this.cleaningEnabled = cleaningEnabled;
    }

    public void setMaxAge(long maxAge)
    {
        this.maxAge = maxAge;
    }

    public Store getSampleStore()
    {
        return sampleStore;
    }

    public Store getDataStore()
    {
        return dataStore;
    }

    public PositionBase getHasher()
    {
        return hasher;
    }

    public File getInputFile()
    {
        return inputFile;
    }

    /**
     * Builds the map key from the ByteEncoder form of the hash, followed by "-" and the sub-path
     * when one is given; an encoded hash "ab12" with sub-path "kick" gives "ab12-kick", and with a
     * null or empty sub-path just "ab12".
     */
    private String computeKey(byte[] hash, String subPath) {
        String key = ByteEncoder.encode(hash);
        if (subPath != null && !subPath.isEmpty()) {
            key = key + "-" + subPath;
        }
        return key;
    }

    public AudioAnalysis getOrAnalyze(LocalFileLocation fileLocation) throws IOException
    {
        assert  SampleAnalysisFlags.verify(fileLocation != null);
        assert  SampleAnalysisFlags.check(!host.isDisposed());
        byte[] hash = hasher.hash(fileLocation.getFile());
        final String hashStr = ByteEncoder.encode(hash);
        final String key = computeKey(hash, fileLocation.getSubPath());
        AudioAnalysis entry;
        // Fast path without the per-key lock: a live reference is returned at once, and a cleared
        // one is dropped so the map keeps no dead keys.
        synchronized (entries)
        {
            final WeakReference<AudioAnalysis> entryReference = entries.get(key);
            if (entryReference != null)
            {
                entry = entryReference.get();
                if (entry != null)
                {
                    return entry;
                }
                entries.remove(key);
            }
        }
        boolean acquiredLock = false;
        final File dir = resolveCacheFile(hashStr, fileLocation.getSubPath());
        boolean performedCleanup = false;
        // The modification time is read before waiting on the lock and handed to
        // AudioAnalysis.create.
        final long inputFileModTime = fileLocation.openFileSystem().getLastModified();
        Lock lock;
        // Reuses the lock of a caller already working on this key; only the caller that put a new
        // lock into the map (acquiredLock) removes it again.
        synchronized (locks)
        {
            lock = locks.get(key);
            if (lock == null)
            {
                acquiredLock = true;
                lock = new ReentrantLock();
                locks.put(key, lock);
            }
        }

              // Blocks while another caller holding this key's lock is creating the analysis.
              lock.lock();
        // Second check after locking: the caller that held the lock may have stored the analysis
        // meanwhile, and that one is returned instead of analysing again.
        synchronized (entries)
        {
            final WeakReference<AudioAnalysis> entryReference = entries.get(key);
            if (entryReference != null)
            {
                entry = entryReference.get();
                if (entry != null)
                {
                    // release the per-key lock before handing out the existing entry
                    if (acquiredLock)
                    {
                        synchronized (locks)
                        {
                            locks.remove(key);
                        }
                    }
                    lock.unlock();
                    return entry;
                }
                entries.remove(key);
            }
        }
        try
        {
        // create runs while the per-key lock is held, so callers sharing this lock wait rather
        // than duplicate the work.
        entry = AudioAnalysis.create(this, dir, hash, inputFileModTime, fileLocation);
        synchronized (entries)
        {
            entries.put(key, new WeakReference<AudioAnalysis>(entry));
            // Counts the map after the insert: going from 9 to 10 entries, or from 19 to 20, flags
            // a cleanup, which is started only after the lock is released.
            if (entries.size() % 10 == 0) {
                performedCleanup = true;
            }
        }
        }
        finally
        {
              // Runs on success and when create throws, so the lock is always unlocked and, if
              // this call created it, removed from the map.
              if (acquiredLock) {
                  synchronized (locks) {
                      locks.remove(key);
                  }
              }
              lock.unlock();
        }
        if (performedCleanup)
        {
            scheduleCleanup();
        }
        assert  SampleAnalysisFlags.verify(entry != null);
        return entry;
    }

    /**
     * Starts at most one CacheCleaner until clearCleanupPending resets the flag; calls in between
     * start nothing. The flag is tested and set under stateLock, so two racing calls start a
     * single cleaner.
     */
    public void scheduleCleanup()
    {
        boolean start = false;
        synchronized (stateLock)
        {
            if (!cleanupPending)
            {
                cleanupPending = true;
                start = true;
            }
        }
        assert  SampleAnalysisFlags.verify(cleanupPending);
        if (start)
        {
            final CacheCleaner cleaner = new CacheCleaner(this, cleanupDelay, cleaningEnabled, maxAge);
            cleaner.start();
        }
    }

    /**
     * Counterpart to scheduleCleanup; after it, the next scheduleCleanup starts a new cleaner.
     */
    void clearCleanupPending()
    {
        synchronized (stateLock)
        {
            assert  SampleAnalysisFlags.verify(cleanupPending);
            cleanupPending = false;
        }
    }

    /**
     * Lays out entries as directory/hash, or directory/hash/subPath when a sub-path is given; hash
     * "ab12" with sub-path "kick" gives directory/ab12/kick.
     */
    public File resolveCacheFile(String hash, String subPath)
    {
        File file = new File(directory, hash);
        if (subPath != null && !subPath.isEmpty()) {
            file = new File(file, subPath);
        }
        return file;
    }

    /**
     * Hands the location and listener to a new AnalysisJob and starts it; the outcome reaches the
     * listener through that job, not through a return value.
     */
    public void requestAnalysis(final LocalFileLocation fileLocation, AnalysisListener listener)
    {
        assert  SampleAnalysisFlags.verify(fileLocation != null);
        assert  SampleAnalysisFlags.check(listener != null);
        final AnalysisJob job = new AnalysisJob(this, fileLocation, listener);
        job.start();
    }

    /**
     * Keeps one pending analysis per directory: the first call creates it with the given channel
     * count and onset algorithm, and later calls for the same directory get that instance back
     * with their arguments ignored.
     */
    public AudioAnalysis getOrCreateEntry(File dir, int channelCount, int onsetAlgorithm)
    {
        final AudioAnalysis entry;
        synchronized (pendingEntries)
        {
            entry = pendingEntries.get(dir);
            if (entry == null)
            {
                AudioAnalysis newEntry = AudioAnalysis.createPending(this, dir, channelCount, onsetAlgorithm);
                pendingEntries.put(dir, newEntry);
                return newEntry;
            }
            return entry;
        }
    }

    /**
     * Moves an entry from the strong pending map into the weak entries map, after which it stays
     * cached only while something else references it. The new key is the last name component of
     * the entry's directory, which equals the encoded hash when resolveCacheFile was given no
     * sub-path.
     */
    protected void updateEntryKey(AudioAnalysis entry, File pendingDir)
    {
        final AudioAnalysis removed;
        synchronized (pendingEntries)
        {
            removed = pendingEntries.remove(pendingDir);
        }
        assert  SampleAnalysisFlags.verify(removed == entry);
        synchronized (entries)
        {
            final String key = entry.getDirectory().getName();
            entries.put(key, new WeakReference<AudioAnalysis>(entry));
        }
    }

    /**
     * Lets cleanup claim a key only while no analysis for it is live and no lock exists for it. On
     * true the caller holds a new lock for the key and must pass the key to releaseLock; false
     * means the key is busy.
     */
    boolean tryAcquireLock(String key)
    {
        assert  SampleAnalysisFlags.verify(cleanupPending);
        boolean checkLock = false;
        synchronized (entries)
        {
            WeakReference<AudioAnalysis> entryReference = entries.get(key);
            if (entryReference == null || entryReference.get() == null)
            {
                checkLock = true;
            }
        }
        if (!checkLock)
        {
            return false;
        }
        final Lock lock;
        synchronized (locks)
        {
            if (locks.get(key) != null)
            {
                return false;
            }
            lock = new ReentrantLock();
            locks.put(key, lock);
        }
        lock.lock();
        boolean acquired = true;
        // Recheck after locking, since getOrAnalyze may have stored an entry between the first
        // check and now; in that case the lock is dropped and false is returned.
        synchronized (entries)
        {
            WeakReference<AudioAnalysis> entryReference = entries.get(key);
            if (entryReference != null && entryReference.get() != null)
            {
                acquired = false;
                synchronized (locks)
                {
                    locks.remove(key);
                }
                lock.unlock();
            }
        }
        return acquired;
    }

    /**
     * Removes the key's lock from the map before unlocking it, so getOrAnalyze callers arriving
     * afterwards create a fresh lock.
     */
    void releaseLock(String key)
    {
        assert  SampleAnalysisFlags.verify(cleanupPending);
        Lock l;
        synchronized (locks)
        {
            l = locks.remove(key);
        }
        assert  SampleAnalysisFlags.verify(l != null);
        l.unlock();
    }

    /**
     * Each pool has no core threads and an unbounded queue, so tasks are never rejected.
     * ThreadPoolExecutor adds threads beyond the core size only when the queue is full, so queued
     * tasks run one at a time on a single worker that ends after 5 seconds idle.
     */
    final Executor analysisPool = new ThreadPoolExecutor(0, 3, 5, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
    final Executor cleanupPool =  new ThreadPoolExecutor(0, 3, 5, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
    final Executor ioPool =  new ThreadPoolExecutor(0, 3, 5, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());

    private final Owner2 host;
    private final File directory;
    private final PositionBase hasher;
    /**
     * Weak references let an analysis be garbage collected once callers drop it; getOrAnalyze and
     * tryAcquireLock treat a cleared reference like a missing one. All access synchronizes on the
     * map itself.
     */
    private final Map<String, WeakReference<AudioAnalysis>> entries = new HashMap<String, WeakReference<AudioAnalysis>>();
    /**
     * Strong references keyed by target directory, holding analyses until updateEntryKey moves
     * them.
     */
    private final Map<File, AudioAnalysis> pendingEntries = new HashMap<File, AudioAnalysis>();
    private final Store sampleStore;
    private final Store dataStore;
    private final File inputFile;
    /**
     * Holds a lock per key while a getOrAnalyze call or a cleanup works on it; guarded by
     * synchronizing on the map.
     */
    private final Map<String, Lock> locks = new HashMap<String, Lock>();
    /**
     * Guarded by stateLock; true from scheduleCleanup until clearCleanupPending.
     */
    private boolean cleanupPending;
    private long cleanupDelay = 5000;
    private boolean cleaningEnabled = true;
    private long maxAge = 10000;
    private final Object stateLock = new Object();

    /** The analysis of the file: the live one if still referenced, otherwise a new one. */
    public SampleAnalysis analyze(LocalFileLocation fileLocation) throws IOException
    {
        // Same result as getOrAnalyze, returned through the SampleAnalysis type.
        return getOrAnalyze(fileLocation);
    }
}
