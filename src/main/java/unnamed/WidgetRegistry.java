package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * Entries that widgets register under an owner widget (track lists, devices, clips, views...),
 * and the listeners that want to hear about the entries of one type under an owner.
 */
public final class WidgetRegistry
{
    private static final Map<Object, List<Object>> entries = new IdentityHashMap<>();
    private static final Map<Object, List<Object[]>> listeners = new IdentityHashMap<>();

    private WidgetRegistry()
    {
    }

    public static synchronized void addListener(final Object owner, final Class entryType, final RegistryListener listener)
    {
        listeners.computeIfAbsent(owner, o -> new ArrayList<>()).add(new Object[] {entryType, listener});
    }

    public static synchronized void removeListener(final Object owner, final RegistryListener listener)
    {
        final List<Object[]> list = listeners.get(owner);
        if (list != null)
        {
            list.removeIf(l -> l[1] == listener);
        }
    }

    /** Registers entry under owner and tells the listeners of its type. */
    public static void register(final Object owner, final Object entry)
    {
        synchronized (WidgetRegistry.class)
        {
            entries.computeIfAbsent(owner, o -> new ArrayList<>()).add(entry);
        }
        for (final RegistryListener l : listenersFor(owner, entry))
        {
            l.entryAdded(entry);
        }
    }

    public static void unregister(final Object owner, final Object entry)
    {
        synchronized (WidgetRegistry.class)
        {
            final List<Object> list = entries.get(owner);
            if (list == null || !list.remove(entry))
            {
                return;
            }
        }
        for (final RegistryListener l : listenersFor(owner, entry))
        {
            l.entryRemoved(entry);
        }
    }

    /** The entries of the given type registered under owner. */
    public static synchronized List findAll(final Object owner, final Class type)
    {
        final List<Object> found = new ArrayList<>();
        for (final Object entry : entries.getOrDefault(owner, Collections.emptyList()))
        {
            if (type.isInstance(entry))
            {
                found.add(entry);
            }
        }
        return found;
    }

    /** The widget or the nearest widget around it of the given type, or null. */
    public static Object findEnclosing(final Object widget, final Class type)
    {
        for (Object c = widget; c != null; c = c instanceof Component ? ((Component) c).getParent() : null)
        {
            if (type.isInstance(c))
            {
                return c;
            }
        }
        return null;
    }

    private static synchronized List<RegistryListener> listenersFor(final Object owner, final Object entry)
    {
        final List<RegistryListener> found = new ArrayList<>();
        for (final Object[] l : listeners.getOrDefault(owner, Collections.emptyList()))
        {
            if (((Class) l[0]).isInstance(entry))
            {
                found.add((RegistryListener) l[1]);
            }
        }
        return found;
    }
}
