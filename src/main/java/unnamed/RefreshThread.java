package unnamed;

/**
 * Keeps a license fresh while the application runs: it validates the license with the server
 * every ten minutes until it is asked to stop. A failed validation is logged and tried again at
 * the next turn.
 */
public class RefreshThread extends Thread {
    static final long INTERVAL_MILLIS = 10 * 60 * 1000L;

    private final ActivationManager activationManager;
    private volatile boolean stopRequested;

    public RefreshThread(ActivationManager activationManager) {
        super("License refresh");
        this.activationManager = activationManager;
        setDaemon(true);
    }

    @Override
    public void run() {
        while (!stopRequested) {
            try {
                activationManager.refresh();
            } catch (Exception e) {
                Diagnostics.feature.warn("License refresh failed", e);
            }
            try {
                Thread.sleep(INTERVAL_MILLIS);
            } catch (InterruptedException e) {
                // A stop request interrupts the wait.
            }
        }
    }

    public void requestStop() {
        stopRequested = true;
        interrupt();
    }
}
