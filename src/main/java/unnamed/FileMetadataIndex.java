/*
 * Keeps file metadata in memory in load order and pushes each accepted entry to subscribed
 * consumers. load reads a file's metadata through the completion handler, drops it when it is null
 * or the notifier rejects it, stores it, then hands it to every listener. The entry map and
 * listener list share the instance lock, reads return copies, and listeners are always called
 * outside the lock.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

/**
 * An index of file metadata kept in memory: each file loaded is read through the completion
 * handler, and its metadata is kept when the notifier accepts it.
 */
public class FileMetadataIndex implements MetadataIndex {

    private final PluginResolver owner;
    private final int readBufferSize;
    private final File cacheFile;
    private final LoadPolicy policy;
    private final CompletionHandler completion;
    private final MetadataNotifier notifier;
    /**
     * LinkedHashMap keeps the order in which files were first loaded; loading the same file again
     * replaces its metadata but keeps its place.
     */
    private final Map<File, Object> entries = new LinkedHashMap<>();
    private final List<Consumer> listeners = new ArrayList<>();

    public FileMetadataIndex(PluginResolver owner, int readBufferSize, File cacheFile, LoadPolicy policy,
        CompletionHandler completion, MetadataNotifier notifier) {
        this.owner = owner;
        this.readBufferSize = readBufferSize;
        this.cacheFile = cacheFile;
        this.policy = policy;
        this.completion = completion;
        this.notifier = notifier;
    }

    @Override
    public void load(File file) {
        // The read runs outside the lock, so a slow read does not hold up get, getEntries or
        // subscribe on other threads.
        final Object metadata = completion.complete(file);
        if (metadata == null || !notifier.accepts(metadata)) {
            return;
        }
        final List<Consumer> current;
        synchronized (this) {
            entries.put(file, metadata);
            // The listener list is copied under the lock and called after the lock is released, so
            // a listener that reads the index or subscribes another listener does so without
            // holding the lock.
            current = new ArrayList<>(listeners);
        }
        for (Consumer listener : current) {
            listener.accept(metadata);
        }
    }

    @Override
    public synchronized List getEntries() {
        return new ArrayList<>(entries.values());
    }

    @Override
    public void subscribe(Consumer listener) {
        final List existing;
        synchronized (this) {
            listeners.add(listener);
            existing = new ArrayList<>(entries.values());
        }
        // Adding the listener and copying the entries share one lock, and load stores an entry and
        // copies the listeners under that same lock. Each entry therefore reaches a new listener
        // exactly once, either in this replay or from load.
        existing.forEach(listener);
    }

    @Override
    public List listSorted(Object key, Comparator order) {
        // getEntries returns a copy, so sorting it by the given order leaves the index's own load
        // order untouched.
        final List sorted = getEntries();
        sorted.sort(order);
        return sorted;
    }

    @Override
    public synchronized Object get(Object file) {
        return entries.get(file);
    }
}
