/*
 * Thread-local holder that gives each thread its own ThreadContext, built with a null argument on
 * that thread's first get.
 */
package unnamed;

final class ThreadContextLocal extends ThreadLocal
{
    protected ThreadContext createContext()
    {
        final ThreadContext context = new ThreadContext (null);
        return context;
    }

    @Override
    protected Object initialValue()
    {
        return this.createContext();
    }
}
