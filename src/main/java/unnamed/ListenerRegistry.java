/*
 * Contract for adding and removing event listeners, nothing more.
 */
package unnamed;

public interface ListenerRegistry 
{
    public void addListener(EventListener listener);
    public void removeListener(EventListener listener);
}
