package unnamed;

/**
 * The context of one thread: what the thread is working in, inside the context it was started
 * from (null for a thread's first context).
 */
final class ThreadContext
{
    private final ThreadContext parent;

    ThreadContext(final ThreadContext parent)
    {
        this.parent = parent;
    }

    ThreadContext getParent()
    {
        return parent;
    }
}
