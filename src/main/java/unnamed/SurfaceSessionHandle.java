package unnamed;

/**
 * A session of control surfaces, to which work for its thread is posted.
 */
public interface SurfaceSessionHandle {

    void postRunnable(Runnable work);

    boolean isOnSessionThread();
}
