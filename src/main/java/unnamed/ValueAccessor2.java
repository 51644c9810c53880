/*
 * Listener registry with two separate sets of calls, for ordinary listeners and for silent
 * listeners, plus a count of the registered listeners.
 */
package unnamed;

public interface ValueAccessor2 extends ListenerHost
{
    void addListener(EventListener listener);

    void removeListener(EventListener listener);

    int listenerCount();

    void addSilentListener(EventListener listener);

    void removeSilentListener(EventListener listener);
}
