package unnamed;

/**
 * What restoring a preset brings back.
 */
public interface RestoreOptions {

    boolean shouldRestoreSession();
}
