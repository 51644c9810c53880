/*
 * Reads plug-in metadata through FileMetadataReader and answers lookups over the plug-ins it
 * holds, by name match, by vendor and product, by id or by id prefix. As each metadata file is
 * read, onMetadataRead passes each of its plug-ins to the consumers registered for that plug-in's
 * name and then tells every metadata listener. A consumer registered with addListener also gets
 * any already-known matches at once. Name lookups run PluginNameMatcher over entries sorted by the
 * shared comparator, while id lookups gather entries through subscribe into a fresh list on each
 * call.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import com.drarovan.flt.library.metadata.master.MetadataEntry;
public class PluginLibrary extends FileMetadataReader {

    /**
     * Plug-in name to its list of consumers; every access in this class synchronizes on this map.
     */
    private final Map listenersByName = new HashMap();
    /**
     * PluginMetadataListener objects told about each read metadata; iterated while holding this
     * list's monitor.
     */
    private final List metadataListeners = new ArrayList();
    private static final Comparator comparator = new PluginNameComparator();
    public PluginLibrary(File file)
    {
        super(file, 9, PluginFormat.VST3.getType(), com.drarovan.flt.library.metadata.master.PluginMetadata.class);
    }

    @Override
    protected com.drarovan.base.io.Directory toDirectory(File file)
    {
        return DirectoryService.getInstance().getDirectory(file);
    }

    /**
     * Returns the first matching plug-in in sorted order unless a later match is marked preferred
     * while the current pick is not; e.g. matches A (plain), B (preferred), C (preferred) yield B,
     * since C cannot replace a pick that is already preferred. Null when nothing matches.
     */
    public com.drarovan.flt.library.metadata.master.PluginInfo findPreferredPlugin(String name)
    {
        List list = listSorted(name, comparator);
        com.drarovan.flt.library.metadata.master.PluginInfo preferred = null;
        for (Iterator iterator = list.iterator(); iterator.hasNext();)
        {
            com.drarovan.flt.library.metadata.master.PluginMetadata metadata = (com.drarovan.flt.library.metadata.master.PluginMetadata)iterator.next();
            Iterator pluginIterator = metadata.getPlugins().iterator();
            while (pluginIterator.hasNext()) 
            {
                com.drarovan.flt.library.metadata.master.PluginInfo candidate = (com.drarovan.flt.library.metadata.master.PluginInfo)pluginIterator.next();
                if (com.drarovan.flt.device.PluginNameMatcher.matches(candidate.getName(), name))
                {
                    if (preferred == null)
                        preferred = candidate;
                    else
                    if (candidate.isPreferred() && !preferred.isPreferred())
                        preferred = candidate;
                }
            }
        }

        return preferred;
    }

    /**
     * Every plug-in whose name matches, in the comparator's order of metadata and then each
     * metadata's own plug-in order; an empty list, not null, when none match.
     */
    public List findPluginsByName(String name)
    {
        List list = listSorted(name, comparator);
        List result = new ArrayList();
        for (Iterator iterator = list.iterator(); iterator.hasNext();)
        {
            com.drarovan.flt.library.metadata.master.PluginMetadata metadata = (com.drarovan.flt.library.metadata.master.PluginMetadata)iterator.next();
            Iterator pluginIterator = metadata.getPlugins().iterator();
            while (pluginIterator.hasNext()) 
            {
                com.drarovan.flt.library.metadata.master.PluginInfo plugin = (com.drarovan.flt.library.metadata.master.PluginInfo)pluginIterator.next();
                if (com.drarovan.flt.device.PluginNameMatcher.matches(plugin.getName(), name))
                    result.add(plugin);
            }
        }

        return result;
    }

    protected void onMetadataRead(File file, com.drarovan.flt.library.metadata.master.PluginMetadata metadata)
    {
        // The base handling runs first, before any consumer or listener is called.
        super.onFileMetadataLoaded(file, metadata);
        Iterator iterator = metadata.getPlugins().iterator();
        ListConsumer consumers[];
        do
        {
            if (!iterator.hasNext())
                break;
            com.drarovan.flt.library.metadata.master.PluginInfo plugin = (com.drarovan.flt.library.metadata.master.PluginInfo)iterator.next();
            String name = plugin.getName();
            consumers = null;
            // The consumers are copied under the lock and called after it is released, so a
            // consumer can add or remove listeners for the same name without disturbing this loop
            // or holding the lock.
            synchronized (listenersByName)
            {
                List list = (List)listenersByName.get(name);
                if (list != null)
                    consumers = (ListConsumer[])list.toArray(new ListConsumer[list.size()]);
            }
            if (consumers != null)
            {
                // Each consumer gets a one-element list per matching plug-in, not the metadata's
                // whole plug-in list.
                List pluginList = Collections.singletonList(plugin);
                ListConsumer consumersCopy[] = consumers;
                int count = consumersCopy.length;
                for (int k = 0; k < count; k++)
                    consumersCopy[k].accept(pluginList);

            }
        } while (true);
        // Metadata listeners are called while the list's monitor is held, and only after every
        // plug-in's consumers have run.
        synchronized (metadataListeners)
        {
            int count = metadataListeners.size();
            for (int l = 0; l < count; l++)
                ((PluginMetadataListener)metadataListeners.get(l)).pluginMetadataRead(metadata);

        }
    }

    protected void onMetadataReleased(com.drarovan.flt.library.metadata.master.PluginMetadata metadata)
    {
        super.onMetadataLoaded(metadata);
        metadata.dispose();
    }

    /**
     * Registering one consumer twice for a name trips the assertion only when assertions are
     * enabled; otherwise it is added again and called twice per match.
     */
    public void addListener(String name, ListConsumer consumer)
    {
        synchronized (listenersByName)
        {
            assert AssertionSupport.check(consumer != null);
            List list = (List)listenersByName.get(name);
            if (list == null)
            {
                list = new ArrayList(3);
                listenersByName.put(name, list);
            }
            assert AssertionSupport.check(!list.contains(consumer));
            list.add(consumer);
        }
        // Already-read plug-ins with this name are replayed to the new consumer in one list,
        // outside the lock; it gets nothing now if none match yet.
        List l = findPluginsByName(name);
        if (!l.isEmpty())
            consumer.accept(l);
    }

    public void removeListener(String name, ListConsumer consumer)
    {
        synchronized (listenersByName)
        {
            List list = (List)listenersByName.get(name);
            // Removing under a name never registered is asserted against, but with assertions off
            // it is quietly ignored.
            assert AssertionSupport.check(list != null);
            if (list != null)
            {
                assert AssertionSupport.check(list.contains(consumer));
                list.remove(consumer);
            }
        }
    }

    /**
     * Looks up the given product under a fixed vendor string.
     */
    public com.drarovan.flt.library.metadata.master.PluginInfo findUHePlugin(String name)
    {
        return findPlugin("u-he", name);
    }

    /**
     * Exact, case-sensitive match on both vendor and product name over the entries in getEntries
     * order; the first such plug-in wins, else null.
     */
    public com.drarovan.flt.library.metadata.master.PluginInfo findPlugin(String vendor, String productName)
    {
        Iterator iterator = getEntries().iterator();
        do
        {
            if (!iterator.hasNext())
                break;
            com.drarovan.flt.library.metadata.master.PluginMetadata metadata = (com.drarovan.flt.library.metadata.master.PluginMetadata)iterator.next();
            Iterator pluginIterator = metadata.getPlugins().iterator();
            while (pluginIterator.hasNext()) 
            {
                com.drarovan.flt.library.metadata.master.PluginInfo plugin = (com.drarovan.flt.library.metadata.master.PluginInfo)pluginIterator.next();
                if (plugin.getVendor().equals(vendor) && plugin.getProductName().equals(productName))
                    return plugin;
            }
        } while (true);
        return null;
    }

    public void collectPlugins(final List outPlugins)
    {
        // Appends each entry that subscribe hands to the consumer to outPlugins; callers pass a
        // fresh list and read the result from it.
        subscribe((Consumer<MetadataEntry>) outPlugins::add);
    }

    @Override
    protected void onFileMetadataLoaded(File file, com.drarovan.flt.library.metadata.master.MasterMetadata metadata)
    {
        // Bridges the generic reader callback to the typed one; metadata that is not
        // PluginMetadata throws ClassCastException here.
        onMetadataRead(file, (com.drarovan.flt.library.metadata.master.PluginMetadata)metadata);
    }

    @Override
    protected void onMetadataLoaded(com.drarovan.flt.library.metadata.master.MasterMetadata metadata)
    {
        // The same bridge for the release callback.
        onMetadataReleased((com.drarovan.flt.library.metadata.master.PluginMetadata)metadata);
    }

    /** The plug-ins whose id (their key as text) is the given one, in the order they were read. */
    public List findById(String id)
    {
        final List all = new ArrayList();
        // A new list is filled on each call, so each lookup by id starts from what subscribe
        // delivers at that moment.
        collectPlugins(all);
        final List result = new ArrayList();
        for (Object entry : all)
        {
            // Exact, case-sensitive comparison of each entry's id with the one asked for.
            if (((MetadataEntry) entry).getId().equals(id))
                result.add(entry);
        }
        return result;
    }

    /**
     * The plug-in library of a library registry entry: it reads the plug-ins of the entry's file,
     * by which the project manager knows it (its name, kind and id stay the registry's).
     */
    public static PluginLibrary create(String name, String kind, File file, java.util.UUID id, boolean indexable,
        boolean userLibrary, ProjectManager manager)
    {
        return new PluginLibrary(file);
    }

    /** The plug-ins whose id begins with the prefix (a device-id prefix), in the order they were read. */
    public List find(String prefix)
    {
        final List all = new ArrayList();
        collectPlugins(all);
        final List result = new ArrayList();
        for (Object entry : all)
        {
            final String id = ((MetadataEntry) entry).getId();
            // Entries without an id are skipped; e.g. prefix "ab" keeps ids "abc" and "ab" but not
            // "xab".
            if (id != null && id.startsWith(prefix))
                result.add(entry);
        }
        return result;
    }

    /** The plug-in with the class id, else the first whose name matches; null when none does. */
    public MetadataEntry lookup(String classId, String name)
    {
        final List all = new ArrayList();
        collectPlugins(all);
        // A class id match beats any name match: the whole list is searched by id first, and only
        // then by name.
        if (classId != null)
        {
            for (Object entry : all)
            {
                if (classId.equals(((MetadataEntry) entry).getId()))
                    return (MetadataEntry) entry;
            }
        }
        for (Object entry : all)
        {
            // With a null name this pass matches nothing, so the result is null unless the class
            // id matched.
            if (name != null && com.drarovan.flt.device.PluginNameMatcher.matches(((MetadataEntry) entry).getName(), name))
                return (MetadataEntry) entry;
        }
        return null;
    }

    /** The plug-ins a preset names by its class id, in the order they were read (as findById). */
    public List findByName(String id)
    {
        // Delegates to findById, so the argument is compared as an id, not as a plug-in name.
        return findById(id);
    }
}
