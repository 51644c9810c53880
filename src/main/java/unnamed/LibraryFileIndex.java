/*
 * Indexes master files by the lookup keys of their entries, so that a file can be mapped to the
 * entry and location that cover it. Three maps share one lock, the entriesByFile map. pathIndex
 * maps each key to its entries, entriesByFile maps a source file to its master file, and
 * fileByEntry maps the master file back. register replaces any earlier registration for the same
 * file. findByFile picks the closest covering location for a file. allFiles lists locations with
 * nested ones folded into their ancestors.
 */
package unnamed;

import com.drarovan.base.io.FileUtils2;
import com.drarovan.flt.library.metadata.master.MasterEntry;
import com.drarovan.flt.library.metadata.master.MasterFile;
import com.drarovan.flt.library.metadata.master.MasterLocation;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class LibraryFileIndex implements MetadataResolver {
    private static final LibraryFileIndex INSTANCE = new LibraryFileIndex();
    /**
     * Maps a lookup key to the list of entries that carry it. A key is dropped once its list is
     * empty.
     */
    private final Map pathIndex = new HashMap();
    private final Map entriesByFile = new HashMap();
    /**
     * Reverse of entriesByFile, used to recover the source file for the master file of a chosen
     * entry.
     */
    private final Map fileByEntry = new HashMap();

    public static LibraryFileIndex getInstance() {
        assert AssertionHelper.check(INSTANCE != null);
        return INSTANCE;
    }

    private LibraryFileIndex() {
    }

    /**
     * Returns null when the cache file has no backing File.
     */
    public MetadataFileKey findFor(CacheFile cacheFile) {
        File file = cacheFile.getFile();
        if (file != null) {
            return this.findByFile(file);
        }
        return null;
    }

    public MetadataFileKey findByFile(File file) {
        MetadataFileKey metadataFileKey = null;
        // Only entries registered under this file's lookup key are considered. If there are none,
        // null is returned.
        String key = FileUtils2.getLookupKey(file);
        Map map = this.entriesByFile;
        synchronized (map) {
            List list = (List)this.pathIndex.get(key);
            if (list == null) {
                return null;
            }
            metadataFileKey = this.pickBest(file, list);
        }
        return metadataFileKey;
    }

    /**
     * Picks the entry whose location contains the given file most closely; on equal locations a preferred
     * master file wins.
     */
    private MetadataFileKey pickBest(File file, List list) {
        MasterEntry best = null;
        MasterLocation bestLocation = null;
        File bestFile = null;
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            MasterEntry entry = (MasterEntry)iterator.next();
            Iterator locationIterator = entry.getLocations().iterator();
            while (locationIterator.hasNext()) {
                MasterLocation location = (MasterLocation)locationIterator.next();
                File locationFile = location.getFile();
                // Locations that are not ancestors of the file are skipped. A location that lies
                // inside the current bestFile replaces it. An equal location replaces it only when
                // the new entry's master file is preferred and the current one's is not. For
                // example, with candidates /a and /a/b for /a/b/c.wav, /a/b wins whichever comes
                // first.
                if (!FileUtils2.isAncestor(locationFile, file)) continue;
                if (best == null) {
                    best = entry;
                    bestLocation = location;
                    bestFile = locationFile;
                    continue;
                }
                if (locationFile.equals(bestFile)) {
                    if (!entry.getMasterFile().isPreferred() || best.getMasterFile().isPreferred()) continue;
                    best = entry;
                    bestLocation = location;
                    bestFile = locationFile;
                    continue;
                }
                if (!FileUtils2.isAncestor(bestFile, locationFile)) continue;
                best = entry;
                bestLocation = location;
                bestFile = locationFile;
            }
        }
        if (best == null) {
            return null;
        }
        MasterFile masterFile = best.getMasterFile();
        // The source file comes from fileByEntry, which register fills together with pathIndex
        // under the same lock.
        File sourceFile = (File)this.fileByEntry.get(masterFile);
        assert (AssertionHelper.check(sourceFile != null));
        return new MetadataFileKey(sourceFile, best, bestLocation);
    }

    public void register(File file, MasterFile masterFile) {
        assert (AssertionHelper.check(masterFile.getEntryCount() > 0));
        // Without library support nothing is indexed, and the call returns at once.
        if (!LibrarySupport.isAvailable()) {
            return;
        }
        Map map = this.entriesByFile;
        synchronized (map) {
            // Any earlier registration of the same file is removed first, so re-registering leaves
            // no stale entries under old keys.
            this.unregister(file);
            for (MasterEntry entry : (List<MasterEntry>) masterFile.getEntries()) {
                for (String key : entry.getLookupKeys()) {
                    List entries = (List)this.pathIndex.get(key);
                    if (entries == null) {
                        entries = new ArrayList(2);
                        this.pathIndex.put(key, entries);
                    }
                    entries.add(entry);
                }
            }
            this.entriesByFile.put(file, masterFile);
            this.fileByEntry.put(masterFile, file);
        }
    }

    private void unregister(File file) {
        Map map = this.entriesByFile;
        synchronized (map) {
            // Removing a file that was never registered does nothing.
            MasterFile masterFile = (MasterFile)this.entriesByFile.remove(file);
            if (masterFile != null) {
                this.fileByEntry.remove(masterFile);
                for (MasterEntry entry : (List<MasterEntry>) masterFile.getEntries()) {
                    for (String key : entry.getLookupKeys()) {
                        List list = (List)this.pathIndex.get(key);
                        assert (AssertionHelper.check(list != null));
                        list.remove(entry);
                        // Empty key lists are removed, so the key disappears from pathIndex once
                        // it has no entries.
                        if (!list.isEmpty()) continue;
                        this.pathIndex.remove(key);
                    }
                }
            }
        }
    }

    /**
     * The result list is built while the lock is held, and callers receive a new list.
     */
    public List allFiles() {
        ArrayList arrayList = new ArrayList();
        Map map = this.entriesByFile;
        synchronized (map) {
            for (MasterFile masterFile : (Collection<MasterFile>) this.entriesByFile.values()) {
                for (MasterLocation location : (List<MasterLocation>) masterFile.getLocations()) {
                    LibraryFileIndex.addIfNotCovered(location, arrayList);
                }
            }
        }
        return arrayList;
    }

    /**
     * Keeps the list free of nested locations. A location that is equal to an existing one, or
     * contained in one, is dropped. Existing locations that this one contains are removed before
     * it is added. For example, adding /a to [/a/b, /c] gives [/c, /a].
     */
    private static void addIfNotCovered(MasterLocation location, List list) {
        File file = location.getFile();
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            MasterLocation existing = (MasterLocation)iterator.next();
            File existingFile = existing.getFile();
            if (file.equals(existingFile)) {
                return;
            }
            // An existing location already contains this one, so it is not added.
            if (FileUtils2.isAncestor(existingFile, file)) {
                return;
            }
            if (!FileUtils2.isAncestor(file, existingFile)) continue;
            iterator.remove();
        }
        // No existing location contains this one, so it is added here.
        list.add(location);
    }

    @Override
    public FileType2 lookup(CacheFile cacheFile) {
        return this.findFor(cacheFile);
    }

    @Override
    public FileType2 lookupByFile(File file) {
        return this.findByFile(file);
    }

    static {
        // The instance is registered as a resolver only when library support is available when the
        // class loads.
        if (LibrarySupport.isAvailable()) {
            FileType2.addResolver(INSTANCE);
        }
    }
}
