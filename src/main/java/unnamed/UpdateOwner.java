package unnamed;

/**
 * Runs the scheduled update of a file when its time has come.
 */
public interface UpdateOwner {

    void updateTask(CacheFile file, SetGroup node);
}
