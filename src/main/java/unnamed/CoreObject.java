package unnamed;

/**
 * A core object: the concrete delegating object whose class is CoreObjectClass.
 */
public class CoreObject extends AbstractDelegatingObject implements TaskNode, RefreshableNode, ScheduledNode,
        ProgressNode, CancellableNode, OwnedNode, com.drarovan.ramona.core.Context2 {

    private boolean disposed;
    private final Thread ownerThread = Thread.currentThread();

    public CoreObject() {
    }

    /** True while the object may be used: not disposed and on the thread that made it. */
    public boolean isAccessAllowed() {
        return !disposed && Thread.currentThread() == ownerThread;
    }

    public boolean isDisposed() {
        return disposed;
    }

    public void dispose() {
        disposed = true;
    }

    /** Records the change of a field for undo, before the field takes the new value. */
    protected void notifyFieldChange(final Object key, final Object owner, final Object value) {
        final com.drarovan.ramona.core.ChangeRecorder recorder = com.drarovan.ramona.core.ChangeRecorder.forObject(owner);
        if (recorder != null) {
            recorder.record(new com.drarovan.ramona.core.Reference(owner, key), value);
            recorder.commit();
        }
    }
}
