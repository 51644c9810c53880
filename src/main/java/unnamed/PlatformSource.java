package unnamed;

/**
 * Where a platform handle takes its native handle data from.
 */
public interface PlatformSource {

    Object getHandleData();
}
