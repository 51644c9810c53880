package unnamed;

/**
 * What the repeating refresh task refreshes: the project manager, which rescans when a source
 * needs it.
 */
public interface RefreshScheduler {
    /** Runs the scheduler's refresh on the UI thread, as the refresh task does on each run. */
    static void access$1400(final RefreshScheduler scheduler) {
        Ui.invokeLater(() -> ProjectManager.refresh((ProjectManager) scheduler));
    }
}
